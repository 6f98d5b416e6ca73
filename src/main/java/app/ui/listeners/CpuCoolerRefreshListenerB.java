package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import j.m.b.j_2;

/**
 * Callback for the CPU cooler screen. Each call runs dropSnowflakes on the held activity.
 */
public final class CpuCoolerRefreshListenerB implements e.c.o_2.d_2 {
    public final CPUCoolerActivity activity;

    public CpuCoolerRefreshListenerB(CPUCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        CPUCoolerActivity activity = CpuCoolerRefreshListenerB.this.activity;
        int i = CPUCoolerActivity.INITIAL_COUNT;
        j_2.d(activity, "this$0");
        activity.dropSnowflakes();
    }
}
