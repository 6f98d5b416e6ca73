/*
 * Configures the shared AdsManager singleton. initAds loads the ids from resources, turns ads on,
 * installs default keys and an AdMob-only Advertisement, then starts AdMob. setAdInfo later
 * replaces the Advertisement, taking it from its argument or a cached JSON response. It then
 * overlays any changed Facebook placement ids onto the keys and caches those keys as JSON in
 * preferences. The preload methods warm native ads for the chosen network, and each one is skipped
 * once the REMOVE_ADS preference is true. initAds has to run first, because the default keys and
 * the change checks read the ids it loads.
 */
package app.ads.config;

import android.app.Activity;

import com.privoza.networklibs.core.model.Advertisement;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import network.admob.AdmobInitializer;
import network.admob.AdmobNativeManager;
import network.admob.AdmobSettings;
import network.common.CommonSettings;
import network.common.FacebookNativeManager;
import network.common.OnInitializeListener;

import common.utils.AppLog;

import app.ads.AdViewUtils;

import adsdk.core.manager.AdsManager;
import adsdk.core.manager.KeyAdParameter;
import adsdk.core.manager.KeyAdmob;
import adsdk.core.manager.KeyFacebook;

import static app.util.AppUtilsKt.getPreferenceBoolean;
import static app.util.AppUtilsKt.getPreferenceString;
import static app.util.AppUtilsKt.isBlankString;
import static app.util.AppUtilsKt.setPreferenceString;

public class AdConfigManager {

  public static AdConfigManager instance;

  public static AdConfigManager getInstance() {
    if (instance == null) {
      instance = new AdConfigManager();
    }
    return instance;
  }

  public void initAds(Activity activity) {
    AppLog.debug("AdCommonConfigs", "initAds");
    // Must come before buildDefaultKeyParameter below, which copies the ids this fills in.
    AdIdStrings.loadAdIds(activity);

    AdsManager.getInstance().testMode = false;
    AdsManager.getInstance().enabled = true;
    // The per-network settings copy the enabled flag once here; later changes to
    // AdsManager.enabled don't reach them.
    AdmobSettings.getInstance().enabled = AdsManager.getInstance().enabled;
    CommonSettings.getInstance().enabled = AdsManager.getInstance().enabled;
    AdsManager.getInstance().keyAdParameter = buildDefaultKeyParameter();
    AdsManager.getInstance().bannerEnabled = true;
    AdsManager.getInstance().nativeEnabled = true;
    AdsManager.getInstance().fullEnabled = true;

    // Reuses an Advertisement that an earlier setAdInfo may have installed, but forces it to AdMob
    // only, with AdMob first.
    if (AdsManager.getInstance().advertisement == null) {
      AdsManager.getInstance().advertisement = new Advertisement();
    }

    AdsManager.getInstance().advertisement.setAdMob(true);
    AdsManager.getInstance().advertisement.setFacebook(false);
    AdsManager.getInstance().advertisement.setTypeAdFirst(false);

    if (AdsManager.getInstance().testMode) {
      AdmobInitializer.initialize(activity);
    } else {
      AdmobInitializer.initialize(activity);
    }
  }

  /**
   * Picks one network to preload. With both networks on, typeAdFirst true chooses Facebook and
   * false chooses AdMob; with only Facebook on, Facebook is chosen; otherwise, including a null
   * Advertisement, AdMob is chosen. For example, the Advertisement set by initAds (AdMob on,
   * Facebook off) leads to preloadAdmob. The listener argument is not forwarded, and
   * preloadFacebook receives null.
   */
  public void initAndPreloadNetwork(
    final Activity activity,
    OnInitializeListener initializeListener) {
    if (isRemoveAds()) {
      return;
    }

    AppLog.debug("AdCommonConfigs", "initAndPreloadNetwork > isRemoveAd False");
    final Advertisement ad = AdsManager.getInstance().advertisement;
    if (ad != null) {
      if (ad.isAdMob() && ad.isFacebook()) {
        if (ad.isTypeAdFirst()) {
          preloadFacebook(activity, null);
        } else {
          preloadAdmob(activity);
        }
      } else if (ad.isFacebook()) {
        preloadFacebook(activity, null);
      } else {
        preloadAdmob(activity);
      }
    } else {
      preloadAdmob(activity);
    }
  }


