// Stand-in for the in-house ad library's load/show error (adlib.core). No ad is ever tried here, so
// none is made.
package adlib.core;

public final class AdError {
}
