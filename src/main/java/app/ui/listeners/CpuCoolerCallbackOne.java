/*
 * When run, it calls dropSnowflakes on the stored CPU cooler activity; it keeps no other state and
 * has no other effect.
 */
package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import common.utils.AnalyticsManager;

public final class CpuCoolerCallbackOne implements AnalyticsManager.Task {
    public final CPUCoolerActivity activity;
    @Override
    public final void run() {
        CPUCoolerActivity cooler = this.activity;
        cooler.dropSnowflakes();
    }

    public CpuCoolerCallbackOne(CPUCoolerActivity activity) {
        super();
        this.activity = activity;
    }
}
