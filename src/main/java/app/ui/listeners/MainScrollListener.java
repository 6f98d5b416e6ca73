/*
 * Scroll listener that counts scroll changes in the activity's expandCount and calls
 * animateLayout(false) only on the change that brings the count to 1.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.melbeto.phonecleaner.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        MainActivity activity = MainScrollListener.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int i = activity.expandCount + 1;
        activity.expandCount = i;
        int i2 = 1;
        // i2 stays 1 only when the incremented count is exactly 1, as when it goes from 0 to 1.
        // Later scrolls (2, 3, and so on) leave the layout alone.
        if (i != 1) {
            i2 = 0;
        }
        if (i2 != 0) {
            activity.animateLayout(false);
        }
    }
}
