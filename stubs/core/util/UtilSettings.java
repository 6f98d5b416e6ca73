// Stand-in for the in-house ad library's utility settings (core.util): its ads on/off switch.
package core.util;

public final class UtilSettings {
    private static UtilSettings instance;

    public boolean isAdsEnabled;

    private UtilSettings() {
    }

    public static synchronized UtilSettings getInstance() {
        if (instance == null) {
            instance = new UtilSettings();
        }
        return instance;
    }
}
