/*
 * Task that shows an interstitial ad with a CoolerDoneCallback once the activity's snowCount
 * equals 15. On any other count it does nothing.
 */
package app.ui.listeners;

import common.utils.AnalyticsManager;
import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CoolerFinishTask implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;

    public CoolerFinishTask(CPUCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CPUCoolerActivity activity = CoolerFinishTask.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This is an equality check, not >=, so a count that moves past 15 without landing on it
        // never triggers the ad.
        if (activity.snowCount == 15) {
            activity.showInterstitialAd(new CoolerDoneCallback(activity));
        }
    }
}
