/*
 * Overrides onAnimationEnd with an empty body, and the other callbacks keep the adapter's empty
 * defaults.
 */
package app.ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class NoOpAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {

    }
}
