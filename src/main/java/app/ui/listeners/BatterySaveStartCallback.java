/*
 * Starts the battery save progress: it creates a Handler and runs BatteryProgressRunnable on a new
 * thread, which raises the activity's batteryLevel toward the stored target and posts each update
 * back through that handler.
 */
package app.ui.listeners;

import android.os.Handler;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starting point for battery save progress thread.
 * Used in [BatterySaveActivity].
 */
public final class BatterySaveStartCallback implements AnalyticsManager.Task {
    
    public BatterySaveStartCallback(BatterySaveActivity activity, int batLevel) {
        this.activity = activity;
        this.targetProgress = batLevel;
    }
    
    public final BatterySaveActivity activity;
    public final int targetProgress;
    
    @Override
    public final void run() {
        BatterySaveActivity activity = this.activity;
        int batLevel = this.targetProgress;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The no-argument Handler binds to the looper of the thread running this task, so the
        // posted updates run there and not on the worker thread.
        Handler handler = new Handler();
        (new Thread((Runnable)(new BatteryProgressRunnable(activity, batLevel, handler)))).start();
    }
}
