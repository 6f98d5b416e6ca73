/*
 * Task whose run only calls dropSnowflakes on the held CPU cooler activity, after
 * checkNotNullParameter confirms that activity is not null.
 */
package app.ui.listeners;

import common.utils.AnalyticsManager;
import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CpuCoolerRefreshListenerC implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;

    public CpuCoolerRefreshListenerC(CPUCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CPUCoolerActivity activity = CpuCoolerRefreshListenerC.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dropSnowflakes();
    }
}
