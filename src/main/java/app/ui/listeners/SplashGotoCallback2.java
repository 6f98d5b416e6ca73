/*
 * Logs that the splash screen is going on directly. It then asks the splash activity to navigate
 * to the main screen, passing the stored direct flag and false as the second argument.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.SplashActivity;

import common.utils.AnalyticsManager;
import common.utils.AppLog;

public final class SplashGotoCallback2 implements AnalyticsManager.Task {
    public final SplashActivity activity;

    public final boolean direct;

    @Override
    public final void run() {
        SplashActivity splash = this.activity;
        boolean goDirect = direct;
        AppLog.log("SplashActivity", "GOTO DIRECTLY");
        splash.navigateToMain(goDirect, false);
    }

    public SplashGotoCallback2(SplashActivity activity, boolean direct) {
        super();
        this.activity = activity;
        this.direct = direct;
    }
}
