// Stand-in for the in-house ad library's ad providers (lib.ads).
package lib.ads;

public enum AdProvider {
    ADMOB
}
