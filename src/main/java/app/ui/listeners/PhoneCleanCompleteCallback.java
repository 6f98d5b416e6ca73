/*
 * Final step of the phone clean screen, scheduled by PhoneCleanPercentRunnable 3000 ms after its
 * counter reaches 100: it hides the clean container and then shows the completion container with
 * animation.
 */
package app.ui.listeners;

import android.widget.RelativeLayout;

import com.melbeto.phonecleaner.ui.PhoneCleanActivity;
import common.utils.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;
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
        PhoneCleanActivity a = this.activity;
        Intrinsics.checkNotNullParameter(a, "this$0");
        CleanScreenBaseBinding binding = a.binding;
        // A null binding throws the uninitialized-property exception, and neither layout changes.
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            // containerFirst is hidden before containerSecond is shown, so the two layouts do not
            // appear together.
            RelativeLayout layout = binding.containerFirst;
            Intrinsics.checkNotNullExpressionValue(layout, "mBinding.layoutClean");
            AdViewUtils.hideView(layout);
            // The binding is read again before the second layout; if it is null by then, the first
            // layout stays hidden and the second is not shown.
            binding = a.binding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                layout = binding.containerSecond;
                Intrinsics.checkNotNullExpressionValue(layout, "mBinding.rlBatteryComplete");
                AdViewUtils.showWithAnimation(layout);
            }
        }
    }
}
