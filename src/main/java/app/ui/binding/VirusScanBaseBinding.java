/*
 * Holds the virus screen's back icon, the bindings of its two included layouts and the two
 * containers that hold them, as final fields set once by a subclass. Callers reach the included
 * screens through getLayoutVirus and getLayoutComplete, then use those bindings' own views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VirusScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ResultBaseBinding completeLayoutBinding;
    @NonNull
    public final HomeMenuBinding virusLayoutBinding;
    @NonNull
    public final RelativeLayout innerLayout;
    @NonNull
    public final RelativeLayout outerLayout;

    // The screens read these views under the names below.
    public ImageView getIvBack() { return backIcon; }
    public ResultBaseBinding getLayoutComplete() { return completeLayoutBinding; }
    public HomeMenuBinding getLayoutVirus() { return virusLayoutBinding; }
    public RelativeLayout getRlLayoutVirus() { return outerLayout; }
    public RelativeLayout getRlBatteryComplete() { return innerLayout; }

    /**
     * Containers map by position: VirusActivityBinding passes slot 2 as innerLayout, which
     * getRlBatteryComplete returns, and slot 1 as outerLayout, which getRlLayoutVirus returns.
     */
    public VirusScanBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView backButton,
                                   ResultBaseBinding layoutComplete, HomeMenuBinding layoutVirus,
                                   RelativeLayout menuLayout, RelativeLayout innerLayout,
                                   RelativeLayout outerLayout, RelativeLayout toolbarLayout) {
        super(bindingComponent, view, localFieldCount);

        this.backIcon = backButton;
        this.completeLayoutBinding = layoutComplete;
        this.virusLayoutBinding = layoutVirus;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
    }

}
