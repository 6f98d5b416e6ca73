/*
 * Binds the result layout: mapBindings fills a 22-slot array from the root and the 21 views listed
 * in viewIds. The private constructor casts each slot and passes it to ResultBaseBinding in that
 * constructor's parameter order. No expressions are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one dirty flag.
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

import com.melbeto.phonecleaner.R;

public class ResultBinding extends ResultBaseBinding {


    /**
     * This table fills slots 1 to 21; slot 0 is kept for the root, which gives the array size of
     * 22 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.ll_top, 1);
        viewIds.put(R.id.iv_tick, 2);
        viewIds.put(R.id.tv_content, 3);
        viewIds.put(R.id.ll_ads, 4);
        viewIds.put(R.id.btn_ad_house, 5);
        viewIds.put(R.id.iv_app_ad_house, 6);
        viewIds.put(R.id.rl_view, 7);
        viewIds.put(R.id.tv_name_ad_house, 8);
        viewIds.put(R.id.tv_try, 9);
        viewIds.put(R.id.ll_phone_booster, 10);
        viewIds.put(R.id.iv_phone_booster, 11);
        viewIds.put(R.id.tv_phone_booster, 12);
        viewIds.put(R.id.ll_phone_cleaner, 13);
        viewIds.put(R.id.iv_phone_clean, 14);
        viewIds.put(R.id.tv_clean_up, 15);
        viewIds.put(R.id.ll_virus_detected, 16);
        viewIds.put(R.id.iv_virus_detected, 17);
        viewIds.put(R.id.tv_virus_detected, 18);
        viewIds.put(R.id.ll_battery_save, 19);
        viewIds.put(R.id.iv_battery_save, 20);
        viewIds.put(R.id.tv_save_now, 21);
    }

    public ResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, null, viewIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order. Slot 5 (btn_ad_house) is the first view
        // argument, and slot 20 (iv_battery_save) becomes batterySaveIcon. Slot 1 (ll_top) is
        // passed as itemCooling and ends up in topLayout.
        super(bindingComponent, view, 0,  (RelativeLayout) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[20], (ImageView) bindings[11],
                (ImageView) bindings[14], (ImageView) bindings[2], (ImageView) bindings[17],
                (LinearLayout) bindings[4], (LinearLayout) bindings[19], (LinearLayout) bindings[10],
                (LinearLayout) bindings[13], (LinearLayout) bindings[1], (LinearLayout) bindings[16],
                (RelativeLayout) bindings[7], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[12], (TextView) bindings[21], (TextView) bindings[9], (TextView) bindings[18]);

        // The root is the only view kept in this class rather than the base class, and its layout
        // tag is cleared once mapBindings has found it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {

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
