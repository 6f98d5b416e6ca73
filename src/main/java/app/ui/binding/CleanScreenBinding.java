/*
 * Binds a cleaning screen whose body is two included layouts, a phone-clean stage and a completion
 * stage. It holds no data fields of its own: executeBindings() only clears its flags and runs each
 * child binding, while invalidateAll() and hasPendingBindings() pass through to both children. The
 * constructor links each child back to this binding before the first invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class CleanScreenBinding extends CleanScreenBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    // Nine slots; slot 1's view hosts layout_phone_clean, whose binding lands in slot 3, and slot
    // 2's view hosts layout_complete, whose binding lands in slot 4.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(1, new String[] {"layout_phone_clean"}, new int[] {3}, new int[] {R.layout.layout_phone_clean});
    INCLUDES.setIncludes(2, new String[] {"layout_complete"}, new int[] {4}, new int[] {R.layout.layout_complete});
    VIEW_IDS = new SparseIntArray();
    // Ids for the remaining views fill slots 5 to 8; slot 0 is the root.
    VIEW_IDS.put(R.id.rl_toolbar, 5);
    VIEW_IDS.put(R.id.iv_back, 6);
    VIEW_IDS.put(R.id.layout_clean, 7);
    VIEW_IDS.put(R.id.img_anim, 8);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1;

  public CleanScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
  }

  private CleanScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields cover the two child bindings; slot 8 becomes iconFirst, slot 6 iconSecond,
    // slot 2 containerSecond and slot 1 containerThird.
    super(bindingComponent, root, 2, (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[6], (android.widget.RelativeLayout) bindings[7], (ResultBaseBinding) bindings[4], (ScanBinding) bindings[3], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[5]);
    if (this.completeLayout != null) {
      // Setting the containing binding lets the child route its rebind requests through this
      // parent.
      this.completeLayout.mContainingBinding = this;
    }
    if (this.phoneCleanLayout != null) {
      this.phoneCleanLayout.mContainingBinding = this;
    }
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.containerSecond.setTag(null);
    this.containerThird.setTag(null);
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
    // Children are asked only after this binding's own flags are clear, so one dirty child is
    // enough to report work.
    if (phoneCleanLayout.hasPendingBindings()) {
      return true;
    }
    if (completeLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Clears this binding's flags first, then runs the pending bindings of both included bindings.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(phoneCleanLayout);
    executeBindingsOn(completeLayout);
  }

  /**
   * The flag is written before the included bindings' invalidateAll() and requestRebind() run.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    phoneCleanLayout.invalidateAll();
    completeLayout.invalidateAll();
    // Requested last, so the scheduled pass sees both children already dirty.
    requestRebind();
  }
}
