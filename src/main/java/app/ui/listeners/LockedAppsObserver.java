/*
 * Observer that makes each non-empty list it receives the activity's allApps. It sets lock to true
 * on every entry whose package name matches one in filteredApps. It then shows allApps in the
 * adapter and dismisses the loading dialog. An empty list changes nothing, so the dialog stays
 * open.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import adapters.AppLockAdapter;
import androidx.lifecycle.Observer;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LockedAppsObserver implements Observer {
    public final AppLockActivity activity;

    public LockedAppsObserver(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppLockActivity activity = LockedAppsObserver.this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            activity.allApps = list;
            // Flag every app whose package is already in the locked list.
            if (!activity.filteredApps.isEmpty()) {
                // Nested loops compare every allApps entry with every filteredApps entry; for
                // example, 3 apps against 2 filtered packages makes 6 comparisons. A match only
                // ever sets lock to true, and no entry is set back to false here.
                int size = activity.allApps.size() - 1;
                if (size >= 0) {
                    int pos = 0;
                    while (true) {
                        int i = pos + 1;
                        int size2 = activity.filteredApps.size() - 1;
                        if (size2 >= 0) {
                            int z = 0;
                            while (true) {
                                int i2 = z + 1;
                                if (Intrinsics.areEqual(activity.filteredApps.get(z).getPackageName(), activity.allApps.get(pos).getPackageName())) {
                                    activity.allApps.get(pos).setLock(true);
                                }
                                // The body runs for z = 0 before this check, and the loop stops
                                // once z reaches size2.
                                if (i2 > size2) {
                                    break;
                                }
                                z = i2;
                            }
                        }
                        if (i > size) {
                            break;
                        }
                        pos = i;
                    }
                }
            }
            // The adapter and the dialog are each skipped when null.
            AppLockAdapter adapter = activity.appAdapter;
            if (adapter != null) {
                adapter.setItems(activity.allApps);
            }
            ProgressDialog progressDialog = activity.loadingDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
