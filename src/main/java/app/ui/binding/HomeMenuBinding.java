/*
 * Keeps final references to the views of a menu layout: a dozen ImageViews, mostly in numbered
 * pairs, plus a LinearLayout used as the ad container. The constructor takes every view in a fixed
 * order and stores the ones exposed as fields. The getters then give screens a second set of names
 * for seven of the image views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBatteryPower;

  @NonNull
  public final ImageView ivBatteryPower2;

  @NonNull
  public final ImageView ivBooster;

  @NonNull
  public final ImageView ivBoostingApps;

  @NonNull
  public final ImageView ivBoostingApps2;

  @NonNull
  public final ImageView ivDeviceInfo;

  @NonNull
  public final ImageView ivDeviceInfo2;

  @NonNull
  public final ImageView ivLockApps;

  @NonNull
  public final ImageView ivLockApps2;

  @NonNull
  public final ImageView ivPowerSaving;

  @NonNull
  public final ImageView ivPowerSaving2;

  @NonNull
  public final ImageView ivSecurityCheckup;

  @NonNull
  public final LinearLayout llContainerAds;

  // The screens read these views under the names below.
  public ImageView getIcItemAnim() { return ivDeviceInfo2; }
  public ImageView getIcItemAnim1() { return ivLockApps; }
  public ImageView getIcItemAnim2() { return ivLockApps2; }
  public ImageView getIcItemAnim3() { return ivPowerSaving; }
  /**
   * The alias names don't follow the field names: getProgressImageBox() returns ivBoostingApps,
   * and getIcDoneVr() returns its pair, ivBoostingApps2.
   */
  public ImageView getProgressImageBox() { return ivBoostingApps; }
  public ImageView getIcItem() { return ivDeviceInfo; }
  public ImageView getIcDoneVr() { return ivBoostingApps2; }

  /**
   * Parameter order is the contract with whatever subclass supplies the views. Two ImageViews
   * swapped in a call would compile and bind the wrong view.
   */
  public HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBatteryPower, ImageView ivBatteryPower2, ImageView ivBooster,
      ConstraintLayout llAdsgroup, ImageView ivBoostingApps, ImageView ivBoostingApps2,
      ImageView ivDeviceInfo, ImageView ivDeviceInfo2, ImageView ivLockApps,
      ImageView ivLockApps2, ImageView ivPowerSaving, ImageView ivPowerSaving2,
      ImageView ivSecurityCheckup, LinearLayout llAdsgroup2, LinearLayout llContainer,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatteryPower = ivBatteryPower;
    this.ivBatteryPower2 = ivBatteryPower2;
    this.ivBooster = ivBooster;
    this.ivBoostingApps = ivBoostingApps;
    this.ivBoostingApps2 = ivBoostingApps2;
    this.ivDeviceInfo = ivDeviceInfo;
    this.ivDeviceInfo2 = ivDeviceInfo2;
    this.ivLockApps = ivLockApps;
    this.ivLockApps2 = ivLockApps2;
    this.ivPowerSaving = ivPowerSaving;
    this.ivPowerSaving2 = ivPowerSaving2;
    this.ivSecurityCheckup = ivSecurityCheckup;
    // llContainerAds is taken from the llContainer parameter, not from llAdsgroup2.
    this.llContainerAds = llContainer;
  }
}
