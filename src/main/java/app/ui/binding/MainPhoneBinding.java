/*
 * Data-binding class for a main-phone layout without expressions. It maps four id-tagged views
 * plus the root ConstraintLayout into a five-slot array and passes the four views to
 * MainPhoneBindingBase. Its dirty flag only records whether a rebind is pending, and
 * executeBindings just clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class MainPhoneBinding extends MainPhoneBindingBase {
    /**
     * Holds slots 1 to 4. The count 5 passed to mapBindings covers these slots plus slot 0, the
     * root.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mRoot;
    /**
     * Starts at -1, so hasPendingBindings returns true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.ic_main_phone, 1);
        VIEW_IDS.put(R.id.ic_anim_main_phone, 2);
        VIEW_IDS.put(R.id.img_icon_app, 3);
        VIEW_IDS.put(R.id.ll_container_ads, 4);
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Reports whether the binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 from invalidateAll count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout has no expressions, so executing only clears the dirty flag.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public MainPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private MainPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (ic_main_phone) becomes mainIcon and slot 2 (ic_anim_main_phone) becomes
        // animatedIcon. Reordering these swaps the two icons.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[4]);
        // Slot 0 is the root. Its tag is cleared and the binding is stored on root under
        // R.id.dataBinding before invalidateAll schedules the first rebind.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
