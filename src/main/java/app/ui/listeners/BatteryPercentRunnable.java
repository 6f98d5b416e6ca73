package app.ui.listeners;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import common.utils.AnalyticsManager;
import j.m.b.j_2;
import j.m.b.p_2;
import app.ui.binding.NavigationBinding;

/**
 * Increments the counter and shows it in the percent label.
 * When the counter reaches 100, schedules [BatterySaveFinishCallback]
 * after a 1s delay.
 * Used in [BatterySaveActivity].
 */
public final class BatteryPercentRunnable implements Runnable {
    
    public final p_2 counter;
    public final BatterySaveActivity activity;
    
    public BatteryPercentRunnable(p_2 intRef, BatterySaveActivity activity) {
        this.counter = intRef;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        p_2 jumpTime = this.counter;
        BatterySaveActivity b = this.activity;
        
        j_2.d(jumpTime, "$jumpTime");
        j_2.d(b, "this$0");
        // The counter is shared by reference, so every run raises the same value by one; the 100th
        // run shows "100 %".
        ++jumpTime.o;
        NavigationBinding binding = b.binding;
        if(binding == null) {
            j_2.g("mBinding");
            throw null;
        }
        
        binding.headerInclude.percentText.setText(jumpTime.o + " %");
        // Each run at or past 100 schedules another finish callback, 1000 ms later.
        if(jumpTime.o >= 100) {
            AnalyticsManager.getInstance().schedule((AnalyticsManager.Task) (new BatterySaveFinishCallback(b)), 1000L);
        }
    }
}
