/*
 * Builds AppListBinding from an inflated tree that contains one included layout. The public
 * constructor asks mapBindings for a 15-slot array, placing views by id through sViewsWithIds and
 * the included layout_set_password binding through sIncludes. The private constructor casts the
 * slots into the parent's fields and links the nested binding. Dirty state lives in two places,
 * this binding's mDirtyFlags and the included PasswordBinding's own flags, so invalidateAll(),
 * executeBindings() and hasPendingBindings() each forward to the nested binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.phonecleaner.R;

public class AppListBindingImpl extends AppListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The count 15 matches the array length passed to mapBindings, so slot 2, reserved for the
    // include, is in range.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The password layout is included at index 2 inside the container at index 1.
    sIncludes.setIncludes(1, new String[]{"layout_set_password"}, new int[]{2}, new int[]{R.layout.layout_set_password});
    // Slots 0 to 2 get no entry here: 0 is read as the root, 1 as the container holding the
    // include, and 2 as the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_toolbar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.rl_search, 5);
    sViewsWithIds.put(R.id.edt_search, 6);
    sViewsWithIds.put(R.id.iv_clear, 7);
    sViewsWithIds.put(R.id.iv_more, 8);
    sViewsWithIds.put(R.id.iv_search, 9);
    sViewsWithIds.put(R.id.rl_on_off, 10);
    sViewsWithIds.put(R.id.tv_on_off, 11);
    sViewsWithIds.put(R.id.switch_on_off, 12);
    sViewsWithIds.put(R.id.rv_app, 13);
    sViewsWithIds.put(R.id.ll_container_ads, 14);
  }

  /**
   * -1 sets all 64 bits. The constructor's final call to invalidateAll() replaces it with 0x2.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final RelativeLayout rootLayout;

  public AppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Passes 1 as the local field count where the other bindings pass 0. Worked mapping:
    // R.id.iv_clear is put at slot 7 above, and bindings[7] fills the ivClear parameter.
    super(bindingComponent, root, 1, (EditText) bindings[6], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (PasswordBinding) bindings[2], (LinearLayout) bindings[14], (RelativeLayout) bindings[1], (RelativeLayout) bindings[10], (RelativeLayout) bindings[5], (RelativeLayout) bindings[3], (RecyclerView) bindings[13], (SwitchCompat) bindings[12], (TextView) bindings[11]);
    // Points mContainingBinding of the included password binding back at this binding.
    if(layoutPassword!=null){
      layoutPassword.mContainingBinding = this;
    }
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the view tags on the root and on the slot 1 container, then marks root with this
    // binding under R.id.dataBinding.
    this.rootLayout.setTag(null);
    this.rlOnOff.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last, so every field and the root tag are set before requestRebind() runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work after clearing this binding's flag, so one pass
    // covers both layouts.
    executeBindingsOn(layoutPassword);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the nested binding counts as pending here too.
    if (layoutPassword.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Marks the included binding first, so its flags are set by the time requestRebind() runs.
    layoutPassword.invalidateAll();
    requestRebind();
  }

}
