package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the result screen. The fields are set only from the constructor arguments.
 */
public abstract class ResultBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout btnAdHouse;
    @NonNull
    public final ImageView ivAppAdHouse;
    @NonNull
    public final ImageView ivBatterySave;
    @NonNull
    public final ImageView ivPhoneBooster;
    @NonNull
    public final ImageView ivPhoneClean;
    @NonNull
    public final ImageView ivTick;
    @NonNull
    public final ImageView ivVirusDetected;
    @NonNull
    public final LinearLayout llAds;
    @NonNull
    public final LinearLayout batterySaveLayout;
    @NonNull
    public final LinearLayout phoneBoosterLayout;
    @NonNull
    public final LinearLayout phoneCleanerLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout virusLayout;
    @NonNull
    public final TextView tvCleanUp;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvPhoneBooster;
    @NonNull
    public final TextView tvSaveNow;
    @NonNull
    public final TextView tvVirusDetected;

    /**
     * Field names differ from parameter names: phoneBoosterLayout takes itemTraffic,
     * phoneCleanerLayout takes itemCloseApp, and topLayout takes itemCooling. The position of each
     * argument decides which view a field holds. emptyLayout and tryText are not stored.
     */
    public ResultBaseBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout adHousButton,
                                ImageView adHouseIcon, ImageView batterySaveIcon, ImageView phoneBoosterIcon,
                                ImageView phoneCleanIcon, ImageView tickIcon, ImageView virusIcon,
                                LinearLayout adsContainer, LinearLayout itemBatterySave, LinearLayout itemTraffic,
                                LinearLayout itemCloseApp, LinearLayout itemCooling, LinearLayout itemVirus,
                                RelativeLayout emptyLayout, TextView cleanUpText, TextView contentText,
                                TextView adHouseNameText, TextView phoneBoosterText, TextView saveNowText,
                                TextView tryText, TextView virusText) {
        super(bindingComponent, view, localFieldCount);

        this.btnAdHouse = adHousButton;
        this.ivAppAdHouse = adHouseIcon;
        this.ivBatterySave = batterySaveIcon;
        this.ivPhoneBooster = phoneBoosterIcon;
        this.ivPhoneClean = phoneCleanIcon;
        this.ivTick = tickIcon;
        this.ivVirusDetected = virusIcon;
        this.llAds = adsContainer;
        this.batterySaveLayout = itemBatterySave;
        this.phoneBoosterLayout = itemTraffic;
        this.phoneCleanerLayout = itemCloseApp;
        this.topLayout = itemCooling;
        this.virusLayout = itemVirus;
        this.tvCleanUp = cleanUpText;
        this.contentText = contentText;
        this.tvAppName = adHouseNameText;
        this.tvPhoneBooster = phoneBoosterText;
        this.tvSaveNow = saveNowText;
        this.tvVirusDetected = virusText;
    }



}
