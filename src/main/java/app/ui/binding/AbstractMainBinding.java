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

/**
 * Holds its views as final fields, each assigned once in the constructor and never reassigned.
 */
public abstract class AbstractMainBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView mScrollView;
    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final ConstraintLayout btnAppManager;
    @NonNull
    public final LinearLayout mSectionCpu;
    @NonNull
    public final LinearLayout mSectionStorage;
    @NonNull
    public final LinearLayout mSectionBattery;
    @NonNull
    public final LinearLayout mSectionMemory;
    @NonNull
    public final ConstraintLayout btnNotification;
    @NonNull
    public final LinearLayout mCardJunk;
    @NonNull
    public final ConstraintLayout btnPremium;
    @NonNull
    public final LinearLayout mCardNotification;
    @NonNull
    public final ConstraintLayout clScanFile;
    @NonNull
    public final ImageView mIconOne;
    @NonNull
    public final ImageView icAnimUp;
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
    public final ImageView icRate;
    @NonNull
    public final ImageView icVirusCleanMain;
    @NonNull
    public final ImageView imgIcAds;
    @NonNull
    public final ImageView ivAppAdHouse;
    @NonNull
    public final ConstraintLayout mBannerLayout;
    @NonNull
    public final LinearLayout llAds;
    @NonNull
    public final ProgressBar mSpinnerOne;
    @NonNull
    public final ProgressBar mSpinnerTwo;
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

    /**
     * Every argument is positional. Runs of same-typed parameters, such as the fourteen ImageViews
     * from iconOne to iconFourteen, compile in any order. A caller that shifts one view by a slot
     * assigns it to the wrong field without any error.
     */
    public AbstractMainBinding(Object bindingComponent, View containerView, int targetIndex, ScrollView scrollView, TextView unused0, ConstraintLayout container, ConstraintLayout contentLayout, LinearLayout sectionCpu, LinearLayout sectionStorage, LinearLayout sectionBattery, LinearLayout sectionMemory, ConstraintLayout cardBoost, LinearLayout cardJunk, ConstraintLayout cardVirus, LinearLayout cardNotification, ConstraintLayout cardApps, ConstraintLayout unused1, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen, ImageView iconEleven, ImageView iconTwelve, ImageView iconThirteen, ImageView iconFourteen, LinearLayout unused2, ImageView iconFifteen, ImageView unused3, ImageView iconSixteen, ConstraintLayout bannerLayout, ConstraintLayout unused4, LinearLayout footerLayout, TextView unused5, ProgressBar spinnerOne, ProgressBar spinnerTwo, RelativeLayout unused6, TextView unused7, TextView unused8, TextView unused9, TextView unused10, TextView unused11, TextView titleText, TextView unused12, TextView subtitleText, TextView unused13, TextView statusText, TextView unused14, TextView valueText, TextView unitText, TextView unused15, TextView labelText, TextView footerText, TextView unused16, TextView unused17) {
        super(bindingComponent, containerView, targetIndex);
        this.mScrollView = scrollView;
        this.mContainer = container;
        this.btnAppManager = contentLayout;
        this.mSectionCpu = sectionCpu;
        this.mSectionStorage = sectionStorage;
        this.mSectionBattery = sectionBattery;
        this.mSectionMemory = sectionMemory;
        this.btnNotification = cardBoost;
        this.mCardJunk = cardJunk;
        this.btnPremium = cardVirus;
        this.mCardNotification = cardNotification;
        this.clScanFile = cardApps;
        this.mIconOne = iconOne;
        this.icAnimUp = iconTwo;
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
        this.icRate = iconThirteen;
        this.icVirusCleanMain = iconFourteen;
        this.imgIcAds = iconFifteen;
        this.ivAppAdHouse = iconSixteen;
        this.mBannerLayout = bannerLayout;
        this.llAds = footerLayout;
        this.mSpinnerOne = spinnerOne;
        this.mSpinnerTwo = spinnerTwo;
        // titleText, subtitleText, statusText and valueText each sit between TextView parameters.
        // A caller off by one position would fill them with neighbouring views.
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mStatusText = statusText;
        this.mValueText = valueText;
        this.mUnitText = unitText;
        this.mLabelText = labelText;
        this.mFooterText = footerText;
    }
}
