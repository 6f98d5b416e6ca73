/*
 * Snowflake step of the CPU cooler run, queued by CpuCoolerStartCallback at 5500 ms; each run
 * calls the activity's dropSnowflakes once and changes nothing else.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drops snowflakes on the activity; scheduled by [CpuCoolerStartCallback].
 * Used in [CPUCoolerActivity].
 */
public final class CpuCoolerStepFourCallback implements AnalyticsManager.Task {
    
    public CpuCoolerStepFourCallback(CPUCoolerActivity activity) {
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
