/*
 * A task holding the CPU cooler activity; running it asks the screen to drop snowflakes, the same
 * as the other cooler callbacks.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import common.utils.AnalyticsManager;

public final class CpuCoolerCallbackTwo implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;
    @Override
    public final void run() {
        CPUCoolerActivity cooler = this.activity;
        cooler.dropSnowflakes();
    }

    public CpuCoolerCallbackTwo(CPUCoolerActivity activity) {
        super();
        this.activity = activity;
    }
}
