/*
 * Keeps final references to two ImageViews and a percent TextView, which the constructor assigns
 * once from views that ScanBindingImpl looks up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvPercent;

  /**
   * Argument order must match the casts in ScanBindingImpl, which passes slot 2 first as ivLine.
   */
  public ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLine, ImageView ivPhone, LinearLayout llContainerAds, LinearLayout llScan,
      TextView tvPercent, TextView tvScanning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.ivPhone = ivPhone;
    this.tvPercent = tvPercent;
  }
}