  /**
   * True only for a non-blank new value that differs from the old one: ("b", "a") gives true,
   * ("a", "a") gives false, and a blank nValue gives false whatever oValue is, so a blank remote
   * id never overwrites a default.
   */
  public final boolean isValueChanged(String nValue, String oValue) {
    return !isBlankString(nValue) && !nValue.equals(oValue);
  }

  public final boolean isRemoveAds() {
    return getPreferenceBoolean("REMOVE_ADS", false);
  }

  public final void preloadAdmob(Activity activity) {
    if (!isRemoveAds()) {
      AppLog.debug("AdCommonConfigs", "start > preloadAdmob");
      AdsManager instance = AdsManager.getInstance();

      // With null keys nothing is preloaded, so a call made before initAds or setAdInfo has no
      // effect.
      if (instance.keyAdParameter != null) {
        AdmobNativeManager.getInstance()
          .preload(activity, instance.keyAdParameter.admob.nativeId, 2);
      }
    }
  }

  public final void preloadFacebook(
    Activity activity,
    OnInitializeListener initializeListener) {
    if (!isRemoveAds()) {
      AppLog.debug("AdCommonConfigs", "start > preloadFacebook");
      AdsManager instance = AdsManager.getInstance();

      // Uses the same null-key guard as preloadAdmob; the listener goes to the Facebook native
      // manager and may be null, as it is when initAndPreloadNetwork calls this.
      if (instance.keyAdParameter != null) {
        FacebookNativeManager.getInstance()
          .preload(activity,
            instance.keyAdParameter.facebook.nativeId,
            2,
            initializeListener);
      }
    }
  }

