/*
 * Touch listener for a change-password popup item. On any touch it marks the activity as changing
 * its pattern, closes the popup, and runs the supplied callback. All three captured values are
 * null-checked first, so a null throws before any state changes.
 */
package app.ui.listeners;

import ui.listener.DialogClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.melbeto.phonecleaner.ui.AppLockActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordTouchListener implements DialogClickListener {
    public final AppLockActivity activity;
    /**
     * Callback run last, after the popup has been dismissed.
     */
    public final Function0<Unit> onChangePassword;
    public final PopupWindow popupWindow;

    public ChangePasswordTouchListener(AppLockActivity activity, PopupWindow popupWindow, Function0<Unit> onChangePassword) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.onChangePassword = onChangePassword;
    }

    @Override
    public final void onClick(View view, MotionEvent motionEvent) {
        AppLockActivity activity = ChangePasswordTouchListener.this.activity;
        PopupWindow popupWindow = this.popupWindow;
        Function0<Unit> onChangePassword = ChangePasswordTouchListener.this.onChangePassword;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(onChangePassword, "$onClickChangePassword");
        // Set before the popup closes and the callback runs, so the callback already sees
        // changingPattern as true.
        activity.changingPattern = true;
        popupWindow.dismiss();
        onChangePassword.invoke();
    }
}
