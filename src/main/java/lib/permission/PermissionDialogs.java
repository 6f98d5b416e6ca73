package lib.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the message dialogs of a permission request.
 */
public final class PermissionDialogs {

    private static final PermissionDialogs instance = new PermissionDialogs();

    public static PermissionDialogs get() {
        return instance;
    }

    /**
     * A message with a positive and a negative button; nothing is shown once the activity is finishing.
     */
    public AlertDialog show(Activity activity, int message, int positiveText, int negativeText, boolean cancelable,
                            DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        if (activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .setCancelable(cancelable)
                .show();
    }
}
