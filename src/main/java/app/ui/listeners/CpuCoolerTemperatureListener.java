package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import j.m.b.j_2;

public final class CpuCoolerTemperatureListener implements e.c.o_2.d_2 {
    public final CPUCoolerActivity activity;

    public CpuCoolerTemperatureListener(CPUCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        CPUCoolerActivity activity = CpuCoolerTemperatureListener.this.activity;
        j_2.d(activity, "this$0");
        // The interstitial and CoolerDoneCallback run only when snowCount is exactly 15. Any other
        // count does nothing.
        if (activity.snowCount == 15) {
            activity.showInterstitialAd(new CoolerDoneCallback(activity));
        }
    }
}
