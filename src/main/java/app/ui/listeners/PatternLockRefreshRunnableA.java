/*
 * Runnable that resets the drawn pattern when run. It reads mBinding at that moment and throws
 * UninitializedPropertyAccessException if it has not been set yet.
 */
package app.ui.listeners;

import app.ui.binding.AppListBinding;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls clearPattern() on the pattern view inside the activity's password layout.
 */
public final class PatternLockRefreshRunnableA implements Runnable {
    public final AppLockActivity activity;

    public PatternLockRefreshRunnableA(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLockActivity activity = PatternLockRefreshRunnableA.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppListBinding mBinding = activity.mBinding;
        if (mBinding != null) {
            // Reaches the pattern view through the binding's getters rather than through
            // findViewById.
            mBinding.getPasswordLayout().getPatternLockView().clearPattern();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
