// Stand-in for the request-extras holder inside the Google Mobile Ads SDK (not served by the registries
// here), used only by search/zzb: network extras by class, adapter extras bundles in b by class name.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;
import java.util.Map;

public final class zzes {
    public final Bundle b = new Bundle();
    public final Map<Class<? extends NetworkExtras>, NetworkExtras> c = new HashMap<>();

    public final void a(NetworkExtras networkExtras) {
        c.put(networkExtras.getClass(), networkExtras);
    }

    /** Custom event extras go in one bundle under CustomEvent's name, keyed by the event's class name. */
    public final void b(Class<? extends CustomEvent> cls, Bundle bundle) {
        Bundle events = b.getBundle(CustomEvent.class.getName());
        if (events == null) {
            events = new Bundle();
            b.putBundle(CustomEvent.class.getName(), events);
        }
        events.putBundle(cls.getName(), bundle);
    }
}
