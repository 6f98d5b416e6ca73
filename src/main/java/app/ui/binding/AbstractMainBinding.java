/*
 * Abstract data-binding base for the home screen: it holds public final references to the scroll
 * view, containers, section and card layouts, sixteen icons, two progress bars and seven text
 * views, each set once by the constructor. A block of getters exposes most of these views under
 * the names the screens use, so a screen calling getBtnBattery() receives mSectionCpu. Fields
 * without a getter, such as the spinners and most text views, are read directly as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainBinding extends ViewDataBinding {

    /**
     * Set from the scrollView argument; no getter returns it, so callers read the field directly.
     */
    @NonNull
    public final ScrollView mScrollView;
    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final ConstraintLayout mContentLayout;
    /**
     * The four section layouts are returned by getters whose names do not follow the field names;
     * see getBtnBattery() through getBtnLock() for which getter yields which section.
     */
    @NonNull
    public final LinearLayout mSectionCpu;
    @NonNull
    public final LinearLayout mSectionStorage;
    @NonNull
    public final LinearLayout mSectionBattery;
    @NonNull
    public final LinearLayout mSectionMemory;
    @NonNull
    public final ConstraintLayout mCardBoost;
    @NonNull
    public final LinearLayout mCardJunk;
    @NonNull
    public final ConstraintLayout mCardVirus;
    @NonNull
    public final LinearLayout mCardNotification;
    @NonNull
    public final ConstraintLayout mCardApps;
    /**
     * Icons are numbered by constructor position, not by role: iconOne is the first ImageView
     * argument, and each icon maps to one getter, e.g. mIconOne to getIcAnimMain().
     */
    @NonNull
    public final ImageView mIconOne;
    @NonNull
    public final ImageView mIconTwo;
    @NonNull
    public final ImageView mIconThree;
    @NonNull
    public final ImageView mIconFour;
    @NonNull
    public final ImageView mIconFive;
    @NonNull
    public final ImageView mIconSix;
    @NonNull
    public final ImageView mIconSeven;
    @NonNull
    public final ImageView mIconEight;
    @NonNull
    public final ImageView mIconNine;
    @NonNull
    public final ImageView mIconTen;
    @NonNull
    public final ImageView mIconEleven;
    @NonNull
    public final ImageView mIconTwelve;
    @NonNull
    public final ImageView mIconThirteen;
    @NonNull
    public final ImageView mIconFourteen;
    @NonNull
    public final ImageView mIconFifteen;
    @NonNull
    public final ImageView mIconSixteen;
    @NonNull
    public final ConstraintLayout mBannerLayout;
    @NonNull
    public final LinearLayout mFooterLayout;
    /**
     * No getter returns either progress bar, so screens use these fields directly.
     */
    @NonNull
    public final ProgressBar mSpinnerOne;
    @NonNull
    public final ProgressBar mSpinnerTwo;
    /**
     * Of the seven text fields, only mSubtitleText and mValueText have getters (getTvScanLargeFile
     * and getTxtCleanNow); the rest are read directly.
     */
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final TextView mSubtitleText;
    @NonNull
    public final TextView mStatusText;
    @NonNull
    public final TextView mValueText;
    @NonNull
    public final TextView mUnitText;
    @NonNull
    public final TextView mLabelText;
    @NonNull
    public final TextView mFooterText;

    // The screens read these views under the names below.
    public ConstraintLayout getBtnAppManager() { return mContentLayout; }
    /**
     * Returns the boost card; getBtnPremium returns the virus card and getClScanFile the apps
     * card, so reassigning a field changes which view each caller receives.
     */
    public ConstraintLayout getBtnNotification() { return mCardBoost; }
    public ConstraintLayout getBtnPremium() { return mCardVirus; }
    public ConstraintLayout getClScanFile() { return mCardApps; }
    public ImageView getIcAnimUp() { return mIconTwo; }
    public ImageView getIcRate() { return mIconThirteen; }
    public ImageView getIcVirusCleanMain() { return mIconFourteen; }
    public ImageView getImgIcAds() { return mIconFifteen; }
    public ImageView getIvAppAdHouse() { return mIconSixteen; }
    public LinearLayout getLlAds() { return mFooterLayout; }
    /**
     * The icon getters are not in field order: this one returns the fifth icon, getIcBatteryMain
     * the fourth and getIcAnimMain the first.
     */
    public ImageView getIcCpuCoolerMain() { return mIconFive; }
    public ImageView getIcDelete() { return mIconSix; }
    public ImageView getIcLockMain() { return mIconEight; }
    public ImageView getIcBatteryMain() { return mIconFour; }
    public ImageView getIcPhoneBoosterMain() { return mIconEleven; }
    public ImageView getIcNotificationOnOff() { return mIconTen; }
    public ImageView getIcAppManager() { return mIconThree; }
    public ImageView getIcPremium() { return mIconTwelve; }
    public ImageView getIcLargeFile() { return mIconSeven; }
    public ImageView getIcMain() { return mIconNine; }
    public ImageView getIcAnimMain() { return mIconOne; }
    /**
     * The LinearLayout getters cross between sections and cards: getBtnPhoneBooster returns
     * mCardJunk, getBtnJunkFiles mSectionBattery and getBtnCpuCooler mSectionStorage.
     */
    public LinearLayout getBtnPhoneBooster() { return mCardJunk; }
    public LinearLayout getBtnJunkFiles() { return mSectionBattery; }
    public LinearLayout getBtnCpuCooler() { return mSectionStorage; }
    /**
     * getBtnBattery returns the CPU section layout and getBtnLock the memory section; code that
     * needs a layout by its field name should read the field instead.
     */
    public LinearLayout getBtnBattery() { return mSectionCpu; }
    public LinearLayout getBtnVirusClean() { return mCardNotification; }
    public LinearLayout getBtnLock() { return mSectionMemory; }
    public TextView getTxtCleanNow() { return mValueText; }
    public TextView getTvScanLargeFile() { return mSubtitleText; }
    /**
     * getBtnAdHouse returns the outer container and getLayoutAnim the banner layout;
     * getBtnAppManager above returns the content layout.
     */
    public ConstraintLayout getBtnAdHouse() { return mContainer; }
    public ConstraintLayout getLayoutAnim() { return mBannerLayout; }

    /**
     * Every argument is positional and many share a type, so the caller must pass views in exactly
     * this order; passing statusText where titleText belongs compiles yet stores the wrong view.
     */
    public AbstractMainBinding(Object bindingComponent, View containerView, int targetIndex, ScrollView scrollView, TextView unused0, ConstraintLayout container, ConstraintLayout contentLayout, LinearLayout sectionCpu, LinearLayout sectionStorage, LinearLayout sectionBattery, LinearLayout sectionMemory, ConstraintLayout cardBoost, LinearLayout cardJunk, ConstraintLayout cardVirus, LinearLayout cardNotification, ConstraintLayout cardApps, ConstraintLayout unused1, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen, ImageView iconEleven, ImageView iconTwelve, ImageView iconThirteen, ImageView iconFourteen, LinearLayout unused2, ImageView iconFifteen, ImageView unused3, ImageView iconSixteen, ConstraintLayout bannerLayout, ConstraintLayout unused4, LinearLayout footerLayout, TextView unused5, ProgressBar spinnerOne, ProgressBar spinnerTwo, RelativeLayout unused6, TextView unused7, TextView unused8, TextView unused9, TextView unused10, TextView unused11, TextView titleText, TextView unused12, TextView subtitleText, TextView unused13, TextView statusText, TextView unused14, TextView valueText, TextView unitText, TextView unused15, TextView labelText, TextView footerText, TextView unused16, TextView unused17) {
        // ViewDataBinding receives the root view and target index before any field is assigned, so
        // the fields are still null while the super constructor runs.
        super(bindingComponent, containerView, targetIndex);
        this.mScrollView = scrollView;
        this.mContainer = container;
        this.mContentLayout = contentLayout;
        this.mSectionCpu = sectionCpu;
        this.mSectionStorage = sectionStorage;
        this.mSectionBattery = sectionBattery;
        this.mSectionMemory = sectionMemory;
        this.mCardBoost = cardBoost;
        this.mCardJunk = cardJunk;
        this.mCardVirus = cardVirus;
        this.mCardNotification = cardNotification;
        this.mCardApps = cardApps;
        this.mIconOne = iconOne;
        this.mIconTwo = iconTwo;
        this.mIconThree = iconThree;
        this.mIconFour = iconFour;
        this.mIconFive = iconFive;
        this.mIconSix = iconSix;
        this.mIconSeven = iconSeven;
        this.mIconEight = iconEight;
        this.mIconNine = iconNine;
        this.mIconTen = iconTen;
        this.mIconEleven = iconEleven;
        this.mIconTwelve = iconTwelve;
        this.mIconThirteen = iconThirteen;
        this.mIconFourteen = iconFourteen;
        this.mIconFifteen = iconFifteen;
        this.mIconSixteen = iconSixteen;
        this.mBannerLayout = bannerLayout;
        this.mFooterLayout = footerLayout;
        this.mSpinnerOne = spinnerOne;
        this.mSpinnerTwo = spinnerTwo;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mStatusText = statusText;
        this.mValueText = valueText;
        this.mUnitText = unitText;
        this.mLabelText = labelText;
        this.mFooterText = footerText;
    }
}
