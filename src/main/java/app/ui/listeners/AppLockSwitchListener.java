package app.ui.listeners;

import android.widget.CompoundButton;

import app.ui.binding.AppListBinding;
import com.melbeto.phonecleaner.ui.AppLockActivity;
import j.m.b.j_2;

/**
 * Mirrors the switch state on the binding's switch, saves it under KEY_ON_OFF_LOCK_APP and passes
 * it to toggleLockService.
 */
public final class AppLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppLockActivity activity;

    public AppLockSwitchListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        AppLockActivity activity = AppLockSwitchListener.this.activity;
        int i = AppLockActivity.INITIAL_VALUE;
        j_2.d(activity, "this$0");
        AppListBinding mBinding = activity.binding;
        if (mBinding != null) {
            mBinding.switchOnOff.setChecked(b);
            d.b.j_2.N("KEY_ON_OFF_LOCK_APP", b);
            AppLockActivity appLockActivity = activity;
            appLockActivity.toggleLockService(b);
            return;
        }
        // Reached only while the activity's binding is null. Nothing is saved or toggled in that
        // case.
        j_2.g("mBinding");
        throw null;
    }
}
