/*
 * A scheduled task that fills the exit dialog's container with a native ad, unless the user has
 * turned ads off.
 */
package app.ui.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import ads.sdk.loader.NativeAdLoader;
import app.ads.AdViewUtils;
import common.utils.AnalyticsManager;
import app.util.AppUtilsKt;

public final class NativeAdLoadTask implements AnalyticsManager.Task {
    public final ExitAppDialog owner;
    public final LinearLayout container;
    public final String adKey;

    @Override
    public final void run() {
        ExitAppDialog dialog = this.owner;
        LinearLayout view = this.container;
        String keyNative = this.adKey;
        // The preference defaults to false, so ads load whenever REMOVE_ADS has never been stored.
        if (!AppUtilsKt.getPreferenceBoolean("REMOVE_ADS", false)) {
            NativeAdLoader loader = NativeAdLoader.getInstance();
            Activity activity = dialog.activity;
            // Both ad layouts are inflated from the dialog's activity up front and passed to the
            // loader with the container, the key and an ExitAdListener for this dialog.
            loader.load(activity, view, AdViewUtils.inflateAppInstallAd(activity), AdViewUtils.inflateFacebookAd(dialog.activity), 2, new ExitAdListener(dialog), keyNative);
        }

    }

    public NativeAdLoadTask(ExitAppDialog owner, LinearLayout container, String adKey) {
        super();
        this.owner = owner;
        this.container = container;
        this.adKey = adKey;
    }
}
