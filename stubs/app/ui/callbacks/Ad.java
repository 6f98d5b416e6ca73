// Stand-in for the in-house ad library's ad kinds (app.ui.callbacks), told to AdListener.hideAdView.
package app.ui.callbacks;

public enum Ad {
    NATIVE
}
