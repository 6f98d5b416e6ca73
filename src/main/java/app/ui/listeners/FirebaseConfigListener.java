/*
 * Consumes the remote config fetch result for the splash screen. If the splash timeout has already
 * fired, the result is dropped. Otherwise the fetched values are activated and, on success, five
 * keys are read: a hide-function model saved to preferences, an ad house list that is filtered and
 * handed to cacheRandomAdHouse, two ad timers written to AdSettings or AppOpenAdsUtils and to
 * preferences, and a navigate-ad JSON. The splash flow then continues with the parsed
 * Advertisement or through loadAdInfoFromCache, which is also the path for a failed fetch. The
 * activity's remoteConfigPending and remoteConfigArrived flags coordinate this listener with
 * SplashTimeoutRunnable.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import bazooka.admob.AppOpenAdsUtils;

import mediation.sdk.timer.AdSettings;
import app.util.AppUtilsKt;
import com.melbeto.phonecleaner.models.HideFunctionModel;
import com.melbeto.phonecleaner.models.ad_house.AdHouse;
import com.melbeto.phonecleaner.models.ad_house.AdHouseResponse;
import com.melbeto.phonecleaner.ui.SplashActivity;
import com.privoza.networklibs.core.model.Advertisement;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import common.utils.AppLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.Intrinsics;
import app.ads.AdViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the result of the remote config fetch: stores the hidden functions,
 * the ad house list, the ad timers and the navigate ad, then continues the
 * splash flow with the parsed [Advertisement] or with the cached ad info.
 * Used in [SplashActivity].
 */
public final class FirebaseConfigListener implements OnCompleteListener<Void> {
    
    public final SplashActivity activity;
    /**
     * Config instance that was fetched; activate and every getter below are called on it.
     */
    public final FirebaseRemoteConfig remoteConfig;
    
