/*
 * Asks whether to stop the named app, with OK and cancel buttons routed to onClick through
 * attachTouchHandler. OK runs the onClickStop callback and then dismisses; cancel only dismisses.
 */
package app.ui.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ads.ui.ScaledDialog
import com.melbeto.phonecleaner.R
import app.util.attachTouchHandler
import ui.listener.DialogClickListener

class StopAppDialog(context: Context, val appName: String, val onClickStop: () -> Unit):
    ScaledDialog(context), DialogClickListener {
    init {
        setContentView(R.layout.dialog_stop_app)
        // Back presses and outside taps cannot close it, so one of the two buttons must be used.
        setCancelable(false)
        findViewById<TextView>(R.id.btn_dialog_ok_delete).attachTouchHandler(this)
        findViewById<TextView>(R.id.btn_dialog_cancel_delete).attachTouchHandler(this)
        // The label is the stop_process text, one space, then the app name.
        findViewById<TextView>(R.id.stop_process).text = this.context.getString(R.string.stop_process) + " " + appName
    }

    /**
     * A null view or any other id falls through without closing the dialog.
     */
    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btn_dialog_ok_delete -> {
                onClickStop()
               dismiss()
            }
            R.id.btn_dialog_cancel_delete -> {
                dismiss()
            }
        }
    }
}
