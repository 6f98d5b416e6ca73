/*
 * Builds RateDialogBinding from an inflated tree. mapBindings fills a ten-slot array, with
 * sViewsWithIds placing nine views by id and slot 0 read as the root ConstraintLayout. The private
 * constructor reorders the slots into the parent's argument order. A single dirty bit, set by
 * invalidateAll() and cleared by executeBindings(), tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melbeto.phonecleaner.R;

public class RateDialogBindingImpl extends RateDialogBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_dialog_rate, 1);
    sViewsWithIds.put(R.id.textView5, 2);
    sViewsWithIds.put(R.id.textView6, 3);
    sViewsWithIds.put(R.id.ic_star_1, 4);
    sViewsWithIds.put(R.id.ic_star_2, 5);
    // Star slots are not in star order: ic_star_5 takes slot 6, ahead of stars 3 and 4 at slots 7
    // and 8.
    sViewsWithIds.put(R.id.ic_star_5, 6);
    sViewsWithIds.put(R.id.ic_star_3, 7);
    sViewsWithIds.put(R.id.ic_star_4, 8);
    sViewsWithIds.put(R.id.btn_rate, 9);
  }

  public long mDirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  public RateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private RateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Worked mapping for the stars: bindings[4], [5], [7], [8] and [6] become icStar1 to icStar5,
    // so star 5 comes from slot 6 as set above.
    super(bindingComponent, root, 0, (TextView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
