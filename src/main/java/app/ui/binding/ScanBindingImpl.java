/*
 * Builds ScanBinding from an inflated tree. mapBindings fills a seven-slot array, with
 * sViewsWithIds placing six views by id and slot 0 read as the root RelativeLayout, and the
 * private constructor casts the slots into the parent's argument order. One dirty bit, kept under
 * this binding's lock, is set by invalidateAll() and cleared by executeBindings().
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

import com.melbeto.phonecleaner.R;

public class ScanBindingImpl extends ScanBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // iv_phone takes slot 1 and iv_line takes slot 2, but the constructor passes bindings[2] first
    // because ivLine is the first view argument.
    sViewsWithIds.put(R.id.iv_phone, 1);
    sViewsWithIds.put(R.id.iv_line, 2);
    sViewsWithIds.put(R.id.ll_scan, 3);
    sViewsWithIds.put(R.id.tv_percent, 4);
    sViewsWithIds.put(R.id.tv_scanning, 5);
    sViewsWithIds.put(R.id.ll_container_ads, 6);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll() narrows it to 0x1.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final RelativeLayout rootLayout;

  public ScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last, after rootLayout and the root tag are set, so requestRebind() sees a complete binding.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The lock keeps this reset from interleaving with invalidateAll() setting the flag.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
