// Stand-in for the in-house ad library's Facebook Audience Network placement ids (adsdk.core.manager).
package adsdk.core.manager;

public class KeyFacebook {
    public String bannerId;
    public String fullId;
    public String nativeId;
    public String nativeBannerId;
}