  /**
   * A null argument falls back to defaults built from the loaded ids. Those defaults are replaced
   * by the CACHE_NAVIGATE_APP JSON when it is non-blank and parses to non-null, and a parse
   * failure keeps the defaults.
   */
  public void setAdInfo(Advertisement mAdvertisement) {
    AppLog.debug("AdCommonConfigs", "setAdInfo");
    if (mAdvertisement == null) {
      mAdvertisement = AdIdStrings.createDefaultAdvertisement();
      String stringResponse =
        getPreferenceString("CACHE_NAVIGATE_APP", "");
      if (!isBlankString(stringResponse)) {
        try {
          Advertisement response =
            AdViewUtils.parseAdvertisement(stringResponse);
          if (response != null) {
            mAdvertisement = response;
          }
        } catch (JsonParseException e) {
          e.printStackTrace();
        }
      }
    }

    Advertisement data = mAdvertisement;
    AdsManager.getInstance().advertisement = data;
    // In test mode the Advertisement is stored, but the keys and the cache are left untouched.
    if (!AdsManager.getInstance().testMode) {
      KeyAdParameter keyParameter =
        AdsManager.getInstance().keyAdParameter;

      // Rebuilds the keys if none were installed yet, so the Facebook overlay below has an object
      // to write to.
      if (keyParameter == null) {
        AppLog.debug("AdCommonConfigs", "setKeyChanges > KeyAdParameter: NULL");
        keyParameter = buildDefaultKeyParameter();
        AdsManager.getInstance().keyAdParameter = keyParameter;
      }

      // Each remote Facebook id is compared with the resource default, not with the current key,
      // so an id equal to the resource value counts as unchanged even if the key holds something
      // else. Example: a remote banner "b2" against the default "b1" sets bannerId to "b2".
      KeyFacebook adxParameter = keyParameter.facebook;
      boolean isBannerChanged = isValueChanged(data.getFbAdsBanner(), AdIdStrings.FB_BANNER_ID);
      boolean isFullChanged = isValueChanged(data.getFbAdsFull(), AdIdStrings.FB_FULL_ID);
      boolean isNativeChanged = isValueChanged(data.getFbAdsNative(), AdIdStrings.FB_NATIVE_ID);
      boolean isRewardedChanger = isValueChanged(data.getFbAdsRewarded(), AdIdStrings.FB_REWARDED_ID);
      boolean isNativeBannerChanged = isValueChanged(data.getFbAdsNativeBanner(), AdIdStrings.FB_NATIVE_BANNER_ID);

      if (isBannerChanged) {
        adxParameter.bannerId = data.getFbAdsBanner();
      }

      if (isFullChanged) {
        adxParameter.fullId = data.getFbAdsFull();
      }

      if (isNativeChanged) {
        adxParameter.nativeId = data.getFbAdsNative();
      }

      if (isRewardedChanger) {
        // The rewarded placement is read but not stored in the key parameters
        data.getFbAdsRewarded();
      }

      if (isNativeBannerChanged) {
        adxParameter.nativeBannerId = data.getFbAdsNativeBanner();
      }

      // Both branches persist the keys to CACHE_AD_PARAMETERS. On a change, a new KeyAdParameter
      // wraps the same admob object and the facebook object that was already edited in place
      // above.
      boolean changed = isBannerChanged || isFullChanged || isNativeChanged || isRewardedChanger || isNativeBannerChanged;
      AppLog.debug("AdCommonConfigs", "isAdChanged: " + changed);
      if (changed) {
        KeyAdParameter updatedParameter = new KeyAdParameter(keyParameter.admob, adxParameter);
        AdsManager.getInstance().keyAdParameter = updatedParameter;
        setPreferenceString("CACHE_AD_PARAMETERS", new Gson().toJson(updatedParameter));
      } else {
        setPreferenceString("CACHE_AD_PARAMETERS", new Gson().toJson(keyParameter));
      }
    }
  }

  /**
   * Builds fresh key objects on each call, using fixed test ids in test mode and the AdIdStrings
   * fields otherwise; rewarded and open ids are set only on the AdMob side.
   */
  public final KeyAdParameter buildDefaultKeyParameter() {
    KeyAdmob config = new KeyAdmob();
    if (AdsManager.getInstance().testMode) {
      config.bannerId = "ca-app-pub-3940256099942544/6300978111";
      config.fullId = "ca-app-pub-3940256099942544/1033173712";
      config.nativeId = "ca-app-pub-3940256099942544/2247696110";
      config.rewardedId = "ca-app-pub-3940256099942544/5224354917";
      config.openId = "ca-app-pub-3940256099942544/3419835294";
    } else {
      config.bannerId = AdIdStrings.ADMOB_BANNER_ID;
      config.fullId = AdIdStrings.ADMOB_FULL_ID;
      config.nativeId = AdIdStrings.ADMOB_NATIVE_ID;
      config.rewardedId = AdIdStrings.ADMOB_REWARDED_ID;
      config.openId = AdIdStrings.ADMOB_OPEN_ID;
    }

    KeyFacebook adxParameter = new KeyFacebook();
    if (AdsManager.getInstance().testMode) {
      adxParameter.bannerId = "YOUR_PLACEMENT_ID";
      adxParameter.fullId = "YOUR_PLACEMENT_ID";
      adxParameter.nativeId = "YOUR_PLACEMENT_ID";
      adxParameter.nativeBannerId = "YOUR_PLACEMENT_ID";
    } else {
      adxParameter.bannerId = AdIdStrings.FB_BANNER_ID;
      adxParameter.fullId = AdIdStrings.FB_FULL_ID;
      adxParameter.nativeId = AdIdStrings.FB_NATIVE_ID;
      adxParameter.nativeBannerId = AdIdStrings.FB_NATIVE_BANNER_ID;
    }

    return new KeyAdParameter(config, adxParameter);
  }
}
