/*
 * Closes the exit dialog when its dismiss control is clicked. Unlike PopupDismissTouchListener, it
 * does not run the dialog's exit callback.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import ui.listener.DialogClickListener;

public final class DialogDismissTouchListener implements DialogClickListener {
    public final ExitAppDialog dialog;
    @Override
    public final void onClick(View view, MotionEvent motionEvent) {
        Dialog exitDialog = dialog;
        exitDialog.dismiss();
    }

    public DialogDismissTouchListener(ExitAppDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
