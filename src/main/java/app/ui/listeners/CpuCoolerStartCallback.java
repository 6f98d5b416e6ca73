/*
 * Begins a CPU cooler run. It queues fifteen tasks on AnalyticsManager at 500 ms steps from 0 to
 * 7000 ms, starts a pulsing scale-and-fade animation on the cooler icon, and saves a next-allowed
 * timestamp two minutes ahead in shared preferences. It then swaps the start layout for the
 * progress layout and launches CoolerProgressThread with the activity's current temperature. The
 * queued tasks and the thread all act on the same activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import app.util.AppUtilsKt;
import com.melbeto.phonecleaner.ui.CPUCoolerActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ads.AdViewUtils;
import app.ui.binding.AbstractCpuCoolerActivityBinding;

import java.util.Calendar;

/**
 * Schedules the cooling steps, starts the cooler icon animation, stores the
 * next allowed cooler time and switches to the progress layout.
 * Used in [CPUCoolerActivity].
 */
public final class CpuCoolerStartCallback implements AnalyticsManager.Task {
    
    public CpuCoolerStartCallback(CPUCoolerActivity activity) {
        this.activity = activity;
    }
    
    public final CPUCoolerActivity activity;
    
    @Override
    public final void run() {
        CPUCoolerActivity a = this.activity;
        int INITIAL_COUNT = CPUCoolerActivity.INITIAL_COUNT;
        Intrinsics.checkNotNullParameter(a, "this$0");
        // The tasks are queued before anything else. The snowflake steps fire at 1500, 2500, 5500,
        // 6500 and 7000 ms, and the other tasks take the remaining half-second marks from 0 to
        // 6000 ms.
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task) (new CpuCoolerRefreshListenerD(a)), 0L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerCallbackFive(a)), 500L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerCallbackTwo(a)), 1000L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerStepOneCallback(a)), 1500L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerCallbackThree(a)), 2000L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerStepTwoCallback(a)), 2500L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerCallbackOne(a)), 3000L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerCallbackFour(a)), 3500L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerRefreshListenerB(a)), 4000L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerRefreshListenerC(a)), 4500L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerRefreshListenerF(a)), 5000L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerStepFourCallback(a)), 5500L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerRefreshListenerA(a)), 6000L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerStepThreeCallback(a)), 6500L);
        AnalyticsManager.getInstance().schedule((AnalyticsManager.Task)(new CpuCoolerStepFiveCallback(a)), 7000L);
        AnimationSet set = new AnimationSet(true);
        // The scale grows from 1x to 3x around the view's own centre (0.5, 0.5 relative to
        // itself), while the alpha goes from fully opaque to half.
        ScaleAnimation scale = new ScaleAnimation(1.0F, 3.0F, 1.0F, 3.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.5F);
        scale.setDuration(1500L);
        scale.setRepeatCount(Animation.INFINITE);
        alpha.setRepeatCount(Animation.INFINITE);
        set.setDuration(1500L);
        set.setRepeatCount(20);
        set.addAnimation((Animation)scale);
        set.addAnimation((Animation)alpha);
        AbstractCpuCoolerActivityBinding binding = a.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        binding.mCpuCooler.animIcon1.startAnimation((Animation)set);
        set.setAnimationListener(new NoOpAnimationListener());
        // The stored value is the current wall-clock time plus 120000 ms; for a start at time t ms
        // it stores t + 120000.
        long nextCoolerTime = Calendar.getInstance().getTimeInMillis();
        long coolDown = 120000;
        nextCoolerTime += coolDown;
        // If nothing has created the preferences yet, they are created from the app context, so
        // the edit below has a store to write to.
        if(AppUtilsKt.preferences == null) {
            AppUtilsKt.initPreferences(AppUtilsKt.appContext);
        }

        SharedPreferences.Editor editor = AppUtilsKt.preferences.edit();
        editor.putLong("SHARE_CPU_COOLER", nextCoolerTime);
        // commit writes synchronously, so the timestamp is stored before the layouts switch.
        editor.commit();
        binding = a.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            // The start layout is hidden before the progress layout is shown with animation, so
            // the two do not appear together.
            RelativeLayout layout = binding.mLayoutA;
            Intrinsics.checkNotNullExpressionValue(layout, "mBinding.rlCpuCooler");
            AdViewUtils.hideView(layout);
            binding = a.binding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                layout = binding.mLayoutC;
                Intrinsics.checkNotNullExpressionValue(layout, "mBinding.rlCpuCoolerProcess");
                AdViewUtils.showWithAnimation(layout);
                // The total run time is 2000 + 7000 = 9000 ms. Divided into 10 steps, that gives a
                // 900 ms interval, which is handed to CoolerProgressThread together with the
                // literal 10.
                long duration = 2000;
                duration += 7000L;
                long steps = 10L;
                long interval = duration / steps;
                // The thread gets an IntRef holding a copy of the activity's temperature, so
                // changes through it do not touch the activity field.
                Ref.IntRef temperature = new Ref.IntRef();
                temperature.element = a.temperature;
                (new CoolerProgressThread(10, interval, a, temperature)).start();
            }
        }
    }
}
