// Stand-in for com.google.android.gms.internal.gtm.zzfa (a logging helper inside Google Play services,
// not served by the registries here): zzb logs a warning with its argument.
package com.google.android.gms.internal.gtm;

import android.util.Log;

public final class zzfa {
    private zzfa() {
    }

    public static void zzb(String message, Object argument) {
        Log.w("GoogleTagManager", message + ": " + argument);
    }
}
