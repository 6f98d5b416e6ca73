/*
 * On each animation frame, sets the banner layout's height to the animator's value and requests a
 * layout. The animator must produce Int values, or the cast throws.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.melbeto.phonecleaner.ui.MainActivity

class HeightAnimatorListener(val activity: MainActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        activity.mBinding.mBannerLayout.layoutParams.height = animatedValue
        activity.mBinding.mBannerLayout.requestLayout()
    }
}
