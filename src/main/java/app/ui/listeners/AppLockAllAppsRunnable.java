package app.ui.listeners;

import adapters.AppLockAdapter;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import j.m.b.j_2;

/**
 * Shows allApps in the app-lock adapter. It does nothing while the adapter is still null.
 */
public final class AppLockAllAppsRunnable implements Runnable {
    public final AppLockActivity activity;

    public AppLockAllAppsRunnable(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLockActivity activity = AppLockAllAppsRunnable.this.activity;
        j_2.d(activity, "this$0");
        AppLockAdapter adapter = activity.appAdapter;
        if (adapter != null) {
            adapter.setItems(activity.allApps);
        }
    }
}
