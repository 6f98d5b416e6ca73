package app.ads.ui;

import com.melbeto.phonecleaner.base.BaseActivity;

import j.m.b.j_2;

public final class PurchaseListener {
  public final BaseActivity activity;

  public PurchaseListener(BaseActivity activity) {
    this.activity = activity;
  }

  public final void onBillingResult(f.c.a.a.g_2 billingResult) {
    BaseActivity activity = this.activity;
    j_2.d(activity, "this$0");
    j_2.d(billingResult, "billingResult");
    activity.runOnUiThread(new PurchaseResultRunnable(billingResult, activity));
  }
}
