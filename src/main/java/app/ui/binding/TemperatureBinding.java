/*
 * Data-binding class for a temperature layout without expressions. It maps seven id-tagged views
 * and the root ConstraintLayout into an eight-slot array. It passes the seven views to
 * TemperatureBindingBase and keeps the root as mRoot. A single flag tracks whether a rebind is
 * pending, and executeBindings only clears it.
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
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class TemperatureBinding extends TemperatureBindingBase {
    /**
     * Holds slots 1 to 7. The slot given to each id decides, through the order of the super call,
     * which base field receives that view.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mRoot;
    /**
     * Starts at -1, so the binding reports pending bindings until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tempimg, 1);
        VIEW_IDS.put(R.id.ic_thermometer, 2);
        VIEW_IDS.put(R.id.ic_warning, 3);
        VIEW_IDS.put(R.id.showmain, 4);
        VIEW_IDS.put(R.id.showsec, 5);
        VIEW_IDS.put(R.id.coolbutton, 6);
        VIEW_IDS.put(R.id.batterytemp, 7);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // The layout has no expressions, so executing only clears the dirty flag.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public TemperatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private TemperatureBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Pairing: batterytemp (7) becomes primaryText, coolbutton (6) secondaryText,
        // ic_thermometer (2) primaryIcon, ic_warning (3) secondaryIcon, showmain (4) tertiaryText,
        // showsec (5) quaternaryText, and tempimg (1) tertiaryIcon.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
        );
        // Slot 0 is the root. After its tag is cleared and the binding is stored on root,
        // invalidateAll schedules the first rebind.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
