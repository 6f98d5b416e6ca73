package app.ui.listeners

import android.content.Intent
import androidx.lifecycle.viewModelScope
import applock.viewmodel.ClickLockAppCoroutine
import applock.viewmodel.InsertAppCoroutine
import com.melbeto.phonecleaner.models.AppModel
import com.melbeto.phonecleaner.ui.AppLockActivity
import kotlinx.coroutines.launch

/** Toggles the lock state for an app and launches viewmodel work.  */
class ToggleAppLockAction(private val activity: AppLockActivity) : (AppModel, Int) -> Unit {

    override fun invoke(obj: AppModel, position: Int) {
        val viewModel = activity.viewModel

        // A locked app is inserted on the background dispatcher; otherwise ClickLockAppCoroutine
        // runs on defaultScope. The reload broadcast goes out once the table is written.
        if (obj.isLock) {
            viewModel.viewModelScope.launch(viewModel.backgroundDispatcher) {
                InsertAppCoroutine(viewModel, obj).run()
                activity.sendBroadcast(Intent("LOCKEDAPP"))
            }
        } else {
            viewModel.defaultScope.launch {
                ClickLockAppCoroutine(viewModel, obj).run()
                activity.sendBroadcast(Intent("LOCKEDAPP"))
            }
        }

        // Toggling any app also turns the master switch on.
        if (!activity.mBinding.switchOnOff.isChecked) {
            activity.mBinding.switchOnOff.isChecked = true
        }
    }
}
