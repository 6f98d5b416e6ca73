/*
 * Concrete data binding for the battery saver screen. Construction maps the inflated layout once
 * into a nine-slot array, hands the included sub-bindings and views to the superclass, links each
 * include back to this binding and tags the root so the binding can be looked up from it. The
 * three overridden methods share mDirtyFlags under the object's lock and extend each step to the
 * three includes: invalidating, checking for pending work and executing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class BatterySaverActivityBinding extends AbstractBatterySaverActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Nine slots match the count passed to mapBindings: 0 is the root, 1 to 3 are the
        // containers that hold each include, 4 to 6 the included bindings, and 7 to 8 the toolbar
        // and back button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include slots must match the casts below: 4 is a BatterySaverBaseBinding, 5 a
        // BatteryBaseBinding and 6 a ResultBaseBinding.
        sIncludes.setIncludes(1, new String[] {"battery_saver"}, new int[] {4}, new int[] {R.layout.battery_saver});
        sIncludes.setIncludes(2, new String[] {"layout_battery_save"}, new int[] {5}, new int[] {R.layout.layout_battery_save});
        sIncludes.setIncludes(3, new String[] {"layout_complete"}, new int[] {6}, new int[] {R.layout.layout_complete});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
    }

    @NonNull
    public final android.widget.RelativeLayout mRoot;
    /**
     * Starts with every bit set; invalidateAll() at the end of the constructor replaces it with 8,
     * and executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public BatterySaverActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, filling the array from the layout's tags, the
        // include table and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, app.ui.binding.BatterySaverActivityBinding.sIncludes, app.ui.binding.BatterySaverActivityBinding.sViewsWithIds));
    }

    // bindings holds the views mapped once from the layout, indexed as in sIncludes and sViewsWithIds
    private BatterySaverActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (android.widget.ImageView) bindings[8],
                (app.ui.binding.BatteryBaseBinding) bindings[5],
                (app.ui.binding.BatterySaverBaseBinding) bindings[4],
                (app.ui.binding.ResultBaseBinding) bindings[6],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[7]);
        // Link each included binding back to this one
        if(layoutBattery != null) {
            // With the containing binding set, a rebind that the include requests is passed up to
            // this binding instead of being scheduled on its own.
            layoutBattery.mContainingBinding = this;
        }
        if(layoutBatterySaver != null) {
            layoutBatterySaver.mContainingBinding = this;
        }
        if(layoutResult != null) {
            layoutResult.mContainingBinding = this;
        }
        mRoot = (android.widget.RelativeLayout)bindings[0];
        // The root and the three include containers carry mapping tags that are no longer needed
        // once the slots are filled, so they are cleared.
        mRoot.setTag(null);
        this.rlResultContent.setTag(null);
        this.rlBoosterContent.setTag(null);
        this.rlBatteryContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // Flags are cleared before the includes run, so a rebind requested while they execute sets
        // fresh flags rather than being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBatterySaver);
        executeBindingsOn(layoutBattery);
        executeBindingsOn(layoutResult);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked in order only after the lock is released, and the first one with
        // pending work ends the search.
        if (layoutBatterySaver.hasPendingBindings()) {
            return true;
        }
        if (layoutBattery.hasPendingBindings()) {
            return true;
        }
        if (layoutResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is a single non-zero bit, so hasPendingBindings() reports true until
                // executeBindings() runs.
                mDirtyFlags = 8;
        }
        // Includes are reached outside the lock, and requestRebind() runs after all three.
        layoutBatterySaver.invalidateAll();
        layoutBattery.invalidateAll();
        layoutResult.invalidateAll();
        requestRebind();
    }
}
