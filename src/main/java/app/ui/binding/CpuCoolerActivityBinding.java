/*
 * Concrete data binding for the CPU cooler screen: it maps the layout into ten slots, passes three
 * included sub-bindings, two image views and four containers to the superclass, links each include
 * back to this binding and tags the root. Invalidation, pending checks and execution each act on
 * this binding's flag first and then on the three includes in a fixed order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class CpuCoolerActivityBinding extends AbstractCpuCoolerActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Slot 0 is the root, 1 to 3 are the containers that hold the includes, 4 to 6 the
        // included bindings, and 7 to 9 the toolbar, back button and snow icon.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // layout_cpu_cooler lands in slot 4 and cpu_cooler in slot 5; the constructor casts 4 to
        // CpuCoolingBaseBinding and 5 to TemperatureBindingBase, so the two must change together.
        sIncludes.setIncludes(1, new String[] {"layout_cpu_cooler"}, new int[] {4}, new int[] {R.layout.layout_cpu_cooler});
        sIncludes.setIncludes(2, new String[] {"cpu_cooler"}, new int[] {5}, new int[] {R.layout.cpu_cooler});
        sIncludes.setIncludes(3, new String[] {"layout_complete"}, new int[] {6}, new int[] {R.layout.layout_complete});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iconSnow, 9);
    }

    @NonNull
    public final android.widget.RelativeLayout mRoot;
    public long mDirtyFlags = -1L;

    public CpuCoolerActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, CpuCoolerActivityBinding.sIncludes, CpuCoolerActivityBinding.sViewsWithIds));
    }

    // bindings holds the views mapped once from the layout, indexed as in sIncludes and sViewsWithIds
    private CpuCoolerActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Container mapping: mLayoutA is slot 2 (holding cpu_cooler), mLayoutB slot 3
        // (layout_complete) and mLayoutC slot 1 (layout_cpu_cooler); the toolbar at slot 7 is
        // passed last.
        super(bindingComponent, root, 3,
                (TemperatureBindingBase) bindings[5],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[8],
                (ResultBaseBinding) bindings[6],
                (CpuCoolingBaseBinding) bindings[4],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[7]);
        // Link each included binding back to this one
        ViewDataBinding includedCoolerLayout = mCpuCoolerLayout;
        if(includedCoolerLayout != null) {
            // Once linked, a rebind that the include requests is handed to this binding.
            includedCoolerLayout.mContainingBinding = this;
        }
        ViewDataBinding includedComplete = mLayoutComplete;
        if(includedComplete != null) {
            includedComplete.mContainingBinding = this;
        }
        ViewDataBinding includedCooler = mCpuCooler;
        if(includedCooler != null) {
            includedCooler.mContainingBinding = this;
        }
        mRoot = (android.widget.RelativeLayout)bindings[0];
        mRoot.setTag(null);
        // The three include containers carry mapping tags, which are cleared now that the slots
        // are filled.
        this.mLayoutA.setTag(null);
        this.mLayoutB.setTag(null);
        this.mLayoutC.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset first, so an invalidation during the include passes leaves a fresh
            // non-zero flag.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mCpuCooler);
        executeBindingsOn(mCpuCoolerLayout);
        executeBindingsOn(mLayoutComplete);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mCpuCooler.hasPendingBindings()) {
            return true;
        }
        if (mCpuCoolerLayout.hasPendingBindings()) {
            return true;
        }
        if (mLayoutComplete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is one non-zero bit, so pending work is reported until executeBindings()
                // clears it; each include is then invalidated before requestRebind() is called.
                mDirtyFlags = 8;
        }
        mCpuCooler.invalidateAll();
        mCpuCoolerLayout.invalidateAll();
        mLayoutComplete.invalidateAll();
        requestRebind();
    }
}
