// Stand-in for the in-house ad library's AdMob switch (network.admob).
package network.admob;

public final class AdmobSettings {
    private static AdmobSettings instance;

    public boolean enabled;

    private AdmobSettings() {
    }

    public static synchronized AdmobSettings getInstance() {
        if (instance == null) {
            instance = new AdmobSettings();
        }
        return instance;
    }
}
