// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEvent (Google Mobile Ads SDK, not
// served by the registries here): the type of a custom event class, named by search/zzb only.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
