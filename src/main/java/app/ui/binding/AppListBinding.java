/*
 * Keeps final references to the views of a layout with a search field, several icons, a
 * RecyclerView, a SwitchCompat with a label, an ad container, and a nested PasswordBinding for an
 * included layout. AppListBindingImpl looks the views up and hands them to the constructor, which
 * stores them once. Getter methods re-expose some of them under other names used by screens.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppListBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is the binding of the included password layout, not a View; its own fields give access to
   * the pattern view and texts.
   */
  @NonNull
  public final PasswordBinding layoutPassword;

  @NonNull
  public final LinearLayout llContainerAds;

  @NonNull
  public final RelativeLayout rlOnOff;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final SwitchCompat switchOnOff;

  @NonNull
  public final TextView tvOnOff;

  // The screens read these views under the names below.
  public EditText getSearchEditText() { return edtSearch; }
  public PasswordBinding getPasswordLayout() { return layoutPassword; }
  /**
   * Returns rlOnOff, which AppListBindingImpl fills from slot 1, the container that holds the
   * included password layout.
   */
  public RelativeLayout getRlContainerSetupPassword() { return rlOnOff; }
  public RecyclerView getAppList() { return rvApp; }
  public TextView getOnOffText() { return tvOnOff; }

  public AppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, ImageView ivBack, ImageView ivClear, ImageView ivMore, ImageView ivSearch,
      PasswordBinding layoutPassword, LinearLayout llContainerAds, RelativeLayout rlOnOff,
      RelativeLayout rl2OnOff, RelativeLayout rlSearch, RelativeLayout rlToolbar,
      RecyclerView rvApp, SwitchCompat switchOnOff, TextView tvOnOff) {
    // Arguments must arrive in the exact order AppListBindingImpl casts them. Several share a
    // type, so a swap would compile and bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.layoutPassword = layoutPassword;
    this.llContainerAds = llContainerAds;
    this.rlOnOff = rlOnOff;
    this.rlSearch = rlSearch;
    this.rvApp = rvApp;
    this.switchOnOff = switchOnOff;
    this.tvOnOff = tvOnOff;
  }
}
