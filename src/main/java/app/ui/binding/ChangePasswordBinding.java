/*
 * Concrete data binding for the popup_lock_app layout: it maps a two-slot array (root and the
 * tv_change_password text view), passes the text view to the superclass, tags the root with this
 * binding, and tracks pending work through a single dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class ChangePasswordBinding extends AbstractChangePasswordBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_password, 1);
    }

    @NonNull
    public final android.widget.RelativeLayout mRoot;
    /**
     * Starts with every bit set. invalidateAll() at the end of the constructor leaves it at 1, and executeBindings() later
     * clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root RelativeLayout and 1 the view registered under
        // R.id.tv_change_password.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings holds the views mapped once from the layout, indexed as in sViewsWithIds
    private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1]);
        mRoot = (android.widget.RelativeLayout)bindings[0];
        mRoot.setTag(null);
        // Tagging the root under R.id.dataBinding lets DataBindingUtil.getBinding(root) find this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // The flag is set first and requestRebind() runs after, so the scheduled pass sees pending
        // work.
        requestRebind();
    }

}
