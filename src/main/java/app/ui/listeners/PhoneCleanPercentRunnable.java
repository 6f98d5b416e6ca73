package app.ui.listeners;

import android.widget.TextView;

import com.melbeto.phonecleaner.ui.PhoneCleanActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.binding.CleanScreenBaseBinding;

/**
 * Increments a progress counter and updates a text view to display the percent.
 * When the counter reaches 100, schedules [PhoneCleanCompleteCallback]
 * after a 3s delay.
 * Used in [PhoneCleanActivity].
 */
public final class PhoneCleanPercentRunnable implements Runnable {
    
    public final Ref.IntRef counter;
    public final PhoneCleanActivity activity;
    
    public PhoneCleanPercentRunnable(Ref.IntRef intRef, PhoneCleanActivity activity) {
        this.counter = intRef;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        PhoneCleanActivity activity = this.activity;
        
        Intrinsics.checkNotNullParameter(counter, "$jumpTime");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        
        // The counter is shared by reference across runs, so each run adds one to the same value.
        counter.element++;
        CleanScreenBaseBinding binding = activity.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        
        TextView view = binding.phoneCleanLayout.tvPercent;
        StringBuilder sb = new StringBuilder();
        sb.append(counter.element);
        sb.append(" %");
        view.setText(sb.toString());
        // CleanProgressThread posts exactly 100 runs, so only the last one, at 100, schedules the
        // complete callback, 3000 ms later.
        if(counter.element >= 100) {
            AnalyticsManager.getInstance().schedule((AnalyticsManager.Task) (new PhoneCleanCompleteCallback(activity)), 3000L);
        }
    }
}
