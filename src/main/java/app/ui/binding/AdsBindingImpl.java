/*
 * Builds AdsBinding from an inflated view tree. The public constructor has the data binding
 * library's mapBindings fill a seven-slot array, using sViewsWithIds to place each view found by
 * id at its index, with slot 0 read as the root layout. The private constructor casts the slots
 * into the parent's fields. A single dirty bit then tracks whether a rebind is pending:
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.phonecleaner.R;

public class AdsBindingImpl extends AdsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices 1 to 6 must match the casts in the private constructor. For example, R.id.imgExit
    // lands in slot 2, which is cast to ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frAds, 1);
    sViewsWithIds.put(R.id.imgExit, 2);
    sViewsWithIds.put(R.id.lnAds, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.txtCancel, 5);
    sViewsWithIds.put(R.id.txtExit, 6);
  }

  // State variables
  public long mDirtyFlags = -1;

  public AdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private AdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (FrameLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    // Clears the root layout's view tag, then stores this binding on root under R.id.dataBinding
    // so the library can find it from the view.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last, so every field and tag is set before requestRebind() runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound from data, so running bindings only clears the flag.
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
