package app.ui.listeners

import android.annotation.SuppressLint
import com.melbeto.phonecleaner.ui.PhoneCleanActivity
import kotlin.jvm.internal.Ref

class CleanProgressThread(
    targetProgress: Int,
    private val delayMillis: Long,
    private val activity: PhoneCleanActivity
) : Thread() {

    @SuppressLint("SetTextI18n")
    override fun run() {
        // The counter starts at 0 and the loop posts exactly 100 PhoneCleanPercentRunnables, so
        // the UI thread brings it to 100 once.
        val progress = Ref.IntRef()
        for (step in 1..100) {
            try {
                sleep(delayMillis)
                activity.runOnUiThread(PhoneCleanPercentRunnable(progress, activity))
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
