package app.ui.listeners;

import com.melbeto.phonecleaner.ui.VirusActivity;

import common.util.AnalyticsManager;

public final class VirusActivityCallback implements AnalyticsManager.Task {
    public final VirusActivity activity;
    @Override
    public final void execute() {
        VirusActivity virus = this.activity;
        // Passes showInterstitialAd a VirusScanCallback built on this same activity instance.
        virus.showInterstitialAd(new VirusScanCallback(virus));
    }

    public VirusActivityCallback(VirusActivity activity) {
        super();
        this.activity = activity;
    }
}
