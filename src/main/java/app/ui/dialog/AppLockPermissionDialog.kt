/*
 * Shows a dialog that can't be cancelled, with an overlay-permission row, a usage-data row and a
 * close icon. All three send their touches through onClick, which picks one of the three
 * constructor callbacks by view id. The dialog never dismisses itself, so closing it is left to
 * onClickClose. The owner calls updatePermissionViews after checking permissions, to hide rows
 * whose permission is already granted.
 */
package app.ui.dialog

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ads.AdViewUtils
import app.ads.ui.ScaledDialog
import app.ui.binding.PermissionBinding
import ui.listener.DialogClickListener
import app.util.attachTouchHandler
import com.melbeto.phonecleaner.R

/**
 * Permission dialog for app lock related permissions.
 */
class AppLockPermissionDialog(
    context: Context,
    private val onClickClose: () -> Unit,
    private val onClickPermissionOverlay: () -> Unit,
    private val onClickPermissionData: () -> Unit
) : ScaledDialog(context), DialogClickListener {

    lateinit var mBinding: PermissionBinding

    init {
        mBinding = PermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)

        // Neither the back key nor an outside tap closes the dialog, so the close icon's callback
        // is the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding.llPermissionOverlay.attachTouchHandler(this)

        mBinding.llPermissionData.attachTouchHandler(this)

        mBinding.closeImage.attachTouchHandler(this)

        // Below API 23 (M) the overlay row is hidden as soon as the dialog is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AdViewUtils.hideView(mBinding.llPermissionOverlay)
        }
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        // A null view or any id not listed falls through and does nothing.
        when (view?.id) {
            R.id.iv_close -> {
                onClickClose.invoke()
            }
            R.id.ll_permission_overlay -> {
                onClickPermissionOverlay.invoke()
            }
            R.id.ll_permission_data -> {
                onClickPermissionData.invoke()
            }
        }
    }

    /**
     * This only hides rows. Passing false never shows a row again, so once a row is hidden it
     * stays hidden for the life of this dialog.
     */
    fun updatePermissionViews(hasOverlayPermission: Boolean, hasUsagePermission: Boolean) {
        if (hasOverlayPermission) {
            AdViewUtils.hideView(mBinding.llPermissionOverlay)
        }
        if (hasUsagePermission) {
            AdViewUtils.hideView(mBinding.llPermissionData)
        }
    }
}
