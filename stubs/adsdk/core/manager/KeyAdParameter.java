// Stand-in for the in-house ad library's ad ids of both networks (adsdk.core.manager). The same
// object is mediation.sdk's AdManager.config, whose two ids are the AdMob and the Facebook ones.
package adsdk.core.manager;

public class KeyAdParameter {
    public KeyAdmob admob;
    public KeyFacebook facebook;

    public KeyAdParameter(KeyAdmob admob, KeyFacebook facebook) {
        this.admob = admob;
        this.facebook = facebook;
    }

    public KeyAdmob getPrimaryId() {
        return admob;
    }

    public KeyFacebook getSecondaryId() {
        return facebook;
    }
}
