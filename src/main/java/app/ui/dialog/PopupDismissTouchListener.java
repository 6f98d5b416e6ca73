package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import common.touch.DialogClickListener;

public final class PopupDismissTouchListener implements DialogClickListener {
    public final ExitAppDialog popup;

    @Override
    public final void onTouch(View view, MotionEvent motionEvent) {
        ExitAppDialog dialog = popup;
        dialog.dismiss();
        // Dismisses first, then reports exit; a null onClickExit would throw after the dialog
        // closes.
        dialog.onClickExit.onExit();
    }

    public PopupDismissTouchListener(ExitAppDialog popup) {
        super();
        this.popup = popup;
    }

}
