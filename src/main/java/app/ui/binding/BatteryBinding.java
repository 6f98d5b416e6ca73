/*
 * Binds the battery layout. A static table maps layout view ids to slots, mapBindings fills a
 * 13-slot array from the inflated tree, and the private constructor hands those slots to
 * BatteryBaseBinding in that constructor's parameter order. No expressions are bound, so the dirty
 * flag only tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melbeto.phonecleaner.R;

public class BatteryBinding extends BatteryBaseBinding {


    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * run from 1 to 12 and the array has 13 entries.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending from the start; invalidateAll replaces it with
     * 1 and executeBindings with 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.layout_top, 1);
        viewIds.put(R.id.rl_container_battery, 2);
        viewIds.put(R.id.iv_battery, 3);
        viewIds.put(R.id.iv_circle_battery, 4);
        viewIds.put(R.id.textView8, 5);
        viewIds.put(R.id.layout, 6);
        viewIds.put(R.id.iv_battery_bottom, 7);
        viewIds.put(R.id.iv_line_1, 8);
        viewIds.put(R.id.iv_clock, 9);
        viewIds.put(R.id.iv_line_2, 10);
        viewIds.put(R.id.iv_electronic, 11);
        viewIds.put(R.id.ll_container_ads, 12);
    }

    public BatteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    private BatteryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots follow viewIds: for example, slot 3 is iv_battery and becomes batteryIcon, and
        // slot 8 is iv_line_1 and becomes topLine.
        super(bindingComponent, view, 0,
                (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[4],
                (ImageView) bindings[9],  (ImageView) bindings[11], (ImageView) bindings[8],
                (ImageView) bindings[10], (LinearLayout) bindings[6], (RelativeLayout) bindings[1],
                (LinearLayout) bindings[12], (RelativeLayout) bindings[2], (TextView) bindings[5]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has found the root, then tags the view
        // with this binding so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        // The flag is a long, whose writes Java does not guarantee to be atomic, so every read and
        // write goes through this binding's lock.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {


        synchronized (this) {
            dirtyFlags = 0;
        }

    }

}
