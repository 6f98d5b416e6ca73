/*
 * Binds a file row. The constructor maps seven slots from the row, clears the root's tag,
 * registers itself on the root and raises one dirty bit through invalidateAll(). executeBindings()
 * only clears that flag and writes no view data.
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

public class FileItemBinding extends FileItemBaseBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Slots 1 to 6 map the row's widgets; slot 0 is the root, read as mboundView0.
    VIEW_IDS.put(R.id.rl_item, 1);
    VIEW_IDS.put(R.id.iv_thumb_file, 2);
    VIEW_IDS.put(R.id.tv_name_file, 3);
    VIEW_IDS.put(R.id.tv_path_file, 4);
    VIEW_IDS.put(R.id.tv_size_file, 5);
    VIEW_IDS.put(R.id.iv_select_file, 6);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll() stores 1, so the binding reads as pending
   * from the start.
   */
  public long mDirtyFlags = -1;

  public FileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order: slot 6 first as the select image,
    // then thumbnail 2, container 1, then the name, path and size texts at 3, 4 and 5.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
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
      // Clearing the flag ends the pending work; no view is written.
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
