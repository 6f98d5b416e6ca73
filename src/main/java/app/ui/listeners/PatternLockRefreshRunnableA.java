package app.ui.listeners;

import app.ui.binding.AppListBinding;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import j.m.b.j_2;

/**
 * Calls k() on the pattern view inside the activity's password layout.
 */
public final class PatternLockRefreshRunnableA implements Runnable {
    public final AppLockActivity activity;

    public PatternLockRefreshRunnableA(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLockActivity activity = PatternLockRefreshRunnableA.this.activity;
        j_2.d(activity, "this$0");
        AppListBinding mBinding = activity.binding;
        if (mBinding != null) {
            mBinding.passwordLayout.contentLayout.k();
        } else {
            // Reached only while the binding is null. Nothing is refreshed then.
            j_2.g("mBinding");
            throw null;
        }
    }
}
