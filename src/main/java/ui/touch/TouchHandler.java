/*
 * Touch listener that turns a gesture beginning and ending on the view into a single
 * DialogClickListener call. The shared TouchState tracks whether a touch is active and whether it
 * has already fired, and the listener also sets the view's pressed look.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;

import ui.listener.DialogClickListener;
import ui.listener.TouchState;

/**
 * Turns a touch that begins and ends on the view into one call of its listener.
 */
public final class TouchHandler implements View.OnTouchListener {
    private final TouchState state;
    private final DialogClickListener listener;

    public TouchHandler(TouchState state, DialogClickListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new down clears handled, so every gesture can fire once.
                state.active = true;
                state.handled = false;
                view.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                // The bounds are in view-local coordinates and the edges count: on a 100x40 view
                // an up at (100, 40) is inside, but one at (101, 40) is not.
                boolean inside = event.getX() >= 0 && event.getY() >= 0
                        && event.getX() <= view.getWidth() && event.getY() <= view.getHeight();
                if (state.active && inside && !state.handled) {
                    state.handled = true;
                    listener.onClick(view, event);
                }
                state.active = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                state.active = false;
                return true;
            default:
                // Moves are consumed only while a gesture is active; otherwise they are left to
                // other handlers.
                return state.active;
        }
    }
}
