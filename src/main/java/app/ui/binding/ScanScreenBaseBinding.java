/*
 * Declares a scan screen's views: a back icon, two included child bindings (a phone-process layout
 * and a result layout) and two containers. A subclass supplies them once, and the accessors hand
 * out the same objects under the names the screens use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ResultBaseBinding completeLayout;

  @NonNull
  public final MainPhoneBindingBase phoneLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  // The screens read these views under the names below.
  public ImageView getIvBack() { return iconView; }
  public ResultBaseBinding getLayoutComplete() { return completeLayout; }
  /**
   * The names cross: getRlCpuCoolerProcess() returns footerLayout and getRlCpuCoolerComplete()
   * returns headerLayout.
   */
  public RelativeLayout getRlCpuCoolerProcess() { return footerLayout; }
  public RelativeLayout getRlCpuCoolerComplete() { return headerLayout; }
  public MainPhoneBindingBase getLayoutCpuCoolerProcess() { return phoneLayout; }

  public ScanScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconView, ResultBaseBinding completeLayout,
      MainPhoneBindingBase phoneLayout, android.widget.RelativeLayout headerLayout,
      android.widget.RelativeLayout footerLayout, android.widget.RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.completeLayout = completeLayout;
    // Each stored field is final and set only here, from the matching constructor argument.
    this.phoneLayout = phoneLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
  }
}
