/*
 * Runnable that shows the activity's allApps list in its app adapter when run. Nothing happens
 * while the adapter is null, and a null activity makes checkNotNullParameter throw.
 */
package app.ui.listeners;

import adapters.AppLockAdapter;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockAllAppsRunnable implements Runnable {
    public final AppLockActivity activity;

    public AppLockAllAppsRunnable(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLockActivity activity = AppLockAllAppsRunnable.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppLockAdapter adapter = activity.appAdapter;
        if (adapter != null) {
            // allApps is read at run time, so whatever list the activity holds at that moment is
            // shown.
            adapter.setItems(activity.allApps);
        }
    }
}
