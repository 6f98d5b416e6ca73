package app.ui.listeners;

import android.widget.RelativeLayout;

import com.melbeto.phonecleaner.ui.PhoneCleanActivity;
import common.utils.AnalyticsManager;
import j.m.b.j_2;
import app.ads.AdViewUtils;
import app.ui.binding.CleanScreenBaseBinding;

/**
 * Hides the clean layout and shows the completion layout.
 * Used in [PhoneCleanActivity].
 */
public final class PhoneCleanCompleteCallback implements AnalyticsManager.Task {
    
    public PhoneCleanCompleteCallback(PhoneCleanActivity activity) {
        this.activity = activity;
    }
    
    public final PhoneCleanActivity activity;
    
    @Override
    public final void run() {
        // Runs 3000 ms after the clean percent reaches 100. It switches from the clean view to the
        // completion view.
        PhoneCleanActivity a = this.activity;
        j_2.d(a, "this$0");
        int zeroValue = PhoneCleanActivity.zeroValue;
        CleanScreenBaseBinding binding = a.binding;
        if(binding == null) {
            j_2.g("mBinding");
            throw null;
        } else {
            RelativeLayout layout = binding.containerFirst;
            j_2.c(layout, "mBinding.layoutClean");
            AdViewUtils.hideView(layout);
            // The binding is read again before the second view. A null binding at either read
            // throws before that view changes.
            binding = a.binding;
            if(binding == null) {
                j_2.g("mBinding");
                throw null;
            } else {
                layout = binding.containerSecond;
                j_2.c(layout, "mBinding.rlBatteryComplete");
                AdViewUtils.showWithAnimation(layout);
            }
        }
    }
}
