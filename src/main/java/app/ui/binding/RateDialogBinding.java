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
  /**
   * NONE is assigned in the static block, so it is not a compile-time constant and references read
   * it at run time.
   */
  public static final int NONE;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView star1Image;

  @NonNull
  public final ImageView star2Image;

  @NonNull
  public final ImageView star3Image;

  @NonNull
  public final ImageView star4Image;

  @NonNull
  public final ImageView star5Image;

  @NonNull
  public final ImageView imgDialogRate;

  static {
    NONE = 0;
  }

  /**
   * Stars are passed in star order here, but their slots in RateDialogBindingImpl are not: star 5
   * is slot 6, ahead of stars 3 and 4.
   */
  public RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRate, ImageView icStar1, ImageView icStar2, ImageView icStar3, ImageView icStar4,
      ImageView icStar5, ImageView imgDialogRate, TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.star1Image = icStar1;
    this.star2Image = icStar2;
    this.star3Image = icStar3;
    this.star4Image = icStar4;
    this.star5Image = icStar5;
    this.imgDialogRate = imgDialogRate;
  }

  /** Inflates dialog_rate (unattached) and binds it. */
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_rate, null, false);
  }
}
