/*
 * Checks a pattern drawn on the lock service's overlay against the saved one, then either unlocks
 * the foreground app or shows an error and schedules a reset. patternToString turns the dots into
 * a string, which is compared with the "KEY_PATTERN" preference. On a match the service stores the
 * foreground package as unlockMode, sets patternState to 0, hides the ad container, clears the
 * drawing and pushes the layout to the window manager.
 */
package app.lock.service

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.AdViewUtils
import app.util.AppUtilsKt.getPreferenceString
import app.util.AppUtilsKt.patternToString
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.services.AppLockService

internal class AppLockPatternListener(private val service: AppLockService, private val view: View) : PatternLockViewListener {
    override fun onStarted() {}

    override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
        service.overlayView?.findViewById<TextView>(R.id.tv_pass_status)?.let {
            it.text = view.resources.getString(R.string.text_draw_pattern)
        }
    }

    override fun onComplete(pattern: List<PatternLockView.Dot>) {
        val truePass = getPreferenceString("KEY_PATTERN", "")
        val isTrue = truePass == patternToString(service.overlayView?.findViewById(R.id.pattern_lock_view), pattern)

        if (isTrue) {
            // unlockMode keeps the package that was just unlocked, so the service can tell which
            // app the user has already passed.
            service.unlockMode = service.foregroundPackage
            service.patternState = 0
            service.overlayView?.findViewById<RelativeLayout>(R.id.rl_container)?.apply {
                AdViewUtils.hideView(this)
            }
            service.overlayView?.findViewById<PatternLockView>(R.id.pattern_lock_view)?.apply {
                clearPattern()
            }
            // The overlay is a window owned by the window manager, so the hidden container and the
            // cleared pattern only show up once its layout is applied again with
            // service.layoutParams.
            service.windowManager?.updateViewLayout(service.overlayView, service.layoutParams)
            return
        }

        service.overlayView?.findViewById<TextView>(R.id.tv_pass_status)?.let {
            it.text = view.resources.getString(R.string.text_pattern_wrong)
        }

        // Handler() binds to the calling thread's Looper, so AppLockServiceRunnable runs on that
        // thread after 500 ms and the wrong-pattern message stays up until then.
        val handler = Handler()
        handler.postDelayed(AppLockServiceRunnable(service), 500)
    }

    override fun onCleared() {}
}
