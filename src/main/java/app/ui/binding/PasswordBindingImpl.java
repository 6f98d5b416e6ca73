/*
 * Builds PasswordBinding from its layout's root. mapBindings fills a four-slot array, with
 * sViewsWithIds giving slots 1 to 3 and slot 0 read as the root LinearLayout. When this binding is
 * nested in AppListBindingImpl, the parent calls its invalidateAll(), its executeBindings()
 * through executeBindingsOn, and its hasPendingBindings(). Its single dirty bit therefore also
 * decides whether the parent reports pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.andrognito.patternlockview.PatternLockView;
import com.melbeto.phonecleaner.R;

public class PasswordBindingImpl extends PasswordBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_password, 1);
    sViewsWithIds.put(R.id.tv_password_again, 2);
    sViewsWithIds.put(R.id.patter_lock_view, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll() lowers it to 0x1.
   */
  public long mDirtyFlags = -1;

  public PasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // patter_lock_view sits at slot 3 but is the first constructor argument, so bindings[3] is
    // passed first.
    super(bindingComponent, root, 0, (PatternLockView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last, so the fields and root tag are set before requestRebind() runs.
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
