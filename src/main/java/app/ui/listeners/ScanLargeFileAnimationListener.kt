/*
 * Starts the stored TranslateAnimation on iconSecond whenever the observed animation ends and
 * ignores start and repeat events. When the observed and stored animations are the same object,
 * the result is an endless loop on that icon.
 */
package app.ui.listeners

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity

internal class ScanLargeFileAnimationListener(
    private val activity: ScanLargeFileActivity,
    private val animation: TranslateAnimation
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        activity.mBinding.iconSecond.startAnimation(this.animation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
