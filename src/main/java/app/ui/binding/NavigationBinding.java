package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * The three layout fields are bindings of included layouts, not views.
   */
  @NonNull
  public final BatteryBaseBinding headerInclude;

  @NonNull
  public final BoosterBaseBinding layoutBatterySaver;

  @NonNull
  public final ResultBaseBinding layoutComplete;

  @NonNull
  public final RelativeLayout rlBatteryComplete;

  @NonNull
  public final RelativeLayout rlBatteryProcess;

  @NonNull
  public final RelativeLayout rlResultContent;

  /**
   * rlToobar is the last argument and has no field.
   */
  public NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, BatteryBaseBinding layoutBattery, BoosterBaseBinding layoutBooster,
      ResultBaseBinding layoutResult, RelativeLayout rlBatteryContent, RelativeLayout rlContent,
      RelativeLayout rlResultContent, RelativeLayout rlToobar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivLogo;
    this.headerInclude = layoutBattery;
    this.layoutBatterySaver = layoutBooster;
    this.layoutComplete = layoutResult;
    this.rlBatteryComplete = rlBatteryContent;
    // rlBatteryProcess takes the rlContent argument, despite the different names.
    this.rlBatteryProcess = rlContent;
    this.rlResultContent = rlResultContent;
  }
}
