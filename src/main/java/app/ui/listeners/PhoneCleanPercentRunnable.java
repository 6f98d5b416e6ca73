package app.ui.listeners;

import android.widget.TextView;

import com.melbeto.phonecleaner.ui.PhoneCleanActivity;
import common.utils.AnalyticsManager;
import j.m.b.j_2;
import j.m.b.p_2;
import app.ui.binding.CleanScreenBaseBinding;

/**
 * Increments a progress counter and updates a text view to display the percent.
 * When the counter reaches 100, schedules [PhoneCleanCompleteCallback]
 * after a 3s delay.
 * Used in [PhoneCleanActivity].
 */
public final class PhoneCleanPercentRunnable implements Runnable {
    
    public final p_2 counter;
    public final PhoneCleanActivity activity;
    
    public PhoneCleanPercentRunnable(p_2 intRef, PhoneCleanActivity activity) {
        this.counter = intRef;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        p_2 counter = this.counter;
        PhoneCleanActivity activity = this.activity;
        
        j_2.d(counter, "$jumpTime");
        j_2.d(activity, "this$0");
        
        // The counter is shared by reference across runs, so each run adds one to the same value.
        counter.o++;
        CleanScreenBaseBinding binding = activity.binding;
        if(binding == null) {
            j_2.g("mBinding");
            throw null;
        }
        
        TextView view = binding.phoneCleanLayout.percentText;
        StringBuilder sb = new StringBuilder();
        sb.append(counter.o);
        sb.append(" %");
        view.setText(sb.toString());
        // Each run at 100 or more schedules another complete callback, 3000 ms later; runs at 100
        // and at 101 schedule two.
        if(counter.o >= 100) {
            AnalyticsManager.getInstance().schedule((AnalyticsManager.Task) (new PhoneCleanCompleteCallback(activity)), 3000L);
        }
    }
}
