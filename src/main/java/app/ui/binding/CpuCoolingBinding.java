/*
 * Binds the CPU cooling layout: mapBindings finds the root and the nine views listed in viewIds,
 * puts them in a ten-slot array, and the constructor passes them to CpuCoolingBaseBinding. No
 * expressions are bound, so executeBindings only clears the dirty flag that invalidateAll sets,
 * and hasPendingBindings reports whether that flag is nonzero.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.phonecleaner.R;

public class CpuCoolingBinding extends CpuCoolingBaseBinding {


    /**
     * Slot numbers 1 to 9 index the array that mapBindings returns; slot 0 is the root, which is
     * why the array size is 10.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.rl_fan_cpu, 1);
        viewIds.put(R.id.ic_anim1, 2);
        viewIds.put(R.id.bg_anim_cpu, 3);
        viewIds.put(R.id.ic_anim2, 4);
        viewIds.put(R.id.iv_fan_cpu, 5);
        viewIds.put(R.id.animation_view_cpu, 6);
        viewIds.put(R.id.txt_cooling_down, 7);
        viewIds.put(R.id.txt_t, 8);
        viewIds.put(R.id.ll_container_ads, 9);
    }

    public CpuCoolingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIds));
    }

    private CpuCoolingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, slot 6 (animation_view_cpu) is the first view argument and becomes
        // animationView, while slot 8 (txt_t) is the last and becomes tempText.
        super(bindingComponent, view, 0, (LottieAnimationView) bindings[6],
                (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[5], (LinearLayout) bindings[9], (RelativeLayout) bindings[1],
                (TextView) bindings[7], (TextView) bindings[8]);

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
        // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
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
