package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the scan screen. It keeps the back icon, the bindings of the two included layouts and
 * the two containers that hold them.
 */
public abstract class ScanScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ResultBaseBinding layoutComplete;

  @NonNull
  public final MainPhoneBindingBase phoneLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Arguments are stored in order, except toolbarLayout, which has no field.
   */
  public ScanScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconView, ResultBaseBinding completeLayout,
      MainPhoneBindingBase phoneLayout, android.widget.RelativeLayout headerLayout,
      android.widget.RelativeLayout footerLayout, android.widget.RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = iconView;
    this.layoutComplete = completeLayout;
    this.phoneLayout = phoneLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
  }
}
