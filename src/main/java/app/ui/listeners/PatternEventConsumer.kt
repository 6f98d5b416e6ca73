/*
 * Consumes the compound events of an Rx pattern lock view and writes one info line per event type
 * under the "AppLockActivity" tag. The event arrives as Any and is cast to
 * PatternLockCompoundEvent, which throws for any other type. An eventType outside the four handled
 * constants writes nothing.
 */
package app.ui.listeners

import com.andrognito.rxpatternlockview.events.PatternLockCompoundEvent
import com.melbeto.phonecleaner.ui.AppLockActivity
import io.reactivex.functions.Consumer
import common.utils.AppLog

/**
 * Logs each pattern event, without the drawn pattern.
 */
internal class PatternEventConsumer(private val activity: AppLockActivity) : Consumer<Any> {
    override fun accept(patternEvent: Any) {
        // After this cast Kotlin smart-casts patternEvent, so eventType can be read below without
        // another cast.
        patternEvent as PatternLockCompoundEvent

        when (patternEvent.eventType) {
            PatternLockCompoundEvent.EVENT_STARTED -> {
                AppLog.info("AppLockActivity", "Pattern drawing started")
            }

            PatternLockCompoundEvent.EVENT_PROGRESS -> {
                AppLog.info(
                    "AppLockActivity",
                    "Pattern progress"
                )
            }

            PatternLockCompoundEvent.EVENT_COMPLETE -> {
                AppLog.info(
                    "AppLockActivity",
                    "Pattern complete"
                )
            }

            PatternLockCompoundEvent.EVENT_CLEARED -> {
                AppLog.info("AppLockActivity", "Pattern has been cleared")
            }
        }
    }
}
