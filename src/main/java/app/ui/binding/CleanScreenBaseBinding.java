/*
 * Declares the views of a cleaning screen: an icon, a back icon, three containers and two included
 * child bindings, one for the scanning stage and one for the result. The concrete subclass
 * supplies them once through the constructor, and the accessor methods hand out the same objects
 * under the names the screens use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CleanScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final RelativeLayout containerFirst;

  @NonNull
  public final ResultBaseBinding completeLayout;

  @NonNull
  public final ScanBinding phoneCleanLayout;

  @NonNull
  public final RelativeLayout containerSecond;

  @NonNull
  public final RelativeLayout containerThird;

  // The screens read these views under the names below.
  public ImageView getIvBack() { return iconSecond; }
  public ResultBaseBinding getLayoutComplete() { return completeLayout; }
  public ScanBinding getLayoutPhoneCleanProcess() { return phoneCleanLayout; }
  /**
   * Each accessor returns the stored field itself, so a screen and this binding share the same
   * view object.
   */
  public RelativeLayout getLayoutClean() { return containerFirst; }

  public CleanScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconFirst, android.widget.ImageView iconSecond,
      android.widget.RelativeLayout containerFirst, ResultBaseBinding completeLayout,
      ScanBinding phoneCleanLayout, android.widget.RelativeLayout constraintLayout,
      android.widget.RelativeLayout layoutVisibleOne,
      android.widget.RelativeLayout toolbarRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.containerFirst = containerFirst;
    this.completeLayout = completeLayout;
    this.phoneCleanLayout = phoneCleanLayout;
    // The constraintLayout argument is kept as containerSecond and layoutVisibleOne as
    // containerThird.
    this.containerSecond = constraintLayout;
    this.containerThird = layoutVisibleOne;
  }
}
