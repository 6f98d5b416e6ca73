/*
 * Abstract binding base for the battery saver layout. A subclass maps the layout and passes its
 * views in by position. The constructor keeps some of them in final fields, and the getters give
 * these fields to the screens under the layout's button, hour and minute names. Because the
 * arguments are positional and several share a type, a shift in argument order would still compile
 * but would bind the wrong views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Base for the booster screen. It keeps 13 of the 27 views it receives.
 */
public abstract class BatterySaverBaseBinding extends ViewDataBinding {

    /**
     * No getter here reads iconView, so callers reach it only through this field.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RelativeLayout layoutMiddle;
    @NonNull
    public final RelativeLayout layoutBottom;
    /**
     * labelText, valueText and unitText are read as the extreme, ultra and normal hours by
     * getExtremeHours, getUltraHours and getNormalHours.
     */
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;

    /**
     * Read by the screens through getImgBattery.
     */
    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView summaryText;

    /**
     * footerText is stored from bottomBoostText, but no getter here reads it.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final WaveLoadingView waveLoadingView;

    // The screens read these views under the names below.
    public RelativeLayout getBtnTxtExtremePowerSaving() { return layoutTop; }
    /**
     * Together with the getters just before and after it, this maps extreme, normal and ultra onto
     * layoutTop, layoutMiddle and layoutBottom, in the order those arguments come after iconView.
     */
    public RelativeLayout getBtnTxtNormalMode() { return layoutMiddle; }
    public RelativeLayout getBtnTxtUltraPowerSaving() { return layoutBottom; }
    public TextView getExtremeHours() { return labelText; }
    public TextView getUltraHours() { return valueText; }
    public TextView getNormalHours() { return unitText; }
    /**
     * These minutes getters read captionText, detailText and summaryText, which hold the
     * titleText, adAppNameText and adAppDescText arguments.
     */
    public TextView getExtremeMinutes() { return captionText; }
    public TextView getUltraMinutes() { return detailText; }
    public TextView getNormalMinutes() { return summaryText; }
    public WaveLoadingView getWaveView() { return waveLoadingView; }
    public ImageView getImgBattery() { return statusIcon; }

    /**
     * Arguments are positional. captionText takes titleText, detailText takes adAppNameText,
     * summaryText takes adAppDescText, and footerText takes bottomBoostText. headerText, dateText
     * and the layout and ad views are not stored.
     */
    public BatterySaverBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                 ImageView iconView, RelativeLayout layoutTop, RelativeLayout layoutMiddle,
                                 RelativeLayout layoutBottom, TextView headerText, TextView labelText,
                                 TextView valueText, TextView unitText, ImageView statusIcon,
                                 LinearLayout layoutCircleSignal,
                                 LinearLayout layoutCircleSpeed, LinearLayout layoutCircleCore,
                                 TextView titleText, TextView dateText, TextView adAppNameText,
                                 TextView adAppDescText, ImageView adAppIcon, ImageView adButtonIcon,
                                 TextView adButtonText, TextView bottomBoostText, ImageView bottomBoostIcon,
                                 LinearLayout appLockLayout, LinearLayout batterySaveLayout,
                                 LinearLayout phoneBoosterLayout, WaveLoadingView waveLoadingView) {
        // Only these three arguments reach ViewDataBinding; every view below is assigned after it
        // returns.
        super(bindingComponent, view, localFieldCount);

        this.iconView = iconView;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusIcon = statusIcon;
        // Here the field name differs from the argument name; the same is true of the next three
        // lines.
        this.captionText = titleText;
        this.detailText = adAppNameText;
        this.summaryText = adAppDescText;
        this.footerText = bottomBoostText;
        // The wave view is the last constructor parameter, and getWaveView returns it.
        this.waveLoadingView = waveLoadingView;

    }



}
