/*
 * Abstract data-binding base for the battery saver screen. A subclass maps the layout and passes
 * the views into the constructor. The final fields keep all of them except the toolbar layout, and
 * the getters give them to the screens under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBatterySaverActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * The three layout fields are bindings of included layouts, not views.
   */
  @NonNull
  public final BatteryBaseBinding layoutBattery;

  @NonNull
  public final BatterySaverBaseBinding layoutBatterySaver;

  @NonNull
  public final ResultBaseBinding layoutResult;

  @NonNull
  public final RelativeLayout rlBatteryContent;

  @NonNull
  public final RelativeLayout rlBoosterContent;

  @NonNull
  public final RelativeLayout rlResultContent;

  // The screens read these views under the names below.
  public BatteryBaseBinding getHeaderInclude() { return layoutBattery; }
  public ResultBaseBinding getLayoutComplete() { return layoutResult; }
  /**
   * This getter returns rlBatteryContent, and getRlBatterySaver below returns rlResultContent.
   * When renaming fields or layout ids, keep each getter pointing at the same field.
   */
  public RelativeLayout getRlBatteryComplete() { return rlBatteryContent; }
  /**
   * Returns the field that holds the rlContent constructor argument.
   */
  public RelativeLayout getRlBatteryProcess() { return rlBoosterContent; }
  public RelativeLayout getRlBatterySaver() { return rlResultContent; }
  /**
   * Returns the same object as getHeaderInclude, since both read layoutBattery.
   */
  public BatteryBaseBinding getLayoutBatteryProcess() { return layoutBattery; }

  /**
   * rlToobar is the last argument and has no field.
   */
  public AbstractBatterySaverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, BatteryBaseBinding layoutBattery, BatterySaverBaseBinding layoutBatterySaver,
      ResultBaseBinding layoutResult, RelativeLayout rlBatteryContent, RelativeLayout rlContent,
      RelativeLayout rlResultContent, RelativeLayout rlToobar) {
    // The first three arguments go to ViewDataBinding unchanged. The final fields are assigned
    // only after this call returns, so they are still null while the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutBattery = layoutBattery;
    this.layoutBatterySaver = layoutBatterySaver;
    this.layoutResult = layoutResult;
    this.rlBatteryContent = rlBatteryContent;
    // rlBoosterContent takes the rlContent argument, despite the different names.
    this.rlBoosterContent = rlContent;
    this.rlResultContent = rlResultContent;
  }
}
