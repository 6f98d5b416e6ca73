/*
 * A scheduled task that makes the CPU cooler screen drop its snowflakes; it holds only the
 * activity and does nothing else when run.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import common.utils.AnalyticsManager;

public final class CpuCoolerCallbackFive implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;
    @Override
    public final void run() {
        CPUCoolerActivity cooler = this.activity;
        cooler.dropSnowflakes();
    }

    public CpuCoolerCallbackFive(CPUCoolerActivity activity) {
        super();
        this.activity = activity;
    }
}
