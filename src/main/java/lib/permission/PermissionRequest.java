/*
 * Dialog-button listener that asks for the runtime permission again through PermissionHelper. The
 * answer reaches the activity's permission-result callback under the same requestCode.
 */
package lib.permission;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button that asks for the permission again.
 */
public final class PermissionRequest implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String permission;
    public final int requestCode;

    public PermissionRequest(Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored, so the listener acts the same whichever
        // button it is attached to.
        PermissionHelper.requestPermission(activity, permission, requestCode);
    }
}
