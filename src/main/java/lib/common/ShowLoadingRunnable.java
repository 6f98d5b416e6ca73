/*
 * Bundles a loading manager, an activity and a message so that showing the dialog can be posted as
 * a Runnable. Its run calls show, which first hides any dialog already up.
 */
package lib.common;

import android.app.Activity;

/**
 * Shows the loading dialog; posted to the main thread.
 */
public final class ShowLoadingRunnable implements Runnable {
    public final LoadingManager loadingManager;
    public final Activity activity;
    public final String message;

    public ShowLoadingRunnable(LoadingManager loadingManager, Activity activity, String message) {
        this.loadingManager = loadingManager;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        loadingManager.show(activity, message);
    }
}
