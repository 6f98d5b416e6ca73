/*
 * Abstract data-binding base that holds one text view from the popup_lock_app layout, with a
 * static factory that inflates that layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public abstract class AbstractChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextView mPasswordText;
    public AbstractChangePasswordBinding(Object bindingComponent, View containerView, int targetIndex, TextView passwordText) {
        super(bindingComponent, containerView, targetIndex);
        this.mPasswordText = passwordText;
    }
    
    public static final int DEFAULT_INDEX = 0;

    /** Inflates popup_lock_app (unattached) and binds it. */
    public static AbstractChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent view to resolve against, the root's layout attributes in popup_lock_app
        // are not applied, so the caller sizes or places the root when it shows it.
        return DataBindingUtil.inflate(inflater, R.layout.popup_lock_app, null, false);
    }
}
