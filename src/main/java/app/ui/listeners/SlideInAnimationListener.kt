package app.ui.listeners

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.melbeto.phonecleaner.ui.PhoneCleanActivity

class SlideInAnimationListener(
    private val activity: PhoneCleanActivity,
    private val slideAnimation: TranslateAnimation
) : Animation.AnimationListener {
    /**
     * When this animation ends, ivLine starts slideAnimation, so the slides run one after
     * another.
     */
    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.phoneCleanLayout.ivLine.startAnimation(slideAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
