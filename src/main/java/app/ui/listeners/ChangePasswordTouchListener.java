package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.melbeto.phonecleaner.ui.AppLockActivity;
import j.m.b.j_2;

/**
 * Touch handler for the change-password entry in a popup.
 */
public final class ChangePasswordTouchListener implements e.b.d_2 {
    public final AppLockActivity activity;
    public final j.m.a.a onChangePassword;
    public final PopupWindow popupWindow;

    public ChangePasswordTouchListener(AppLockActivity activity, PopupWindow popupWindow, j.m.a.a onChangePassword) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.onChangePassword = onChangePassword;
    }

    @Override
    public final void b(View view, MotionEvent motionEvent) {
        AppLockActivity activity = ChangePasswordTouchListener.this.activity;
        PopupWindow popupWindow = this.popupWindow;
        j.m.a.a onChangePassword = ChangePasswordTouchListener.this.onChangePassword;
        int initialValue = AppLockActivity.INITIAL_VALUE;
        j_2.d(activity, "this$0");
        j_2.d(popupWindow, "$popupWindow");
        j_2.d(onChangePassword, "$onClickChangePassword");
        // Set before the popup closes and the callback runs, so the callback already sees
        // hasPendingState as true.
        activity.hasPendingState = true;
        popupWindow.dismiss();
        onChangePassword.d();
    }
}
