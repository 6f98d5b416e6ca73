/*
 * A scheduled step at the end of the virus scan that shows an interstitial ad and hands it a
 * VirusScanCallback bound to the same activity.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.VirusActivity;

import common.utils.AnalyticsManager;

public final class VirusActivityCallback implements AnalyticsManager.Task {
    public final VirusActivity activity;
    @Override
    public final void run() {
        VirusActivity virus = this.activity;
        virus.showInterstitialAd(new VirusScanCallback(virus));
    }

    public VirusActivityCallback(VirusActivity activity) {
        super();
        this.activity = activity;
    }
}
