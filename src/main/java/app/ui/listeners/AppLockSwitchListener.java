/*
 * Switch listener that keeps the lock on/off state in step. On each change it sets switchOnOff,
 * saves the value under KEY_ON_OFF_LOCK_APP, and calls toggleLockService with it. If mBinding is
 * not yet set, it throws UninitializedPropertyAccessException before anything is saved.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.ui.binding.AppListBinding;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppLockActivity activity;

    public AppLockSwitchListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        AppLockActivity activity = AppLockSwitchListener.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppListBinding mBinding = activity.mBinding;
        if (mBinding != null) {
            mBinding.switchOnOff.setChecked(b);
            // The value is saved before the service is toggled, so the preference already holds
            // the new value when toggleLockService runs.
            AppUtilsKt.setPreferenceBoolean("KEY_ON_OFF_LOCK_APP", b);
            AppLockActivity appLockActivity = activity;
            appLockActivity.toggleLockService(b);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
