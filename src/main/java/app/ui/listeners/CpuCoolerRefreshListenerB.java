/*
 * Task that runs the activity's dropSnowflakes on every run. checkNotNullParameter throws first if
 * the captured activity is null.
 */
package app.ui.listeners;

import common.utils.AnalyticsManager;
import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CpuCoolerRefreshListenerB implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;

    public CpuCoolerRefreshListenerB(CPUCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CPUCoolerActivity activity = CpuCoolerRefreshListenerB.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dropSnowflakes();
    }
}
