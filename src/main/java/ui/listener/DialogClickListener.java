package ui.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives a tap: called when a touch that began on the view ends on it.
 */
public interface DialogClickListener {
    void onClick(View view, MotionEvent event);
}
