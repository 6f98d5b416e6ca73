// Stand-in for the in-house ad library's interstitial timer (mediation.sdk.timer): the least gap between
// two full-screen ads and when the last one ended.
package mediation.sdk.timer;

public final class AdSettings {
    private static AdSettings instance;

    /** Least gap between two interstitials, in ms; the remote config may change it. */
    public int fullTimer = 30000;
    /** When the last full-screen ad ended (System.currentTimeMillis), 0 while none has. */
    public long lastAdTime;

    private AdSettings() {
    }

    public static synchronized AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }

    public long getAdIntervalMillis() {
        return fullTimer;
    }

    /** Starts the gap again from now. */
    public void reset() {
        lastAdTime = System.currentTimeMillis();
    }

    /** An app-open ad closing starts the gap again, as a closed interstitial does. */
    public void onOpenAdClosed() {
        reset();
    }

    /** Leaving the app forgets the last ad's time. */
    public void destroy() {
        lastAdTime = 0L;
    }
}
