/*
 * Builds CleanBinding from an inflated view tree. mapBindings fills a six-slot array, with
 * sViewsWithIds giving slots 1 to 5 by view id and slot 0 read as the root, and the private
 * constructor casts each slot into the parent's fields. One dirty bit tracks pending work:
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.phonecleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CleanBindingImpl extends CleanBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Example: R.id.fbClean is put at slot 5, and bindings[5] is cast to FloatingActionButton as
    // the cleanButton argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.list_app, 3);
    sViewsWithIds.put(R.id.ll_container_ads, 4);
    sViewsWithIds.put(R.id.fbClean, 5);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll() narrows it to 0x1.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final RelativeLayout rootLayout;

  public CleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[3], (LinearLayout) bindings[4], (RelativeLayout) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root layout's tag, then records this binding on root under R.id.dataBinding for
    // lookup from the view.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last, after rootLayout and the root tag are set, so requestRebind() sees a complete binding.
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
    // The flag is read under the same lock that invalidateAll() and executeBindings() use to write
    // it.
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
