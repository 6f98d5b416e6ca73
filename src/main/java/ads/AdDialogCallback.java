/*
 * Dismisses the stored dialog on the UI thread unless the activity is finishing, then asks the
 * shared AdsManager to show a full-screen ad that reports to the stored listener. It runs as an
 * AnalyticsManager.Task, and all of its state is fixed at construction.
 */
package ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import adsdk.core.manager.AdsManager;

import shared.listener.OnAdsListener;
import common.utils.AnalyticsManager;
import shared.util.DialogDismissRunnable;

import kotlin.jvm.internal.Intrinsics;


public final class AdDialogCallback implements AnalyticsManager.Task {
    public final Activity activity;
    public final AlertDialog dialog;
    public final OnAdsListener adsListener;

    public AdDialogCallback(Activity activity, AlertDialog dialog, OnAdsListener adsListener) {
        this.activity = activity;
        this.dialog = dialog;
        this.adsListener = adsListener;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        final AlertDialog dialog = this.dialog;
        final OnAdsListener adsListener = this.adsListener;
        // Activity and listener must be non-null or run stops here; the dialog is passed on
        // unchecked.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adsListener, "$onAdsListener");

        // Dismiss the dialog before showing the full-screen ad
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new DialogDismissRunnable(dialog));
        }
        // The ad is requested even when the activity is finishing and the dismissal was skipped.
        AdsManager.getInstance().showFullAd(activity, adsListener);
    }
}
