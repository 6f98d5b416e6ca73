/*
 * Handles a tap on an app's lock control. It flips that app's lock flag, shows the matching lock
 * icon in the row, and then reports the app and its current row index through the adapter's
 * onClickLock callback.
 */
package adapters;

import ui.listener.DialogClickListener;
import android.view.MotionEvent;
import android.view.View;

import com.melbeto.phonecleaner.R;
import app.util.AppUtilsKt;
import com.melbeto.phonecleaner.models.AppModel;

import kotlin.jvm.internal.Intrinsics;

public final class LockTouchListener implements DialogClickListener {

    public final AppModel appModel;

    public final AppLockAdapter owner;

    public final AppLockAdapter.AppLockViewHolder holder;

    public LockTouchListener(AppModel appModel, AppLockAdapter owner, AppLockAdapter.AppLockViewHolder holder) {
        this.appModel = appModel;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view, MotionEvent event) {
        AppModel appModel = this.appModel;
        AppLockAdapter owner = this.owner;
        AppLockAdapter.AppLockViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(appModel, "$obj");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // The flag is flipped before the icon is chosen, so the icon shows the new state: tapping
        // an unlocked app stores true and loads ic_lock_on.
        appModel.setLock(!appModel.isLock());
        if (appModel.isLock()) {
            AppUtilsKt.loadImageRes(owner.getContext(), holder.getBinding().getRoot().findViewById(R.id.iv_lock), R.drawable.ic_lock_on);
        } else {
            AppUtilsKt.loadImageRes(owner.getContext(), holder.getBinding().getRoot().findViewById(R.id.iv_lock), R.drawable.ic_lock_off);
        }
        // Unlike the model, the index is read at tap time from getAdapterPosition, so it reflects
        // where the row sits now.
        owner.getOnClickLock().invoke(appModel, holder.getAdapterPosition());
    }
}
