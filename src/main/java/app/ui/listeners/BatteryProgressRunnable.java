package app.ui.listeners;

import android.os.Handler;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Raises batteryLevel by 2 every 200ms until it reaches the target progress,
 * posting a UI update through the handler on each step.
 * Used in [BatterySaveActivity].
 */
public final class BatteryProgressRunnable implements Runnable {
    
    public final BatterySaveActivity activity;
    public final int targetProgress;
    public final Handler handler;
    
    public BatteryProgressRunnable(BatterySaveActivity activity, int targetProgress, Handler handler) {
        this.activity = activity;
        this.targetProgress = targetProgress;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        BatterySaveActivity b = this.activity;
        int target = this.targetProgress;
        Intrinsics.checkNotNullParameter(b, "this$0");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        
        // This runs on its own thread. The loop ends only when batteryLevel reaches target, and an
        // interrupt does not stop it.
        while(true) {
            if(b.batteryLevel < target) {
                // Steps of 2 stop at the target: going from 41 toward 50 gives 43, 45, 47, 49,
                // 50.
                b.batteryLevel = Math.min(b.batteryLevel + 2, target);
                // UI work goes through the handler because this runs off the thread that owns the
                // views.
                handler.post(new BatteryProgressUpdater(b));
                
                try {
                    Thread.sleep(200L);
                    continue;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }
            }
            
            return;
        }
    }
}
