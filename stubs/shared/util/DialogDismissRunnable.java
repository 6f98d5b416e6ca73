// Stand-in for the in-house ad library's "loading ad" dialog dismissal (shared.util): the dialog, if
// any, is closed and leaves the list of open ones.
package shared.util;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissRunnable implements Runnable {
    private final AlertDialog dialog;

    public DialogDismissRunnable(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog == null) return;
        if (dialog.isShowing()) dialog.dismiss();
        if (DialogUtils.dialogs != null) DialogUtils.dialogs.remove(dialog);
    }
}
