package app.ui.listeners

import android.view.animation.Animation
import app.ads.AdViewUtils
import com.melbeto.phonecleaner.ui.PhoneBoosterActivity

/**
 * Swaps the phone booster's in-progress panel for its completion panel once the animation ends.
 */
class BoosterCompleteListener(private val activity: PhoneBoosterActivity) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        AdViewUtils.hideView(activity.mBinding.rlCpuCoolerProcess)
        AdViewUtils.showWithAnimation(activity.mBinding.rlCpuCoolerComplete)
    }

    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
}
