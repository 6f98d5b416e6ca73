// Stand-in for the in-house analytics library's event names (com.tracking.analytics): the events
// the app logs; nothing is recorded for them (see AnalyticsLogger).
package com.tracking.analytics;

public enum AnalyticsEvent {
    INTERSTITIAL_ADS,
    AOA_START_LOAD,
    AOA_LOADED_SUCCESS,
    AOA_LOADED_FAILED,
    AOA_SHOW_IN_SPLASH,
    AOA_SHOW_FROM_START
}
