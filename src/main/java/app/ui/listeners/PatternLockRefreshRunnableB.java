package app.ui.listeners;

import app.ui.binding.AppListBinding;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import j.m.b.j_2;

public final class PatternLockRefreshRunnableB implements Runnable {
    public final AppLockActivity activity;

    public PatternLockRefreshRunnableB(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLockActivity activity = PatternLockRefreshRunnableB.this.activity;
        j_2.d(activity, "this$0");
        AppListBinding mBinding = activity.binding;
        if (mBinding != null) {
            mBinding.passwordLayout.contentLayout.k();
        } else {
            j_2.g("mBinding");
            throw null;
        }
    }
}
