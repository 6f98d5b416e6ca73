package app.ads.ui;

import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.base.BaseActivity;

import shared.util.AppLog;

import app.util.AppUtilsKt;

import j.m.b.j_2;

public final class PurchaseResultRunnable implements Runnable {
  public final f.c.a.a.g_2 billingResult;
  public final BaseActivity activity;

  public PurchaseResultRunnable(f.c.a.a.g_2 billingResult, BaseActivity activity) {
    this.billingResult = billingResult;
    this.activity = activity;
  }

  @Override
  public final void run() {
    f.c.a.a.g_2 billingResult = this.billingResult;
    BaseActivity activity = this.activity;
    j_2.d(billingResult, "$billingResult");
    j_2.d(activity, "this$0");
    // Response code 0 means the purchase went through
    if (billingResult.a == 0) {
      BaseActivity.onPurchaseSuccess(activity);
    } else {
      AppLog.log(activity.TAG, "BUY NOT DONE");
      AppUtilsKt.showToast(R.string.iap_purchase_error);
    }
  }
}
