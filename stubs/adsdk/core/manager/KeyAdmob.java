// Stand-in for the in-house ad library's AdMob unit ids (adsdk.core.manager).
package adsdk.core.manager;

public class KeyAdmob {
    public String bannerId;
    public String fullId;
    public String nativeId;
    public String rewardedId;
    public String openId;
}
