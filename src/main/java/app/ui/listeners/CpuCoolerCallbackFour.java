/*
 * A scheduled task that holds the CPU cooler activity and, when it runs, only tells that screen to
 * drop its snowflakes.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import common.utils.AnalyticsManager;

public final class CpuCoolerCallbackFour implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;
    @Override
    public final void run() {
        CPUCoolerActivity cooler = this.activity;
        cooler.dropSnowflakes();
    }

    public CpuCoolerCallbackFour(CPUCoolerActivity activity) {
        super();
        this.activity = activity;
    }
}
