/*
 * Concrete data binding for the dialog_remove_ads layout: it maps five slots, hands four views to
 * the superclass, tags the root with this binding, and tracks pending work with one dirty flag
 * that invalidateAll() sets and executeBindings() clears.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class RemoveAdsBinding extends AbstractRemoveAdsBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * -1L is replaced by 1 when invalidateAll() runs at the end of construction.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    public RemoveAdsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout and 1 to 4 are the ids listed in the static
        // block below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the views mapped once from the layout, indexed as in sViewsWithIds
    private RemoveAdsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btn_remove_ads) becomes mTitleText and slot 1 (img_remove_ads) becomes
        // mImageView; slots 3 and 2 fill the remaining TextView arguments.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        mRoot = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_remove_ads, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.btn_remove_ads, 4);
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
