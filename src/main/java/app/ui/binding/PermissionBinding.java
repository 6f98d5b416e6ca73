/*
 * Declares the view holder for the dialog_permission_app_lock layout, keeping final references to
 * a close icon and two LinearLayouts that the constructor sets once. getCloseImage() re-exposes
 * the icon, and the static inflate() creates a detached instance through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public abstract class PermissionBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPermissionData;

  @NonNull
  public final LinearLayout llPermissionOverlay;

  // The screens read these views under the names below.
  public ImageView getCloseImage() { return ivClose; }

  static {
    NONE = 0;
  }

  public PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llPermissionData, LinearLayout llPermissionOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llPermissionData = llPermissionData;
    this.llPermissionOverlay = llPermissionOverlay;
  }

  /** Inflates dialog_permission_app_lock (unattached) and binds it. */
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached, so the caller must attach getRoot() itself. The generic return
    // is cast to PermissionBinding, so the layout must produce that type.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_permission_app_lock, null, false);
  }
}
