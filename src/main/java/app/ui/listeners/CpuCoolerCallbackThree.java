/*
 * A scheduled task bound to one CPU cooler activity; each run triggers that screen's snowflake
 * drop and does nothing more.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import common.utils.AnalyticsManager;

public final class CpuCoolerCallbackThree implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;
    @Override
    public final void run() {
        CPUCoolerActivity cooler = this.activity;
        cooler.dropSnowflakes();
    }

    public CpuCoolerCallbackThree(CPUCoolerActivity activity) {
        super();
        this.activity = activity;
    }
}
