package app.ui.listeners;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the interstitial ad once the battery save is done,
 * continuing with [BatterySaveCallback].
 * Used in [BatterySaveActivity].
 */
public final class BatterySaveFinishCallback implements AnalyticsManager.Task {
    
    public final BatterySaveActivity activity;
    
    public BatterySaveFinishCallback(BatterySaveActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        BatterySaveActivity b = this.activity;
        Intrinsics.checkNotNullParameter(b, "this$0");
        // Runs 1000 ms after the percent counter reaches 100, and the flow continues through the
        // BatterySaveCallback passed to the ad call.
        b.showInterstitialAd(new BatterySaveCallback(b));
    }
}
