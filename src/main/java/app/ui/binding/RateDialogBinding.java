/*
 * Declares the view holder for the dialog_rate layout, with final references to a rate button,
 * five star ImageViews and a header image, all set once by the constructor. Getters re-expose the
 * stars and the image under other names, and the static inflate() builds a detached instance
 * through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public abstract class RateDialogBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView icStar1;

  @NonNull
  public final ImageView icStar2;

  @NonNull
  public final ImageView icStar3;

  @NonNull
  public final ImageView icStar4;

  @NonNull
  public final ImageView icStar5;

  @NonNull
  public final ImageView imgDialogRate;

  // The screens read these views under the names below.
  public ImageView getStar1Image() { return icStar1; }
  public ImageView getStar2Image() { return icStar2; }
  public ImageView getStar3Image() { return icStar3; }
  public ImageView getStar4Image() { return icStar4; }
  public ImageView getStar5Image() { return icStar5; }
  public ImageView getDialogImage() { return imgDialogRate; }

  static {
    NONE = 0;
  }

  /**
   * Stars arrive in order 1 to 5 here, regardless of the slot each one occupies in
   * RateDialogBindingImpl's array.
   */
  public RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRate, ImageView icStar1, ImageView icStar2, ImageView icStar3, ImageView icStar4,
      ImageView icStar5, ImageView imgDialogRate, TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.icStar1 = icStar1;
    this.icStar2 = icStar2;
    this.icStar3 = icStar3;
    this.icStar4 = icStar4;
    this.icStar5 = icStar5;
    this.imgDialogRate = imgDialogRate;
  }

  /** Inflates dialog_rate (unattached) and binds it. */
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, so the caller must attach getRoot(). The layout must produce a
    // RateDialogBinding, or the implied cast fails.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_rate, null, false);
  }
}
