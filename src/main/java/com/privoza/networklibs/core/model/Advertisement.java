/*
 * Plain serializable holder of ad-network settings: two network flags, one more flag, Facebook
 * placement ids, and country lists kept as raw strings. Each field has a getter and a setter, and
 * nothing is checked or derived here. SplashActivity receives one, either parsed from the cached
 * navigate-ad setting or built as the default, and hands it to the ad setup. Because it is
 * Serializable and holds only booleans and strings, a whole instance can travel in a Bundle or an
 * Intent extra.
 */
package com.privoza.networklibs.core.model;

import java.io.Serializable;

/**
 * Which ad networks to use and the network ids, as read from the remote navigate-ad setting.
 */
public class Advertisement implements Serializable {
    /**
     * The boolean flags default to false until a setter or a deserializer sets them;
     * SplashActivity reads this one when it logs the open-ad start.
     */
    private boolean adMob;
    private boolean facebook;
    private boolean typeAdFirst;
    /**
     * The placement ids stay null until they are set, so code that reads them has to cope with
     * null.
     */
    private String fbAdsBanner;
    private String fbAdsNative;
    private String fbAdsFull;
    private String fbAdsRewarded;
    private String fbAdsNativeBanner;
    /**
     * Each country list is held as one string; nothing here splits or parses it.
     */
    private String listCountryFacebookTarget;
    private String listCountryFbFullLimit;
    private String local;

    public boolean isAdMob() {
        return adMob;
    }

    public void setAdMob(boolean adMob) {
        this.adMob = adMob;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public boolean isTypeAdFirst() {
        return typeAdFirst;
    }

    public void setTypeAdFirst(boolean typeAdFirst) {
        this.typeAdFirst = typeAdFirst;
    }

    public String getFbAdsBanner() {
        return fbAdsBanner;
    }

    public void setFbAdsBanner(String fbAdsBanner) {
        this.fbAdsBanner = fbAdsBanner;
    }

    public String getFbAdsNative() {
        return fbAdsNative;
    }

    public void setFbAdsNative(String fbAdsNative) {
        this.fbAdsNative = fbAdsNative;
    }

    public String getFbAdsFull() {
        return fbAdsFull;
    }

    public void setFbAdsFull(String fbAdsFull) {
        this.fbAdsFull = fbAdsFull;
    }

    public String getFbAdsRewarded() {
        return fbAdsRewarded;
    }

    public void setFbAdsRewarded(String fbAdsRewarded) {
        this.fbAdsRewarded = fbAdsRewarded;
    }

    public String getFbAdsNativeBanner() {
        return fbAdsNativeBanner;
    }

    public void setFbAdsNativeBanner(String fbAdsNativeBanner) {
        this.fbAdsNativeBanner = fbAdsNativeBanner;
    }

    public String getListCountryFacebookTarget() {
        return listCountryFacebookTarget;
    }

    public void setListCountryFacebookTarget(String listCountryFacebookTarget) {
        this.listCountryFacebookTarget = listCountryFacebookTarget;
    }

    public String getListCountryFbFullLimit() {
        return listCountryFbFullLimit;
    }

    public void setListCountryFbFullLimit(String listCountryFbFullLimit) {
        this.listCountryFbFullLimit = listCountryFbFullLimit;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
