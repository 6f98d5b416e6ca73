/*
 * Dialog click handler that sends the user to this app's details page in the system settings,
 * using the APPLICATION_DETAILS_SETTINGS action with a package URI built from the context's own
 * package name. The pressed button is ignored, so every button gets the same action.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the app info page in the system settings.
 * Used in [ScanLargeFileActivity].
 */
public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    
    public final Context context;
    public final ScanLargeFileActivity activity;
    
    public AppSettingsClickListener(Context context, ScanLargeFileActivity activity) {
        this.context = context;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context ctx = this.context;
        ScanLargeFileActivity scanActivity = this.activity;
        Intrinsics.checkNotNullParameter(ctx, "$context");
        Intrinsics.checkNotNullParameter(scanActivity, "this$0");
        
        try {
            String packageName = ctx.getPackageName();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A null fragment leaves the URI as the package scheme followed by the package name.
            Uri uri = Uri.fromParts("package", packageName, (String) null);
            intent.setData(uri);
            ctx.startActivity(intent);
            // permissionPending is set only after startActivity returns; when no activity handles
            // the intent, the trace is printed and the flag keeps its old value.
            scanActivity.permissionPending = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
