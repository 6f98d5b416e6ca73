package app.ui.listeners;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.binding.AbstractBatterySaverActivityBinding;

/**
 * Increments the counter and shows it in the percent label.
 * When the counter reaches 100, schedules [BatterySaveFinishCallback]
 * after a 1s delay.
 * Used in [BatterySaveActivity].
 */
public final class BatteryPercentRunnable implements Runnable {
    
    public final Ref.IntRef counter;
    public final BatterySaveActivity activity;
    
    public BatteryPercentRunnable(Ref.IntRef intRef, BatterySaveActivity activity) {
        this.counter = intRef;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        BatterySaveActivity b = this.activity;
        
        Intrinsics.checkNotNullParameter(counter, "$jumpTime");
        Intrinsics.checkNotNullParameter(b, "this$0");
        // The counter is shared by reference, so every run raises the same value by one; the 100th
        // run shows "100 %".
        ++counter.element;
        AbstractBatterySaverActivityBinding binding = b.mBinding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        
        binding.getHeaderInclude().titleText.setText(counter.element + " %");
        // BatteryProgressThread posts exactly 100 runs, so only the last one, at 100, schedules the
        // finish callback, 1000 ms later.
        if(counter.element >= 100) {
            AnalyticsManager.getInstance().schedule((AnalyticsManager.Task) (new BatterySaveFinishCallback(b)), 1000L);
        }
    }
}
