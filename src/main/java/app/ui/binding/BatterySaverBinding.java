/*
 * Data-binding class for a battery-saver layout with no binding expressions. The public
 * constructor calls ViewDataBinding.mapBindings with 26 slots and uses VIEW_IDS to place each
 * id-tagged view at its slot number. The private constructor casts each slot to its widget type
 * and hands the views to the base binding. It keeps slot 0 as the root RelativeLayout, stores
 * itself on the root view, and schedules a first rebind. That rebind only clears the single dirty
 * flag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class BatterySaverBinding extends BatterySaverBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 25, so the count
     * passed to mapBindings must be at least 26 for the highest slot to fit.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    public final RelativeLayout mRoot;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the first
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.blue_circle_battery, 1);
        VIEW_IDS.put(R.id.waveView, 2);
        VIEW_IDS.put(R.id.txt_lighting_battery, 3);
        VIEW_IDS.put(R.id.img_battery, 4);
        VIEW_IDS.put(R.id.linearLayout2, 5);
        VIEW_IDS.put(R.id.hourmain, 6);
        VIEW_IDS.put(R.id.minutesmain, 7);
        VIEW_IDS.put(R.id.textView, 8);
        VIEW_IDS.put(R.id.btn_txt_ultra_power_saving, 9);
        VIEW_IDS.put(R.id.powersaving, 10);
        VIEW_IDS.put(R.id.linearLayout3, 11);
        VIEW_IDS.put(R.id.hourp, 12);
        VIEW_IDS.put(R.id.minutesp, 13);
        VIEW_IDS.put(R.id.btn_txt_extreme_power_saving, 14);
        VIEW_IDS.put(R.id.ultra, 15);
        VIEW_IDS.put(R.id.hourn, 16);
        VIEW_IDS.put(R.id.minutes, 17);
        VIEW_IDS.put(R.id.btn_txt_normal_mode, 18);
        VIEW_IDS.put(R.id.normal, 19);
        VIEW_IDS.put(R.id.view, 20);
        VIEW_IDS.put(R.id.view1, 21);
        VIEW_IDS.put(R.id.view2, 22);
        VIEW_IDS.put(R.id.houru, 23);
        VIEW_IDS.put(R.id.minutesu, 24);
        VIEW_IDS.put(R.id.lnAds, 25);
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        // The flag is written under the same monitor that hasPendingBindings and executeBindings
        // use to read and reset it. requestRebind is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Reports whether the binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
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

    public BatterySaverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are index 0 for the root plus slots 1 through 25 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    private BatterySaverBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 14 (btn_txt_extreme_power_saving) is passed second and slot 2 (waveView) is passed
        // last. A view whose type differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[23]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[25]
                , (TextView) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[24]
                , (ImageView) bindings[19]
                , (ImageView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (WaveLoadingView) bindings[2]
        );
        // Slot 0 is the layout root. Its mapping tag is cleared once mapping is done.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }
}
