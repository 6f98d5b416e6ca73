/*
 * Runs a single UI refresh of the battery save screen: it writes the activity's current
 * batteryLevel plus " %" into the footer text and passes the same value to the wave view as its
 * progress. BatteryProgressRunnable posts one of these through its handler after each step, so
 * each run shows whatever batteryLevel holds when it executes, not when it was posted.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.AbstractBatterySaverActivityBinding;

/**
 * Shows batteryLevel in the percent text and the progress bar.
 * At 100 the progress bar is hidden and shown again.
 * Used in [BatterySaveActivity].
 */
public final class BatteryProgressUpdater implements Runnable {
    
    public final BatterySaveActivity activity;
    
    public BatteryProgressUpdater(BatterySaveActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        BatterySaveActivity b = this.activity;
        Intrinsics.checkNotNullParameter(b, "this$0");
        
        // mBinding is read again before each use; a null value throws the uninitialized-property
        // exception instead of skipping the update.
        AbstractBatterySaverActivityBinding binding = b.mBinding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView view = binding.layoutBatterySaver.footerText;
        StringBuilder sb = new StringBuilder();
        sb.append(b.batteryLevel);
        sb.append(" %");
        view.setText(sb.toString());
        binding = b.mBinding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.layoutBatterySaver.getWaveView().setProgressValue(b.batteryLevel);
        // At 100 or more the wave view is set GONE and then straight back to VISIBLE in the same
        // run, so it ends up visible.
        if(b.batteryLevel >= 100) {
            binding = b.mBinding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.layoutBatterySaver.getWaveView().setVisibility(View.GONE);
            binding = b.mBinding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.layoutBatterySaver.getWaveView().setVisibility(View.VISIBLE);
        }
    }
}
