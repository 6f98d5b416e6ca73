// Stand-in for the in-house ad library's native-ad show listener (common.listener).
package common.listener;

public abstract class ShowListener {
    public abstract void onShow();

    public abstract void onDismiss();

    public abstract void onError(ShowError error);
}
