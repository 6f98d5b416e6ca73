// Stand-in for the in-house ad library's on/off switch (core.ads).
package core.ads;

public final class AdsState {
    private static AdsState instance;

    public boolean isAdsEnabled;

    private AdsState() {
    }

    public static synchronized AdsState getInstance() {
        if (instance == null) {
            instance = new AdsState();
        }
        return instance;
    }
}
