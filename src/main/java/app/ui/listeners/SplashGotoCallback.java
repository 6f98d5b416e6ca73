/*
 * Scheduled task that takes the splash screen straight to the main screen. It logs the direct path
 * and calls navigateToMain with the ad choice captured at construction and false as the second
 * argument.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.SplashActivity;
import common.utils.AnalyticsManager;
import common.utils.AppLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Goes straight on to the next screen of the splash flow.
 * Used in [SplashActivity].
 */
public final class SplashGotoCallback implements AnalyticsManager.Task {
    
    public SplashGotoCallback(SplashActivity activity, boolean withAds) {
        this.activity = activity;
        this.showAd = withAds;
    }
    
    public final SplashActivity activity;
    public final boolean showAd;
    
    @Override
    public final void run() {
        SplashActivity a = this.activity;
        boolean withAds = this.showAd;
        int DEFAULT_INDEX = SplashActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(a, "this$0");
        AppLog.info("SplashActivity", "GOTO DIRECTLY");
        // withAds is passed through unchanged, because the field is final and this task does not
        // change it.
        a.navigateToMain(withAds, false);
    }
}
