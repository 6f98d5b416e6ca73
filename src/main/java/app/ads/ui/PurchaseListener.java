/*
 * Receives the billing library's purchase-acknowledgement result and hands it to a
 * PurchaseResultRunnable on the activity's UI thread, where success or failure is handled.
 */
package app.ads.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.melbeto.phonecleaner.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener implements AcknowledgePurchaseResponseListener {
  public final BaseActivity activity;

  public PurchaseListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    BaseActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // Posting to the UI thread keeps the success handling and the toast off whatever thread
    // delivered the callback.
    activity.runOnUiThread(new PurchaseResultRunnable(billingResult, activity));
  }
}
