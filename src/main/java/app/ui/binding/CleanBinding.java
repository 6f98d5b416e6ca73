/*
 * Keeps final references to the views of a layout with a FloatingActionButton, a back icon, a
 * RecyclerView and an ad container. The constructor sets them once from views that
 * CleanBindingImpl looks up, and two getters re-expose the list and the button under the names
 * screens use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CleanBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton cleanButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listApp;

  @NonNull
  public final LinearLayout llContainerAds;

  // The screens read these views under the names below.
  public RecyclerView getAppList() { return listApp; }
  public FloatingActionButton getFbClean() { return cleanButton; }

  /**
   * Arguments arrive in the order CleanBindingImpl reads them from its slot array.
   */
  public CleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton cleanButton, ImageView ivBack, RecyclerView listApp,
      LinearLayout llContainerAds, RelativeLayout rlToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanButton = cleanButton;
    this.ivBack = ivBack;
    this.listApp = listApp;
    this.llContainerAds = llContainerAds;
  }
}
