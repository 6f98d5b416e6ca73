// Stand-in for the in-house ad library's network start-up listener (network.common). The app only
// passes it along (always null), so it names no callback.
package network.common;

public interface OnInitializeListener {
}
