/*
 * Observer that stores each non-empty list it receives as the activity's filteredApps. Empty lists
 * are ignored, so the previous list is kept.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.melbeto.phonecleaner.ui.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InstalledAppsObserver implements Observer {
    public final AppLockActivity activity;

    public InstalledAppsObserver(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppLockActivity activity = InstalledAppsObserver.this.activity;
        // Unchecked cast: a value that is not a List throws ClassCastException, and null throws in
        // checkNotNullExpressionValue.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            activity.filteredApps = list;
        }
    }
}
