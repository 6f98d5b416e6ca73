package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

/**
 * Binding with a RecyclerView in slot 1 and an ad layout in slot 2.
 */
public class AppLockListBinding extends AbstractAppLockBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewAppLockList, 1);
        sViewsWithIds.put(R.id.adLayout, 2);
    }

    @NonNull
    public final android.widget.RelativeLayout mRoot;
    /**
     * Starts with every bit set. The invalidateAll() call ending the constructor leaves it at 1 until executeBindings() sets
     * 0.
     */
    public long mDirtyFlags = -1L;

    public AppLockListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers slots 0 to 2. null because there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the views mapped once from the layout, indexed as in sViewsWithIds
    private AppLockListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to follow the superclass parameter order: adLayout, then
        // recyclerView.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        mRoot = (android.widget.RelativeLayout)bindings[0];
        mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings() and invalidateAll() use for their writes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
