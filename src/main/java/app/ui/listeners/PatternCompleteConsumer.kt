/*
 * Logs "Complete" for each pattern-complete event. The cast throws ClassCastException for any
 * other event type.
 */
package app.ui.listeners

import com.andrognito.rxpatternlockview.events.PatternLockCompleteEvent
import io.reactivex.functions.Consumer
import common.utils.AppLog

internal class PatternCompleteConsumer : Consumer<Any> {
    override fun accept(patternEvent: Any) {
        patternEvent as PatternLockCompleteEvent
        AppLog.info("AppLockActivity", "Complete")
    }
}
