/*
 * On each animation frame, sets the booster screen's icon to the given drawable and rotates it to
 * the animator's value in degrees. The animator must yield Float values, or the cast throws.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.melbeto.phonecleaner.ui.PhoneBoosterActivity

class RotateIconListener(
    val activity: PhoneBoosterActivity,
    val drawable: Drawable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        activity.mBinding.phoneLayout.ivIcon.setImageDrawable(drawable)
        activity.mBinding.phoneLayout.ivIcon.rotation = animatedValue
    }
}
