/*
 * Click listener bound to one app name. On click it closes the activity's popup if one is open,
 * then shows a StopAppDialog for that name with a RemoveAppAction for the same activity and name.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.dialog.StopAppDialog;
import com.melbeto.phonecleaner.ui.AppManagerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppManagerClickListener implements View.OnClickListener {
    public final String appName;
    public final AppManagerActivity activity;

    public AppManagerClickListener(AppManagerActivity activity, String str) {
        this.activity = activity;
        this.appName = str;
    }

    @Override
    public final void onClick(View view) {
        AppManagerActivity activity = AppManagerClickListener.this.activity;
        String str = this.appName;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both captured values must be non-null; otherwise checkNotNullParameter throws before the
        // popup is touched.
        Intrinsics.checkNotNullParameter(str, "$name");
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        new StopAppDialog(activity, str, new RemoveAppAction(activity, str)).show();
    }
}
