/*
 * Runnable that puts the activity's selectedApps list into its app adapter, reading both at run
 * time. It does nothing while appAdapter is null.
 */
package app.ui.listeners;

import adapters.AppLockAdapter;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockSelectedAppsRunnable implements Runnable {
    public final AppLockActivity activity;

    public AppLockSelectedAppsRunnable(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLockActivity activity = AppLockSelectedAppsRunnable.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppLockAdapter adapter = activity.appAdapter;
        if (adapter != null) {
            // Mirrors AppLockAllAppsRunnable, which passes allApps here instead.
            adapter.setItems(activity.selectedApps);
        }
    }
}
