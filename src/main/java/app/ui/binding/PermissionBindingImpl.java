/*
 * Builds PermissionBinding from an inflated tree. mapBindings fills a four-slot array through
 * sViewsWithIds, slot 0 is read as the root, and the private constructor casts the rest into the
 * parent's fields. One dirty bit, guarded by this binding's lock, records pending work between
 * invalidateAll() and executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.phonecleaner.R;

public class PermissionBindingImpl extends PermissionBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.ll_permission_overlay, 2);
    sViewsWithIds.put(R.id.ll_permission_data, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // State variables
  public long mDirtyFlags = -1;

  public PermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots are passed out of order: ll_permission_data is at slot 3 but fills the
    // llPermissionData argument ahead of ll_permission_overlay from slot 2.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called after rootLayout is assigned, so requestRebind() never runs with it unset.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
