/*
 * Holds the result screen's views as final fields set once by a subclass: a header, a tick icon, a
 * status text, an ads area, an ad-house entry and four more rows, each with its own icon, layout
 * or text. Several views have more than one getter. adHouseNameText is returned by getTvAppName,
 * getAppNameText and getTvNameApp; contentText by getTvCompleteStatus and getTvOptimized; and
 * adHouseIcon by getIvAppAdHouse and getIvAppIcon. A change made through one of these names shows
 * through the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBaseBinding extends ViewDataBinding {

    /**
     * ResultBinding fills this from the btn_ad_house view in slot 5.
     */
    @NonNull
    public final RelativeLayout adHouseLayout;
    @NonNull
    public final ImageView adHouseIcon;
    @NonNull
    public final ImageView batterySaveIcon;
    @NonNull
    public final ImageView phoneBoosterIcon;
    @NonNull
    public final ImageView phoneCleanIcon;
    /**
     * Filled from iv_tick, slot 2 in ResultBinding.
     */
    @NonNull
    public final ImageView tickIcon;
    @NonNull
    public final ImageView virusIcon;
    /**
     * Filled from ll_ads, slot 4 in ResultBinding.
     */
    @NonNull
    public final LinearLayout adsLayout;
    @NonNull
    public final LinearLayout batterySaveLayout;
    @NonNull
    public final LinearLayout phoneBoosterLayout;
    @NonNull
    public final LinearLayout phoneCleanerLayout;
    /**
     * Named topLayout but filled from the itemCooling parameter; getRlCompleteHeader returns it.
     */
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout virusLayout;
    @NonNull
    public final TextView cleanUpText;
    /**
     * Filled from tv_content, slot 3 in ResultBinding.
     */
    @NonNull
    public final TextView contentText;
    /**
     * Filled from tv_name_ad_house, slot 8 in ResultBinding.
     */
    @NonNull
    public final TextView adHouseNameText;
    @NonNull
    public final TextView phoneBoosterText;
    @NonNull
    public final TextView saveNowText;
    @NonNull
    public final TextView virusText;

    // The screens read these views under the names below.
    public RelativeLayout getBtnAdHouse() { return adHouseLayout; }
    public ImageView getIvAppAdHouse() { return adHouseIcon; }
    public ImageView getIvBatterySave() { return batterySaveIcon; }
    public ImageView getIvPhoneBooster() { return phoneBoosterIcon; }
    public ImageView getIvPhoneClean() { return phoneCleanIcon; }
    public ImageView getIvTick() { return tickIcon; }
    public ImageView getIvVirusDetected() { return virusIcon; }
    public LinearLayout getLlAds() { return adsLayout; }
    public TextView getTvCleanUp() { return cleanUpText; }
    public TextView getTvAppName() { return adHouseNameText; }
    public TextView getTvPhoneBooster() { return phoneBoosterText; }
    public TextView getTvSaveNow() { return saveNowText; }
    public TextView getTvVirusDetected() { return virusText; }
    public LinearLayout getLlBatterySave() { return batterySaveLayout; }
    public LinearLayout getRlCompleteHeader() { return topLayout; }
    public TextView getTvCompleteStatus() { return contentText; }
    public TextView getAppNameText() { return adHouseNameText; }
    public TextView getTvNameApp() { return adHouseNameText; }
    public LinearLayout getLlPhoneBooster() { return phoneBoosterLayout; }
    public LinearLayout getLlPhoneCleaner() { return phoneCleanerLayout; }
    public TextView getTvOptimized() { return contentText; }
    public ImageView getIvAppIcon() { return adHouseIcon; }
    public LinearLayout getLlVirusDetected() { return virusLayout; }

    /**
     * Parameters map to fields by position, and several take new names: itemTraffic becomes
     * phoneBoosterLayout, itemCloseApp becomes phoneCleanerLayout, itemCooling becomes topLayout
     * and adHousButton becomes adHouseLayout.
     */
    public ResultBaseBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout adHousButton,
                                ImageView adHouseIcon, ImageView batterySaveIcon, ImageView phoneBoosterIcon,
                                ImageView phoneCleanIcon, ImageView tickIcon, ImageView virusIcon,
                                LinearLayout adsContainer, LinearLayout itemBatterySave, LinearLayout itemTraffic,
                                LinearLayout itemCloseApp, LinearLayout itemCooling, LinearLayout itemVirus,
                                RelativeLayout emptyLayout, TextView cleanUpText, TextView contentText,
                                TextView adHouseNameText, TextView phoneBoosterText, TextView saveNowText,
                                TextView tryText, TextView virusText) {
        // Java requires the super call first, so ViewDataBinding is set up with the component,
        // root and field count before any view is stored.
        super(bindingComponent, view, localFieldCount);

        this.adHouseLayout = adHousButton;
        this.adHouseIcon = adHouseIcon;
        this.batterySaveIcon = batterySaveIcon;
        this.phoneBoosterIcon = phoneBoosterIcon;
        this.phoneCleanIcon = phoneCleanIcon;
        this.tickIcon = tickIcon;
        this.virusIcon = virusIcon;
        this.adsLayout = adsContainer;
        this.batterySaveLayout = itemBatterySave;
        this.phoneBoosterLayout = itemTraffic;
        this.phoneCleanerLayout = itemCloseApp;
        this.topLayout = itemCooling;
        this.virusLayout = itemVirus;
        this.cleanUpText = cleanUpText;
        this.contentText = contentText;
        this.adHouseNameText = adHouseNameText;
        this.phoneBoosterText = phoneBoosterText;
        this.saveNowText = saveNowText;
        // All nineteen fields are assigned in this constructor, and being final they cannot be
        // reassigned later.
        this.virusText = virusText;
    }



}