    public FirebaseConfigListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }
    
    /**
     * Does nothing once the timeout has set remoteConfigPending. Otherwise it sets
     * remoteConfigArrived, so a later SplashTimeoutRunnable skips its cache load.
     */
    @Override
    public final void onComplete(Task<Void> task) {
        SplashActivity a = this.activity;
        FirebaseRemoteConfig frc = this.remoteConfig;
        int DEFAULT_INDEX = SplashActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(a, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Everything is skipped when the timeout ran first, so a late result cannot start the
        // splash flow again after the timeout's loadAdInfoFromCache.
        if(!a.remoteConfigPending) {
            a.remoteConfigArrived = true;
            // activate is called whether or not the fetch succeeded.
            frc.activate();
            if(task.isSuccessful()) {
                AppLog.info("SplashActivity", "Get FIREBASE success");
                String navigateAdJson = frc.getString("PHONECLEAN_REQUEST_NAVIGATE_AD");
                Intrinsics.checkNotNullExpressionValue(navigateAdJson, "frc.getString(FirebaseConstants.FBASE_NAVIGATE_AD)");
                // Both timers are read as longs and narrowed to int, which keeps only the low 32
                // bits of the value.
                int fullScreenShowTimer = (int) frc.getLong("PHONECLEAN_TIMER_SHOW_FULL");
                int openAdTimer = (int) frc.getLong("PHONECLEAN_TIMER_OPEN_AD");
                String adHouseRawString = frc.getString("PHONECLEAN_AD_HOUSE");
                Intrinsics.checkNotNullExpressionValue(adHouseRawString, "frc.getString(FirebaseConstants.FBASE_AD_HOUSE)");
                String functionHideStringRaw = frc.getString("PHONECLEAN_HIDE_FUNCTION");
                Intrinsics.checkNotNullExpressionValue(functionHideStringRaw, "frc.getString(FirebaseCo…ants.FBASE_HIDE_FUNCTION)");
                // An empty string skips parsing, and a model that parses to null or not at all
                // stores nothing.
                boolean isEmpty = functionHideStringRaw.length() == 0;
                if(!isEmpty) {
                    HideFunctionModel model = null;
                    try {
                        model = (HideFunctionModel)(new GsonBuilder()).create().fromJson(functionHideStringRaw, HideFunctionModel.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if(model != null) {
                        // Only the virus-clean flag of the parsed model is stored.
                        AppUtilsKt.setPreferenceString("KEY_HIDE_VIRUS_CLEAN", model.getVirusClean());
                    }
                }

                isEmpty = adHouseRawString.length() == 0;
                if(!isEmpty) {
                    // Malformed JSON caches no ad house, as an empty string does.
                    List adHouses = null;
                    try {
                        adHouses = ((AdHouseResponse)(new GsonBuilder()).create().fromJson(adHouseRawString, AdHouseResponse.class)).getData();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if(adHouses != null) {
                        String appPackage = a.getPackageName();
                        // rawList is used for iterating; processedList is a separate copy, so
                        // removing from it does not disturb the iterator over rawList.
                        ArrayList rawList = new ArrayList();
                        rawList.addAll((Collection)adHouses);
                        Intrinsics.checkNotNullExpressionValue(appPackage, "appPackage");
                        ArrayList processedList = new ArrayList();
                        processedList.addAll((Collection)rawList);
                        Iterator iterator = ((Iterable)rawList).iterator();

                        AdHouse house;
                        // drop this app itself from the list
                        while(iterator.hasNext()) {
                            house = (AdHouse)iterator.next();
                            // The break stops at the first match, so only one entry with this
                            // app's package is removed. For example, packages [this app, X, Y]
                            // leave processedList as [X, Y]; a second entry for this app would
                            // stay.
                            if(Intrinsics.areEqual(house.getAppPackage(), appPackage)) {
                                processedList.remove(house);
                                break;
                            }
                        }

                        // orgList starts as a copy of processedList and then loses each entry
                        // whose package is installed on the device.
                        ArrayList orgList = new ArrayList();
                        orgList.addAll((Collection)processedList);
                        // rawList is scanned again, including this app's own entry; removing that
                        // entry from orgList, where it is already absent, changes nothing.
                        iterator = ((Iterable)rawList).iterator();

                        // drop apps that are already installed
                        while(iterator.hasNext()) {
                            house = (AdHouse)iterator.next();
                            String packageString = house.getAppPackage();
                            Intrinsics.checkNotNullParameter(a, "context");
                            Intrinsics.checkNotNullParameter(packageString, "targetPackage");
                            PackageManager packageManager = a.getPackageManager();
                            Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                            boolean installed = false;

                            try {
                                // Flag 128 is GET_META_DATA. A package that is not installed
                                // throws NameNotFoundException, which leaves installed false.
                                PackageInfo info = packageManager.getPackageInfo(packageString, PackageManager.GET_META_DATA);
                                Intrinsics.checkNotNullExpressionValue(info, "pm.getPackageInfo(target…ageManager.GET_META_DATA)");
                                installed = true;
                            } catch (PackageManager.NameNotFoundException e) {
                            }

                            if(installed) {
                                orgList.remove(house);
                            }
                        }

                        // When every remaining app is installed, processedList is cached instead,
                        // so installed apps are still offered. For example, X and Y both installed
                        // leaves orgList empty, and [X, Y] is cached.
                        if(orgList.size() > 0) {
                            a.cacheRandomAdHouse(orgList);
                        } else {
                            a.cacheRandomAdHouse(processedList);
                        }
                    }
                }

                AppLog.debug("SplashActivity", Intrinsics.stringPlus("JSON Navigate Ad: ", navigateAdJson));
                // Both 30000 and 0 count as no change. Any other value, say 45000, is set on
                // AdSettings.fullTimer and saved under RELOAD_TIMER_SHOW_FULL_AD.
                if(fullScreenShowTimer != 30000 && fullScreenShowTimer != 0) {
                    AppLog.info("SplashActivity", ">> TIMER Full Changed");
                    AdSettings.getInstance().fullTimer = fullScreenShowTimer;
                    if(AppUtilsKt.preferences == null) {
                        AppUtilsKt.initPreferences(AppUtilsKt.appContext);
                    }

                    SharedPreferences.Editor editor = AppUtilsKt.preferences.edit();
                    editor.putInt("RELOAD_TIMER_SHOW_FULL_AD", fullScreenShowTimer);
                    editor.commit();
                }

                // This timer is compared with the current openAdInterval rather than a fixed
                // number, so a value equal to it, or 0, writes nothing.
                if(openAdTimer != AppOpenAdsUtils.openAdInterval && openAdTimer != 0) {
                    AppLog.info("SplashActivity", ">> TIMER Full Changed");
                    AppOpenAdsUtils.getInstance();
                    AppOpenAdsUtils.openAdInterval = openAdTimer;
                    if(AppUtilsKt.preferences == null) {
                        AppUtilsKt.initPreferences(AppUtilsKt.appContext);
                    }

                    SharedPreferences.Editor editor = AppUtilsKt.preferences.edit();
                    editor.putInt("BETWEEN_SHOW_OPEN_AD", openAdTimer);
                    editor.commit();
                }

                // The branch below runs only for
                // non-blank JSON.
                boolean isBlank = AppUtilsKt.isBlankString(navigateAdJson);
                if(!isBlank) {
                    // The raw JSON is cached before parsing; an unparsable value parses to null here
                    // and from the cache.
                    AppUtilsKt.setPreferenceString("CACHE_NAVIGATE_APP", navigateAdJson);
                    Advertisement advertisement = AdViewUtils.parseAdvertisement(navigateAdJson);
                    if(advertisement != null) {
                        AppLog.error("SplashActivity", "Firebase > Task SUCCESSFUL > objAd != NULL");
                        // initLoadAd runs before initStartApp, and both receive the same parsed
                        // object.
                        a.initLoadAd(advertisement);
                        a.initStartApp(advertisement);
                    } else {
                        a.loadAdInfoFromCache();
                    }
                } else {
                    a.loadAdInfoFromCache();
                }

                return;
            }

            // A failed fetch reads no keys and goes straight to the cached ad info.
            AppLog.info("SplashActivity", "Task UNSUCCESSFUL: ");
            a.loadAdInfoFromCache();
        }

    }
}
