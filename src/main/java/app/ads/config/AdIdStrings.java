/*
 * Holds the AdMob and Facebook ad unit ids as mutable static strings that loadAdIds fills from
 * string resources, and builds a default Advertisement from the Facebook ids.
 * createDefaultAdvertisement reads the fields at call time, so calling it before loadAdIds copies
 * their initial values.
 */
package app.ads.config;

import android.content.Context;

import com.melbeto.phonecleaner.R;
import com.privoza.networklibs.core.model.Advertisement;

import java.util.Locale;

import static app.util.AppUtilsKt.getPreferenceString;

public class AdIdStrings {

  public static String ADMOB_APP_ID = "";
  public static String ADMOB_BANNER_ID = "";
  public static String ADMOB_FULL_ID = "";
  public static String ADMOB_NATIVE_ID = "";
  public static String ADMOB_REWARDED_ID = "";
  public static String ADMOB_OPEN_ID = "";

  public static String FB_BANNER_ID = "";
  public static String FB_NATIVE_ID = "";
  public static String FB_FULL_ID = "";
  public static String FB_REWARDED_ID = "";
  public static String FB_NATIVE_BANNER_ID = "";


  /**
   * The default is AdMob only with AdMob first, has no Facebook country lists, and takes its
   * locale from the CACHE_LOCALE_APP preference, or from the device country when that preference
   * is unset.
   */
  public static Advertisement createDefaultAdvertisement() {
    Advertisement advertisement = new Advertisement();
    advertisement.setAdMob(true);
    advertisement.setFacebook(false);
    advertisement.setTypeAdFirst(false);

    advertisement.setFbAdsBanner(FB_BANNER_ID);
    advertisement.setFbAdsNative(FB_NATIVE_ID);
    advertisement.setFbAdsFull(FB_FULL_ID);
    advertisement.setFbAdsRewarded(FB_REWARDED_ID);
    advertisement.setFbAdsNativeBanner(FB_NATIVE_BANNER_ID);

    advertisement.setListCountryFacebookTarget("");
    advertisement.setListCountryFbFullLimit("");

    advertisement.setLocal(getPreferenceString("CACHE_LOCALE_APP",
    Locale.getDefault().getCountry()));
    
    return advertisement;
  }

  /**
   * Overwrites all eleven id fields from resources; AdConfigManager.initAds calls this first so
   * that the default keys it builds see the loaded values.
   */
  public static void loadAdIds(Context context) {
    ADMOB_APP_ID = context.getString(R.string.admob_ad_app_id);
    ADMOB_BANNER_ID = context.getString(R.string.id_admob_banner);
    ADMOB_FULL_ID = context.getString(R.string.id_admob_full);
    ADMOB_NATIVE_ID = context.getString(R.string.id_admob_native);
    ADMOB_REWARDED_ID = context.getString(R.string.id_admob_rewarded);
    ADMOB_OPEN_ID = context.getString(R.string.id_admob_open_ads);

    FB_BANNER_ID = context.getString(R.string.id_facebook_banner);
    FB_NATIVE_ID = context.getString(R.string.id_facebook_native);
    FB_FULL_ID = context.getString(R.string.id_facebook_full);
    FB_REWARDED_ID = context.getString(R.string.id_facebook_rewarded);
    FB_NATIVE_BANNER_ID = context.getString(R.string.id_facebook_native_banner);
  }


}
