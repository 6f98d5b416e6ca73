/*
 * Abstract data-binding base for the remove-ads dialog: it keeps a text view and an image view set
 * by its constructor, and a static factory inflates dialog_remove_ads through DataBindingUtil.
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

    /** Inflates dialog_remove_ads (unattached) and binds it. */
    public static AbstractRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // The binding comes back with no parent, so the caller adds its root view to a dialog or
        // window before showing it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_remove_ads, null, false);
    }
}
