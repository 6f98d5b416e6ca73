/*
 * Holds the CPU cooling screen's views as final fields set once by a subclass: a Lottie animation,
 * fan and animation icons, the ads container and a temperature text. The getters return those same
 * instances under the screens' names, and getIvCpuAnim and getIcAnim1 both return animIcon1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CpuCoolingBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView bgAnimIcon;

    @NonNull
    public final ImageView animIcon1;

    @NonNull
    public final ImageView animIcon2;

    @NonNull
    public final ImageView fanIcon;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final TextView tempText;

    // The screens read these views under the names below.
    public ImageView getIvFanCpu() { return fanIcon; }
    public ImageView getIvCpuAnim() { return animIcon1; }
    public LinearLayout getLlContainerAds() { return adsContainer; }
    public TextView getTvTemperature() { return tempText; }
    public ImageView getIcAnim1() { return animIcon1; }
    public ImageView getBgAnimCpu() { return bgAnimIcon; }
    public ImageView getIcAnim2() { return animIcon2; }

    /**
     * Hands the component, root and local field count to ViewDataBinding first, then stores the
     * views. Parameters map to fields by position, so lottieCooling becomes animationView and txtT
     * becomes tempText.
     */
    public CpuCoolingBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                    LottieAnimationView lottieCooling, ImageView bgAnimCpu, ImageView icAnim1,
                                    ImageView icAnim2, ImageView fanCpu, LinearLayout llContainerAds,
                                    RelativeLayout rlFanCpu, TextView txtCoolingDown, TextView txtT) {
        super(bindingComponent, view, localFieldCount);

        this.animationView = lottieCooling;
        this.bgAnimIcon = bgAnimCpu;
        this.animIcon1 = icAnim1;
        this.animIcon2 = icAnim2;
        this.fanIcon = fanCpu;
        this.adsContainer = llContainerAds;
        this.tempText = txtT;
    }



}
