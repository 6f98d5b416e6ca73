/*
 * Abstract data-binding base for the app-lock list layout; its constructor only forwards the
 * binding component, root view and target index to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractAppLockBinding extends ViewDataBinding {

    public AbstractAppLockBinding(Object bindingComponent, View containerView, int targetIndex, RelativeLayout adLayout, RecyclerView recyclerView) {
        super(bindingComponent, containerView, targetIndex);
    }
}
