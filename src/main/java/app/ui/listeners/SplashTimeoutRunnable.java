package app.ui.listeners;

import com.melbeto.phonecleaner.ui.SplashActivity;
import common.utils.AppLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the remote config takes too long: if no result has arrived yet,
 * marks the timeout and loads the ad info from cache.
 * Used in [SplashActivity].
 */
public final class SplashTimeoutRunnable implements Runnable {
    
    public SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }
    
    public final SplashActivity activity;
    
    @Override
    public final void run() {
        SplashActivity a = this.activity;
        int DEFAULT_INDEX = SplashActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(a, "this$0");
        // remoteConfigArrived set means the config listener already ran. Otherwise
        // remoteConfigPending makes that listener ignore a late result.
        if(!a.remoteConfigArrived) {
            a.remoteConfigPending = true;
            AppLog.error("SplashActivity", "TIMES OUT");
            a.loadAdInfoFromCache();
        } else {
            // Clears the pending flag when the config result came first.
            a.remoteConfigPending = false;
        }
    }
}
