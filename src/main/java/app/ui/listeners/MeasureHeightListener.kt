/*
 * Records the banner layout's measured height in activity.layoutHeight after a layout pass. The
 * listener removes itself first, so it fires only once.
 */
package app.ui.listeners

import android.view.ViewTreeObserver
import com.melbeto.phonecleaner.ui.MainActivity

class MeasureHeightListener(val activity: MainActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.mBinding.mBannerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.layoutHeight =
            activity.mBinding.mBannerLayout.measuredHeight
    }

}
