// Stand-in for com.google.android.gms.ads.mediation.MediationAdapter (Google Mobile Ads SDK, not served by
// the registries here): the type of a mediation adapter class, named by search/zzb only.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
