// Stand-in for the in-house ad library's full-screen ad listener under its adlib name: the same
// listener as shared.listener.OnAdsListener.
package adlib.core;

import shared.listener.OnAdsListener;

public abstract class AdCallback extends OnAdsListener {
}
