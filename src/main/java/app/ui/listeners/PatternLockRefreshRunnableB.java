/*
 * Runnable with the same effect as PatternLockRefreshRunnableA. When run, it clears the pattern on
 * the activity's password layout, throwing UninitializedPropertyAccessException if mBinding is
 * still unset.
 */
package app.ui.listeners;

import app.ui.binding.AppListBinding;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PatternLockRefreshRunnableB implements Runnable {
    public final AppLockActivity activity;

    public PatternLockRefreshRunnableB(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLockActivity activity = PatternLockRefreshRunnableB.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppListBinding mBinding = activity.mBinding;
        if (mBinding != null) {
            mBinding.getPasswordLayout().getPatternLockView().clearPattern();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
