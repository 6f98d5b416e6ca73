/*
 * Fluent builder whose setters each return this, so calls can be chained. Network extras and
 * custom-event bundles are handed to the zzes held in a, adapter bundles go straight into that
 * object's b bundle, and a plain string is kept in this class's own b.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import com.google.android.gms.internal.ads.zzes;

public final class zzb {
    public final zzes a = new zzes();
    public String b;

    public final zzb zzc(NetworkExtras networkExtras) {
        this.a.a(networkExtras);
        return this;
    }

    public final zzb zzd(Class<? extends MediationAdapter> cls, Bundle bundle) {
        // The bundle is keyed by the adapter's fully qualified class name, so a second call for
        // the same adapter class replaces the bundle stored by the first.
        this.a.b.putBundle(cls.getName(), bundle);
        return this;
    }

    public final zzb zze(Class<? extends CustomEvent> cls, Bundle bundle) {
        this.a.b(cls, bundle);
        return this;
    }

    public final zzb zzf(String str) {
        this.b = str;
        return this;
    }
}
