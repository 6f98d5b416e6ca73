package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.melbeto.phonecleaner.ui.BatterySaveActivity;
import com.melbeto.phonecleaner.ui.BatterySaveActivity$mBatInfoReceiver$1;
import j.m.b.j_2;
import app.ui.binding.NavigationBinding;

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
        // Posted by BatteryProgressRunnable after each step, so it runs on the handler's thread.
        // It reads batteryLevel as it is when this runs, not as it was when posted.
        BatterySaveActivity b = this.activity;
        int defaultValue = BatterySaveActivity$mBatInfoReceiver$1.defaultValue;
        j_2.d(b, "this$0");
        
        NavigationBinding binding = b.binding;
        if(binding == null) {
            j_2.g("mBinding");
            throw null;
        }
        TextView view = binding.bodyInclude.percentText;
        StringBuilder sb = new StringBuilder();
        sb.append(b.batteryLevel);
        sb.append(" %");
        view.setText(sb.toString());
        binding = b.binding;
        if(binding == null) {
            j_2.g("mBinding");
            throw null;
        }
        binding.bodyInclude.progressBar.setProgressValue(b.batteryLevel);
        // At 100 or more the bar is set GONE and then VISIBLE in the same pass, so it ends
        // visible.
        if(b.batteryLevel >= 100) {
            binding = b.binding;
            if(binding == null) {
                j_2.g("mBinding");
                throw null;
            }
            binding.bodyInclude.progressBar.setVisibility(View.GONE);
            binding = b.binding;
            if(binding == null) {
                j_2.g("mBinding");
                throw null;
            }
            binding.bodyInclude.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
