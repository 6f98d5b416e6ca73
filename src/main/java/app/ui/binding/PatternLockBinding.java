/*
 * Data-binding class for a pattern-lock screen with no expressions. mapBindings fills a seven-slot
 * array from VIEW_IDS, and the private constructor casts each slot and passes the views to
 * PatternLockBaseBinding. Unlike the other bindings here, it keeps no root field of its own; slot
 * 0 goes to the base as well. It then clears the tag on contentLayout, a field of the base, stores
 * itself on root and schedules the first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;
import com.melbeto.phonecleaner.R;

public class PatternLockBinding extends PatternLockBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, meaning pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.rl_toolbar, 1);
        VIEW_IDS.put(R.id.iv_icon_app, 2);
        VIEW_IDS.put(R.id.tv_name_app, 3);
        VIEW_IDS.put(R.id.tv_pass_status, 4);
        VIEW_IDS.put(R.id.pattern_lock_view, 5);
        VIEW_IDS.put(R.id.ll_container_ads, 6);
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether the binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout has no expressions, so executing only clears the dirty flag.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public PatternLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are 0 for the root and 1 to 6 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private PatternLockBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2 first, then 6, 5, 0, 1, 3 and 4.
        // Each cast must match the widget in the layout, or this line throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (PatternLockView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        contentLayout.setTag(null);
        // Storing the binding on root and only then calling invalidateAll follows the same order
        // as the other bindings.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
