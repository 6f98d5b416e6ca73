/*
 * Declares the view holder for the dialog_exit_app layout. It is a ViewDataBinding subclass that
 * keeps final references to a frame, an image, a linear layout and text views, each set once in
 * the constructor from views that AdsBindingImpl looks up. Getter methods expose several of those
 * views under other names, and the static inflate() builds an instance from the layout through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public abstract class AdsBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final RelativeLayout rootLayout;

  // The screens read these views under the names below.
  public TextView getExitText() { return txtExit; }
  public TextView getCancelText() { return txtCancel; }
  public LinearLayout getAdsLayout() { return lnAds; }
  public ImageView getExitImage() { return imgExit; }

  static {
    NONE = 0;
  }

  public AdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, FrameLayout frAds, ImageView imgExit, LinearLayout lnAds,
      TextView tvTitle, TextView txtCancel, TextView txtExit) {
    // The library base constructor runs before any field is assigned; _localFieldCount sizes the
    // observer slots the base class keeps for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
    this.imgExit = imgExit;
    this.lnAds = lnAds;
    this.txtCancel = txtCancel;
    this.txtExit = txtExit;
    this.rootLayout = rootLayout;
  }

  /** Inflates dialog_exit_app (unattached) and binds it. */
  public static AdsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the view detached, so the caller must attach
    // getRoot() itself. The generic result is cast to AdsBinding, so the layout must produce this
    // binding type.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_exit_app, null, false);
  }
}
