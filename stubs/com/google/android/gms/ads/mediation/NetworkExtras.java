// Stand-in for com.google.android.gms.ads.mediation.NetworkExtras (Google Mobile Ads SDK, not served by
// the registries here): extras for one ad network, named by search/zzb only.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
