/*
 * When run, shows a native ad in the stored container unless the activity reports ads removed. It
 * passes AdsManager the stored native key together with two layouts that AdViewUtils inflates
 * fresh on each run.
 */
package app.ads.ui;

import android.widget.LinearLayout;

import com.melbeto.phonecleaner.base.BaseActivity;

import common.utils.AnalyticsManager;

import adsdk.core.manager.AdsManager;

import app.ads.AdViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallback implements AnalyticsManager.Task {
  public final BaseActivity activity;
  public final LinearLayout adContainer;
  public final String nativeKey;

  public NativeAdCallback(
    BaseActivity activity, LinearLayout adContainer,
    String nativeKey
  ) {
    this.activity = activity;
    this.adContainer = adContainer;
    this.nativeKey = nativeKey;
  }


  @Override
  public final void run() {
    BaseActivity activity = this.activity;
    LinearLayout adContainer = this.adContainer;
    String nativeKey = this.nativeKey;
    // Activity, container and key must all be non-null, or run stops before touching the ads.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(adContainer, "$view");
    Intrinsics.checkNotNullParameter(nativeKey, "$mKeyNative");
    if (!activity.isAdsRemoved()) {
      // The layouts are inflated only after the removed-ads check passes.
      AdsManager.getInstance().showNativeAd(activity, adContainer,
        AdViewUtils.inflateAppInstallAd(activity),
        AdViewUtils.inflateFacebookAd(activity),
        2, new NoOpListener(), nativeKey);
    }
  }
}
