/*
 * Asks the user to confirm a delete. OK dismisses the dialog and then runs onClickDeleteFile;
 * cancel only dismisses.
 */
package app.ui.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ads.ui.ScaledDialog
import ui.listener.DialogClickListener
import app.util.attachTouchHandler
import com.melbeto.phonecleaner.R

/**
 * Confirmation dialog for deleting selected files.
 */
class DeleteFileDialog(
    context: Context,
    private val onClickDeleteFile: () -> Unit
) : ScaledDialog(context), DialogClickListener {

    init {
        setContentView(R.layout.dialog_delete_file)
        // The back key can't cancel it, so it ends through one of its two buttons.
        setCancelable(false)

        findViewById<TextView>(R.id.btn_dialog_ok_delete).attachTouchHandler(this)

        findViewById<TextView>(R.id.btn_dialog_cancel_delete).attachTouchHandler(this)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btn_dialog_ok_delete -> {
                // The dialog is dismissed first, so it is already closing when the delete callback
                // runs.
                dismiss()
                onClickDeleteFile.invoke()
            }
            R.id.btn_dialog_cancel_delete -> dismiss()
        }
    }
}
