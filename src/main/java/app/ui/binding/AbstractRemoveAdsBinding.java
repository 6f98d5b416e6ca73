package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for RemoveAdsBinding, which passes the btn_remove_ads view as titleText and the
 * img_remove_ads view as imageView.
 */
public abstract class AbstractRemoveAdsBinding extends ViewDataBinding {

    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ImageView mImageView;
    public AbstractRemoveAdsBinding(Object bindingComponent, View containerView, int targetIndex, TextView titleText, ImageView imageView, TextView titleText0, TextView contentText) {
        super(bindingComponent, containerView, targetIndex);
        this.mTitleText = titleText;
        this.mImageView = imageView;
    }
    
    public static final int DEFAULT_INDEX = 0;
}
