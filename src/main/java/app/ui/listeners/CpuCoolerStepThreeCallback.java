/*
 * Snowflake step of the CPU cooler run, queued by CpuCoolerStartCallback at 6500 ms, after the
 * 5500 ms step four; each run calls the activity's dropSnowflakes once.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drops snowflakes on the activity; scheduled by [CpuCoolerStartCallback].
 * Used in [CPUCoolerActivity].
 */
public final class CpuCoolerStepThreeCallback implements AnalyticsManager.Task {
    
    public CpuCoolerStepThreeCallback(CPUCoolerActivity activity) {
        this.activity = activity;
    }
    
    public final CPUCoolerActivity activity;
    
    @Override
    public final void run() {
        CPUCoolerActivity a = this.activity;
        int INITIAL_COUNT = CPUCoolerActivity.INITIAL_COUNT;
        // A null activity throws here, before any snowflakes are dropped.
        Intrinsics.checkNotNullParameter(a, "this$0");
        a.dropSnowflakes();
    }
}
