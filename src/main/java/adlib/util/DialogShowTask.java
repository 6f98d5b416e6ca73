package adlib.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import common.utils.AnalyticsManager;

/**
 * Shows the "loading ad" dialog before an interstitial, unless its activity is finishing, and
 * keeps it in the list of open ones. Posted by BaseActivity.showInterstitialAd.
 */
public final class DialogShowTask implements AnalyticsManager.Task {
    private final Activity activity;
    private final AlertDialog dialog;

    public DialogShowTask(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        dialog.show();
        if (DialogRegistry.dialogs != null) DialogRegistry.dialogs.add(dialog);
    }
}
