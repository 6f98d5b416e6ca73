/*
 * Handles a purchase acknowledgement result on the UI thread. Code 0 goes to
 * BaseActivity.onPurchaseSuccess, and any other code is logged under the activity's remove-ads key
 * and shows the purchase-error toast.
 */
package app.ads.ui;

import com.android.billingclient.api.BillingResult;
import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.base.BaseActivity;

import common.utils.AppLog;

import app.util.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResultRunnable implements Runnable {
  public final BillingResult billingResult;
  public final BaseActivity activity;

  public PurchaseResultRunnable(BillingResult billingResult, BaseActivity activity) {
    this.billingResult = billingResult;
    this.activity = activity;
  }

  @Override
  public final void run() {
    BillingResult billingResult = this.billingResult;
    BaseActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(billingResult, "$billingResult");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Response code 0 means the purchase went through
    if (billingResult.getResponseCode() == 0) {
      BaseActivity.onPurchaseSuccess(activity);
    } else {
      // Every non-zero code, including a user cancellation, takes this same path.
      AppLog.log(activity.getRemoveAdsKey(), "BUY NOT DONE");
      AppUtilsKt.showToastResource(R.string.iap_purchase_error);
    }
  }
}
