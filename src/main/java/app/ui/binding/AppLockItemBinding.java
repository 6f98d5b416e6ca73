/*
 * Binds one app row in a lock list. The constructor maps the row's views into slots, clears their
 * tags, registers itself on the root and calls invalidateAll(). invalidateAll() and setModel()
 * only raise bits in mDirtyFlags and request a rebind. executeBindings() later reads the model to
 * show its name and a lock-on or lock-off icon. Flags are read and written under the object's
 * lock, while views are updated outside it.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.models.AppModel;

public class AppLockItemBinding extends AppItemBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Only the icon has an id entry, at slot 3; slots 0 to 2 (root, name text and lock icon) are
    // not in this table.
    VIEW_IDS.put(R.id.iv_icon_app, 3);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Starts with all bits set so hasPendingBindings() is true before the constructor's
   * invalidateAll() narrows it to 0x2.
   */
  public long mDirtyFlags = -1;

  public AppLockItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private AppLockItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes appIcon, slot 2 iconView and slot 1 nameView; zero local fields means no
    // observed fields are tracked.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
    this.iconView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameView.setTag(null);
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
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying then clearing under the lock means a setModel() that arrives while views are being
      // updated raises a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppModel model = mModel;
    String modelAppName = null;
    Drawable lockDrawable = null;

    // Bit 0x1 comes from setModel and bit 0x2 from invalidateAll(), so either one rebinds both views.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean modelIsLock = false;
      // With a null model the name stays null and the icon falls back to the lock-off drawable.
      if (model != null) {
        // read model.appName
        modelAppName = model.getAppName();
        // read model.isLock()
        modelIsLock = model.isLock();
      }
      dirtyFlags |= modelIsLock ? 0x8L : 0x4L;
      lockDrawable = AppCompatResources.getDrawable(iconView.getContext(),
          modelIsLock ? R.drawable.ic_lock_on : R.drawable.ic_lock_off);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      iconView.setImageDrawable(lockDrawable);
      // only touch the TextView when its text really changes
      CharSequence oldText = nameView.getText();
      // Skips the write when both are the same object, or when the new name is null and the view
      // already shows empty text; for example null over "" does nothing.
      if (modelAppName != oldText && (modelAppName != null || oldText.length() != 0)) {
        if ((Object) modelAppName instanceof Spanned) {
          if (modelAppName.equals(oldText)) {
            return;
          }
        } else {
          boolean changed = false;
          if ((modelAppName == null) != (oldText == null)) {
            changed = true;
          } else if (modelAppName != null) {
            int length = modelAppName.length();
            if (length != oldText.length()) {
              changed = true;
            } else {
              // Once lengths match, compares char by char: "Mail" over "Mall" differs at index 2,
              // so the text is set, while identical text leaves the view alone.
              for (int index = 0; index < length; index++) {
                if (modelAppName.charAt(index) != oldText.charAt(index)) {
                  changed = true;
                  break;
                }
              }
            }
          }
          if (!changed) {
            return;
          }
        }
        nameView.setText(modelAppName);
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 alone; the first pass after construction therefore binds whatever model is set,
      // possibly null.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setModel(@Nullable AppModel Model) {
    this.mModel = Model;
    synchronized (this) {
      // OR keeps a pending 0x2 from invalidateAll(), so both causes survive until
      // executeBindings() clears them together.
      mDirtyFlags |= 0x1L;
    }
    synchronized (this) {}
    super.requestRebind();
  }

}
