// Stand-in for the in-house ad library's ad networks (adlib.banner).
package adlib.banner;

public enum AdNetwork {
    FACEBOOK
}
