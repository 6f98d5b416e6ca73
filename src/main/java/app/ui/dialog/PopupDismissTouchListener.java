/*
 * Closes the exit dialog and then runs its onClickExit callback, so the exit work starts only
 * after the dialog has been dismissed.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import ui.listener.DialogClickListener;

public final class PopupDismissTouchListener implements DialogClickListener {
    public final ExitAppDialog popup;

    @Override
    public final void onClick(View view, MotionEvent motionEvent) {
        ExitAppDialog dialog = popup;
        dialog.dismiss();
        dialog.onClickExit.invoke();
    }

    public PopupDismissTouchListener(ExitAppDialog popup) {
        super();
        this.popup = popup;
    }

}
