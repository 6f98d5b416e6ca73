/*
 * Implements all three Animation.AnimationListener callbacks with empty bodies, so attaching it
 * reacts to no animation event.
 */
package app.ui.listeners

import android.view.animation.Animation

class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }
}
