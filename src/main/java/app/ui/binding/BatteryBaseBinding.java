/*
 * Holds the battery screen's views as final fields. A concrete subclass fills them once through
 * the constructor, after finding the views in an inflated layout. The references are set before
 * any caller can read them, and the getters return those same instances under the screens' names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BatteryBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView batteryIcon;

    @NonNull
    public final ImageView batteryBottomIcon;

    @NonNull
    public final ImageView circleBatteryIcon;

    @NonNull
    public final ImageView clockIcon;

    @NonNull
    public final ImageView electronicIcon;

    @NonNull
    public final ImageView topLine;

    @NonNull
    public final ImageView bottomLine;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final TextView titleText;

    // The screens read these views under the names below.
    public ImageView getIvCircleBattery() { return circleBatteryIcon; }
    public LinearLayout getLlContainerAds() { return adsContainer; }
    public ImageView getIvBattery() { return batteryIcon; }
    public ImageView getIvLine1() { return topLine; }
    public ImageView getIvLine2() { return bottomLine; }

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding before
     * storing any view. The count is the number of observed fields the base class tracks, and
     * BatteryBinding passes 0.
     */
    public BatteryBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                 ImageView batteryIcon, ImageView batteryBottomIcon, ImageView circleBatteryIcon,
                                 ImageView clockIcon, ImageView electronicIcon, ImageView topLine,
                                 ImageView bottomLine, LinearLayout contentLayout, RelativeLayout topLayout,
                                 LinearLayout adsContainer, RelativeLayout batteryContainer, TextView titleText) {
        super(bindingComponent, view, localFieldCount);

        // Each stored field is final, so the view references are fixed once the constructor
        // returns.
        this.batteryIcon = batteryIcon;
        this.batteryBottomIcon = batteryBottomIcon;
        this.circleBatteryIcon = circleBatteryIcon;
        this.clockIcon = clockIcon;
        this.electronicIcon = electronicIcon;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.adsContainer = adsContainer;
        this.titleText = titleText;
    }





}
