/*
 * Abstract data-binding base for the CPU cooler screen: it keeps final references to three
 * included sub-bindings, two image views and three container layouts, all set once by the
 * constructor from the views the concrete binding maps. Three getters expose the back button, the
 * result include and the cooling include under the names the screens use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCpuCoolerActivityBinding extends ViewDataBinding {

    @NonNull
    public final TemperatureBindingBase mCpuCoolerLayout;
    @NonNull
    public final ImageView mIconSnow;
    @NonNull
    public final ImageView mBackButton;
    @NonNull
    public final ResultBaseBinding mLayoutComplete;
    @NonNull
    public final CpuCoolingBaseBinding mCpuCooler;
    @NonNull
    public final RelativeLayout mLayoutA;
    @NonNull
    public final RelativeLayout mLayoutB;
    @NonNull
    public final RelativeLayout mLayoutC;

    // The screens read these views under the names below.
    public ImageView getIvBack() { return mBackButton; }
    public ResultBaseBinding getLayoutComplete() { return mLayoutComplete; }
    public CpuCoolingBaseBinding getLayoutCpuCoolerProcess() { return mCpuCooler; }
    /**
     * Arguments are positional and several share a type, so the subclass must pass each view in
     * exactly this order; a swap would compile but would store the wrong view.
     */
    public AbstractCpuCoolerActivityBinding(Object bindingComponent, View containerView, int targetIndex, TemperatureBindingBase cpuCoolerLayout, ImageView iconSnow, ImageView backButton, ResultBaseBinding layoutComplete, CpuCoolingBaseBinding cpuCooler, RelativeLayout layoutA, RelativeLayout layoutB, RelativeLayout layoutC, RelativeLayout layoutD) {
        super(bindingComponent, containerView, targetIndex);
        this.mCpuCoolerLayout = cpuCoolerLayout;
        this.mIconSnow = iconSnow;
        this.mBackButton = backButton;
        this.mLayoutComplete = layoutComplete;
        this.mCpuCooler = cpuCooler;
        this.mLayoutA = layoutA;
        this.mLayoutB = layoutB;
        this.mLayoutC = layoutC;
    }
}
