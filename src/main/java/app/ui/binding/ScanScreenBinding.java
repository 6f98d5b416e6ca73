/*
 * Binds a scan screen built from two included layouts, a phone-process stage and a completion
 * stage, plus a toolbar with a back icon. It holds no data fields of its own: invalidateAll() and
 * hasPendingBindings() reach into both children, and executeBindings() runs their pending bindings
 * after clearing its own flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class ScanScreenBinding extends ScanScreenBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    
    static {
        // Seven slots; slot 1's view includes layout_phone with its binding in slot 3, and slot
        // 2's view includes layout_complete with its binding in slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[] {"layout_phone"}, new int[] {3}, new int[] {R.layout.layout_phone});
        INCLUDES.setIncludes(2, new String[] {"layout_complete"}, new int[] {4}, new int[] {R.layout.layout_complete});
        VIEW_IDS = new SparseIntArray();
        // Toolbar and back icon take slots 5 and 6; slot 0 is the root ConstraintLayout.
        VIEW_IDS.put(R.id.rl_toolbar, 5);
        VIEW_IDS.put(R.id.iv_back, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ScanScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private ScanScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields cover the children; slot 2 becomes headerLayout and slot 1
        // footerLayout, so the included phone layout sits in footerLayout's view and the
        // completion layout in headerLayout's.
        super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[6]
        , (ResultBaseBinding) bindings[4]
        , (MainPhoneBindingBase) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        );
        if (this.completeLayout != null) {
            // Linking each child to this parent before invalidateAll() routes the children's
            // rebind requests through this binding.
            this.completeLayout.mContainingBinding = this;
        }
        if (this.phoneLayout != null) {
            this.phoneLayout.mContainingBinding = this;
        }
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the parent's own flags, so a dirty child alone makes the screen report
        // pending work.
        if (phoneLayout.hasPendingBindings()) {
            return true;
        }
        if (completeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Clears only this binding's flags under the lock, then runs the pending bindings of each included binding.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(phoneLayout);
        executeBindingsOn(completeLayout);
    }
    /**
     * A non-zero flag is written before the included bindings' invalidateAll() and requestRebind(), so this binding's hasPendingBindings()
     * reports pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        phoneLayout.invalidateAll();
        completeLayout.invalidateAll();
        // Requested after both children are invalidated, so the single scheduled pass picks up all
        // three bindings.
        requestRebind();
    }
}
