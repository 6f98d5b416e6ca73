package lib.permission;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button that gives up on the permission: the screen closes unless keepScreen is set.
 */
public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final boolean keepScreen;
    public final Activity activity;

    public PermissionCancelListener(boolean keepScreen, Activity activity) {
        this.keepScreen = keepScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!keepScreen) {
            activity.finish();
        }
    }
}
