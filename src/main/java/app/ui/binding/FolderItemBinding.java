/*
 * Binds a folder row with a header and a nested file list. The constructor maps eight slots,
 * clears the root's tag, registers itself on the root and raises one dirty bit through
 * invalidateAll(). executeBindings() then just clears it, writing no view data.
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

public class FolderItemBinding extends FolderItemBaseBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Slots 1 to 7 are the header, its icon, title, arrow, select image, size text and the nested
    // list; slot 0 is the root.
    VIEW_IDS.put(R.id.rl_header, 1);
    VIEW_IDS.put(R.id.iv_icon, 2);
    VIEW_IDS.put(R.id.tv_title, 3);
    VIEW_IDS.put(R.id.iv_arrow, 4);
    VIEW_IDS.put(R.id.iv_select, 5);
    VIEW_IDS.put(R.id.tv_size, 6);
    VIEW_IDS.put(R.id.rv_file, 7);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Begins with all bits set; invalidateAll() in the constructor lowers it to 1.
   */
  public long mDirtyFlags = -1;

  public FolderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  private FolderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order: slot 4 arrow, 2 icon, 5 select, 1 header, 7 list,
    // 6 size, 3 title.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough, since executeBindings() clears every bit at once.
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
