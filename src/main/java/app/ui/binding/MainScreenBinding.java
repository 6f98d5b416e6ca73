/*
 * Binds the main dashboard, a ScrollView holding 56 id-tagged views. The constructor maps all 57
 * slots, hands them to the superclass in its parameter order, clears the scroll view's tag,
 * registers on the root and calls invalidateAll(). Flag handling uses a single dirty bit:
 * invalidateAll() raises it and requests a rebind, executeBindings() clears it and writes no
 * views, and hasPendingBindings() reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.R;

public class MainScreenBinding extends AbstractMainBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set so that hasPendingBindings() reports pending work even before the constructor's
     * call to invalidateAll() lowers it to a single bit.
     */
    public long mDirtyFlags = -1L;
    static {
        // Each entry pairs a view id with its slot in the array mapBindings() fills; slots run 1
        // to 56 with no gaps, and slot 0 is left for the root.
        VIEW_IDS = new SparseIntArray();
        // The constructor's casts index these slot numbers, so renumbering an entry here means the
        // matching cast below must change with it.
        VIEW_IDS.put(R.id.layout_top, 1);
        VIEW_IDS.put(R.id.textView, 2);
        VIEW_IDS.put(R.id.imgIcAds, 3);
        VIEW_IDS.put(R.id.ic_rate, 4);
        VIEW_IDS.put(R.id.layout_anim, 5);
        VIEW_IDS.put(R.id.rl_top, 6);
        VIEW_IDS.put(R.id.ic_main, 7);
        VIEW_IDS.put(R.id.ll_ads, 8);
        VIEW_IDS.put(R.id.ic_anim_main, 9);
        VIEW_IDS.put(R.id.txt_clean_now, 10);
        VIEW_IDS.put(R.id.progressBarCpu, 11);
        VIEW_IDS.put(R.id.txt_storage_used, 12);
        VIEW_IDS.put(R.id.progressBarRam, 13);
        VIEW_IDS.put(R.id.txt_ram_used, 14);
        VIEW_IDS.put(R.id.textView2, 15);
        VIEW_IDS.put(R.id.ic_anim_up, 16);
        VIEW_IDS.put(R.id.img_bg_top_main, 17);
        VIEW_IDS.put(R.id.constraintLayout, 18);
        VIEW_IDS.put(R.id.btnPhoneBooster, 19);
        VIEW_IDS.put(R.id.ic_phone_booster_main, 20);
        VIEW_IDS.put(R.id.btnJunkFiles, 21);
        VIEW_IDS.put(R.id.ic_delete, 22);
        VIEW_IDS.put(R.id.btnVirusClean, 23);
        VIEW_IDS.put(R.id.ic_virus_clean_main, 24);
        VIEW_IDS.put(R.id.tv_virus_clean, 25);
        VIEW_IDS.put(R.id.btnBattery, 26);
        VIEW_IDS.put(R.id.ic_battery_main, 27);
        VIEW_IDS.put(R.id.btnCpuCooler, 28);
        VIEW_IDS.put(R.id.ic_cpu_cooler_main, 29);
        VIEW_IDS.put(R.id.btnLock, 30);
        VIEW_IDS.put(R.id.ic_lock_main, 31);
        VIEW_IDS.put(R.id.txt_suggestions, 32);
        VIEW_IDS.put(R.id.btn_ad_house, 33);
        VIEW_IDS.put(R.id.iv_app_ad_house, 34);
        VIEW_IDS.put(R.id.tv_name_ad_house, 35);
        VIEW_IDS.put(R.id.iv_ad_house, 36);
        VIEW_IDS.put(R.id.tv_try, 37);
        VIEW_IDS.put(R.id.btn_notification, 38);
        VIEW_IDS.put(R.id.ic_notification_on_off, 39);
        VIEW_IDS.put(R.id.textView3, 40);
        VIEW_IDS.put(R.id.textView4, 41);
        VIEW_IDS.put(R.id.txt_notification, 42);
        VIEW_IDS.put(R.id.btn_premium, 43);
        VIEW_IDS.put(R.id.ic_premium, 44);
        VIEW_IDS.put(R.id.txt_notification_manage, 45);
        VIEW_IDS.put(R.id.txt_battery_save, 46);
        VIEW_IDS.put(R.id.tv_premium, 47);
        VIEW_IDS.put(R.id.btn_app_manager, 48);
        VIEW_IDS.put(R.id.ic_app_manager, 49);
        VIEW_IDS.put(R.id.t, 50);
        VIEW_IDS.put(R.id.y, 51);
        VIEW_IDS.put(R.id.cl_scan_file, 52);
        VIEW_IDS.put(R.id.ic_large_file, 53);
        VIEW_IDS.put(R.id.b, 54);
        VIEW_IDS.put(R.id.n, 55);
        VIEW_IDS.put(R.id.tv_scan_large_file, 56);
    }

    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 slots are the root plus 56 table entries; adding a view to the table means raising
        // this count to match, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, null, VIEW_IDS));
    }
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass's parameter order, not slot order, so each position
        // must match its parameter's type and meaning: the root ScrollView first, then slot 54 as
        // a TextView, slot 33 as a ConstraintLayout, and so on.
        super(bindingComponent, root,
                0
                , (ScrollView) bindings[0]
                , (TextView) bindings[54]
                , (ConstraintLayout) bindings[33]
                , (ConstraintLayout) bindings[48]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[30]
                , (ConstraintLayout) bindings[38]
                , (LinearLayout) bindings[19]
                , (ConstraintLayout) bindings[43]
                , (LinearLayout) bindings[23]
                , (ConstraintLayout) bindings[52]
                , (ConstraintLayout) bindings[18]
                , (ImageView) bindings[9]
                , (ImageView) bindings[16]
                , (ImageView) bindings[49]
                , (ImageView) bindings[27]
                , (ImageView) bindings[29]
                , (ImageView) bindings[22]
                , (ImageView) bindings[53]
                , (ImageView) bindings[31]
                , (ImageView) bindings[7]
                , (ImageView) bindings[39]
                , (ImageView) bindings[20]
                , (ImageView) bindings[44]
                , (ImageView) bindings[4]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[17]
                , (ImageView) bindings[3]
                , (ImageView) bindings[36]
                , (ImageView) bindings[34]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[55]
                , (ProgressBar) bindings[11]
                , (ProgressBar) bindings[13]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[50]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[35]
                , (TextView) bindings[47]
                , (TextView) bindings[56]
                , (TextView) bindings[37]
                , (TextView) bindings[25]
                , (TextView) bindings[46]
                , (TextView) bindings[10]
                , (TextView) bindings[42]
                , (TextView) bindings[45]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[32]
                , (TextView) bindings[51]
                );
        // Only the superclass's mScrollView has its tag cleared here; the other views keep
        // whatever tag the layout gave them.
        this.mScrollView.setTag(null);
        // Storing this under R.id.dataBinding on the root lets a later lookup from the root view
        // return this instance instead of binding again.
        root.setTag(R.id.dataBinding, this);
        // Called last, after every field is assigned, so a rebind never sees a partly built
        // binding.
        invalidateAll();
    }
    /**
     * Reports pending work while any dirty bit is set. The flags are read under the same lock that
     * executeBindings() and invalidateAll() use to write them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached outside the lock only when the flag was zero at the moment it was read.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass: no view is written, so a rebind never changes the
            // layout.
            mDirtyFlags = 0;
        }
    }
    /**
     * Sets the single dirty bit this binding uses, before requestRebind() is called, so that hasPendingBindings() sees the work
     * as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
