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
public abstract class BoosterBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout btnTxtExtremePowerSaving;
    @NonNull
    public final RelativeLayout btnTxtNormalMode;
    @NonNull
    public final RelativeLayout btnTxtUltraPowerSaving;
    @NonNull
    public final TextView extremeHours;
    @NonNull
    public final TextView ultraHours;
    @NonNull
    public final TextView normalHours;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView extremeMinutes;

    @NonNull
    public final TextView ultraMinutes;

    @NonNull
    public final TextView normalMinutes;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final WaveLoadingView waveView;

    /**
     * Arguments are positional. extremeMinutes takes titleText, ultraMinutes takes adAppNameText,
     * normalMinutes takes adAppDescText, and footerText takes bottomBoostText. headerText, dateText
     * and the layout and ad views are not stored.
     */
    public BoosterBaseBinding(Object bindingComponent, View view, int localFieldCount,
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
        super(bindingComponent, view, localFieldCount);

        this.iconView = iconView;
        this.btnTxtExtremePowerSaving = layoutTop;
        this.btnTxtNormalMode = layoutMiddle;
        this.btnTxtUltraPowerSaving = layoutBottom;
        this.extremeHours = labelText;
        this.ultraHours = valueText;
        this.normalHours = unitText;
        this.statusIcon = statusIcon;
        this.extremeMinutes = titleText;
        this.ultraMinutes = adAppNameText;
        this.normalMinutes = adAppDescText;
        this.footerText = bottomBoostText;
        this.waveView = waveLoadingView;

    }



}
