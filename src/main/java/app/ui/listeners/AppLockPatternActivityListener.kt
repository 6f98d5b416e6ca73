/*
 * Handles patterns drawn in AppLockActivity, using one of two modes chosen by
 * activity.changingPattern. Each mode asks for a pattern and then for the same pattern again.
 * Change mode keeps the first drawing in "KEY_PATTERN_CHANGE" and copies it to "KEY_PATTERN" only
 * after a matching second drawing. Setup mode writes the first drawing straight to "KEY_PATTERN".
 * On a match the prompts and the setup container are hidden and the pattern is saved. On a
 * mismatch either the first drawing is stored or a wrong-pattern message appears, and after 500 ms
 * a refresh runnable runs.
 */
package app.ui.listeners

import android.os.Handler
import app.ads.AdViewUtils
import app.util.AppUtilsKt.getPreferenceString
import app.util.AppUtilsKt.patternToString
import app.util.AppUtilsKt.setPreferenceString
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.ui.AppLockActivity

internal class AppLockPatternActivityListener(
    private val activity: AppLockActivity,
    private val patternView: PatternLockView
) : PatternLockViewListener {
    override fun onStarted() {}

    /**
     * Shows both prompt lines as soon as drawing starts, including lines that a previous match
     * hid.
     */
    override fun onProgress(pattern: List<PatternLockView.Dot>) {
        activity.mBinding.passwordLayout.run {
            AdViewUtils.showView(this.tvPassword)
            AdViewUtils.showView(this.tvPasswordAgain)
        }
    }

    override fun onComplete(pattern: List<PatternLockView.Dot>) {
        // Change mode never reads the current "KEY_PATTERN" here; it compares only against the
        // candidate held in "KEY_PATTERN_CHANGE".
        if (activity.changingPattern) {
            val truePass = getPreferenceString("KEY_PATTERN_CHANGE", "")
            val isTrue = truePass == patternToString(
                activity.mBinding.passwordLayout.patternLockView, pattern
            )

            // Example: the user draws P while the slot is unset, so P is stored; drawing P again
            // matches and saves it, while drawing Q instead shows the wrong-pattern message and
            // the slot keeps P.
            if (isTrue) {
                activity.mBinding.passwordLayout.run {
                    AdViewUtils.hideView(this.tvPassword)
                    AdViewUtils.hideView(this.tvPasswordAgain)

                    // The prompt text is reset while hidden, so the next time it appears it reads
                    // as the default draw prompt, not as an earlier create or wrong message.
                    this.tvPassword.text =
                        patternView.resources.getString(R.string.text_draw_pattern)
                }

                AdViewUtils.hideView(activity.mBinding.rlContainerSetupPassword)

                // Save new pattern
                setPreferenceString(
                    "KEY_PATTERN", patternToString(
                        activity.mBinding.passwordLayout.patternLockView, pattern
                    )
                )
                // Resetting the slot makes the next change start again from its first step.
                setPreferenceString("KEY_PATTERN_CHANGE", "")
                activity.mBinding.passwordLayout.patternLockView.clearPattern()

                return
            } else {
                // An unset slot reads back as the default, so this first drawing becomes the
                // candidate and the prompts ask the user to repeat it.
                if (getPreferenceString("KEY_PATTERN_CHANGE", "") == "") {
                    setPreferenceString("KEY_PATTERN_CHANGE", patternToString(
                        activity.mBinding.passwordLayout.patternLockView, pattern
                    ))

                    activity.mBinding.passwordLayout.run {
                        this.tvPassword.text =
                            patternView.resources.getString(R.string.text_create_pattern)

                        this.tvPasswordAgain.text =
                            patternView.resources.getString(R.string.text_again)
                    }

                } else {
                    // The slot already holds a candidate that this drawing did not match; the
                    // candidate is kept, so the user must draw the first pattern again.
                    activity.mBinding.passwordLayout.run {
                        this.tvPassword.text =
                            patternView.resources.getString(R.string.text_pattern_wrong)
                        AdViewUtils.showView(this.tvPasswordAgain)
                    }
                }

                val handler = Handler()
                // Reached only when the patterns differ, since a match returns above; the message
                // stays up for 500 ms before PatternLockRefreshRunnableA runs on this thread's
                // Looper.
                handler.postDelayed(PatternLockRefreshRunnableA(activity), 500)
            }
        } else {
            // Setup mode compares against "KEY_PATTERN" itself. A stored pattern is checked here,
            // and a freshly written first drawing is confirmed by a second matching one.
            val truePass = getPreferenceString("KEY_PATTERN", "")
            val isTrue = truePass == patternToString(
                activity.mBinding.passwordLayout.patternLockView, pattern
            )

            if (isTrue) {
                activity.mBinding.passwordLayout.run {
                    AdViewUtils.hideView(this.tvPassword)
                    AdViewUtils.hideView(this.tvPasswordAgain)

                    this.tvPassword.text =
                        patternView.resources.getString(R.string.text_draw_pattern)
                }

                AdViewUtils.hideView(activity.mBinding.rlContainerSetupPassword)

                // Save pattern
                setPreferenceString(
                    "KEY_PATTERN", patternToString(
                        activity.mBinding.passwordLayout.patternLockView, pattern
                    )
                )
                // The drawing is cleared after a match so the view is empty when it is shown
                // again; the mismatch paths leave clearing to the refresh runnable.
                activity.mBinding.passwordLayout.patternLockView.clearPattern()

                return
            } else {
                if (getPreferenceString("KEY_PATTERN", "") == "") {
                    // Unlike change mode, the first drawing goes straight into "KEY_PATTERN", so
                    // it is stored before it has been confirmed.
                    setPreferenceString("KEY_PATTERN", patternToString(
                        activity.mBinding.passwordLayout.patternLockView, pattern
                    ))

                    activity.mBinding.passwordLayout.run {
                        this.tvPassword.text =
                            patternView.resources.getString(R.string.text_create_pattern)

                        this.tvPasswordAgain.text =
                            patternView.resources.getString(R.string.text_again)
                    }

                } else {
                    activity.mBinding.passwordLayout.run {
                        this.tvPassword.text =
                            patternView.resources.getString(R.string.text_pattern_wrong)
                        AdViewUtils.showView(this.tvPasswordAgain)
                    }
                }

                val handler = Handler()
                // This is the setup-mode counterpart of the delayed refresh above, using
                // PatternLockRefreshRunnableB.
                handler.postDelayed(PatternLockRefreshRunnableB(activity), 500)
            }

        }


    }

    override fun onCleared() {}
}
