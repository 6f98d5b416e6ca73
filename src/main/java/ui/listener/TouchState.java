package ui.listener;

/**
 * Per-view touch tracking: active while a touch that began on the view is down.
 */
public class TouchState {
    public boolean active = false;
    public boolean handled = false;
}
