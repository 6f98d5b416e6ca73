package lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melbeto.phonecleaner.R;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * For a permission that only the system settings can grant: tells why it is needed; the positive
     * button's listener opens the settings, the negative one gives up.
     */
    public static void requestOrOpenSettings(Activity activity, DialogInterface.OnClickListener openSettings,
                                             DialogInterface.OnClickListener cancel, boolean cancelable) {
        PermissionDialogs.get().show(activity, R.string.message_permission_denied, android.R.string.ok,
                R.string.text_button_cancel, cancelable, openSettings, cancel);
    }
}
