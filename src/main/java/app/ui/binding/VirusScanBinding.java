/*
 * Concrete data binding for the virus scan layout, built on HomeMenuBinding. Construction maps
 * seventeen slots, hands sixteen of the views to the superclass in a fixed positional order, tags
 * the root with this binding and sets one dirty flag; executeBindings() clears the flag and
 * hasPendingBindings() reports it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class VirusScanBinding extends HomeMenuBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 16 follow this order; 0 is left for the root, which is why mapBindings is
        // given 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.ic_no_virus, 2);
        sViewsWithIds.put(R.id.ic_virus, 3);
        sViewsWithIds.put(R.id.ic_anim_virus, 4);
        sViewsWithIds.put(R.id.textView7, 5);
        sViewsWithIds.put(R.id.ic_done_vr, 6);
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.ic_item, 8);
        sViewsWithIds.put(R.id.ic_item_anim, 9);
        sViewsWithIds.put(R.id.ImageView, 10);
        sViewsWithIds.put(R.id.ic_item_anim1, 11);
        sViewsWithIds.put(R.id.ImageView1, 12);
        sViewsWithIds.put(R.id.ic_item_anim2, 13);
        sViewsWithIds.put(R.id.ImageView2, 14);
        sViewsWithIds.put(R.id.ic_item_anim3, 15);
        sViewsWithIds.put(R.id.ll_container_ads, 16);
    }

    @NonNull
    public final android.widget.RelativeLayout mRoot;
    /**
     * Starts with every bit set. The invalidateAll() call at the end of the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public VirusScanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // bindings holds the views mapped once from the layout, indexed as in sViewsWithIds
    private VirusScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views by position, not by slot: the first three arguments are slots
        // 10, 12 and 14 (R.id.ImageView, ImageView1, ImageView2), slots 7 and 16 are the two
        // LinearLayouts, and the last is slot 5, the only TextView (R.id.textView7).
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.TextView) bindings[5]);
        mRoot = (android.widget.RelativeLayout)bindings[0];
        mRoot.setTag(null);
        // Tagging the root under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // this instance.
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
            // True from construction until executeBindings() clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind() so the scheduled pass sees pending work;
                // 1 is the only non-zero value written after construction.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
