// Stand-in for the in-house ad library's banner listener (adlib.banner).
package adlib.banner;

public abstract class BannerListener {
    public abstract void onLoadStart();

    /** Called with the network whose banner was placed. */
    public abstract void applyBackground(AdNetwork network);

    public abstract void onLoadEnd();
}
