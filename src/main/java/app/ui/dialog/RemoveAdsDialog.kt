/*
 * Shows a remove-ads confirmation whose touch handler is this dialog itself. onClick reacts only
 * to the view with id btn_remove_ads: it calls the listener's onConfirm first and then dismisses;
 * touches on any other view are ignored.
 */
package app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ads.ui.ScaledDialog
import app.ads.setViewSize
import app.ui.binding.AbstractRemoveAdsBinding
import com.melbeto.phonecleaner.R
import app.util.attachTouchHandler
import ui.listener.DialogClickListener

class RemoveAdsDialog(
    activity: Activity
) : ScaledDialog(activity), DialogClickListener {

    lateinit var binding: AbstractRemoveAdsBinding

    init {
        binding = AbstractRemoveAdsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.mTitleText.attachTouchHandler(this)
        binding.mImageView.setViewSize(640, 480)
    }

    abstract class RemoveAdsListener {
        abstract fun onConfirm()
    }

    /**
     * When null, the confirm tap just dismisses the dialog.
     */
    var listener: RemoveAdsListener? = null
    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.btn_remove_ads -> {
                listener?.onConfirm()
                dismiss()
            }
        }
    }

}
