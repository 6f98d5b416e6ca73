/*
 * Opens the main screen from the splash screen. The splash activity is finished only when its ad
 * setup has been initialized; otherwise it is left running.
 */
package app.ui.listeners;

import android.content.Intent;

import com.melbeto.phonecleaner.ui.MainActivity;
import com.melbeto.phonecleaner.ui.SplashActivity;

import common.utils.AnalyticsManager;

public final class SplashMainLaunchCallback implements AnalyticsManager.Task {
    public final boolean flag;
    public final SplashActivity splashActivity;

    @Override
    public final void run() {
        SplashActivity splash = this.splashActivity;
        // Raised before the intent is sent, so it is already true while the main screen is
        // starting.
        splash.navigating = true;
        splash.startActivity(new Intent(splash, MainActivity.class));
        if (splash.adInitialized) {
            splash.finish();
        }
    }

    public SplashMainLaunchCallback(boolean flag, SplashActivity splashActivity) {
        super();
        this.flag = flag;
        this.splashActivity = splashActivity;
    }
}
