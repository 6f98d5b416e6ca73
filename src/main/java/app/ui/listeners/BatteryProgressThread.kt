package app.ui.listeners

import android.annotation.SuppressLint
import com.melbeto.phonecleaner.ui.BatterySaveActivity
import kotlin.jvm.internal.Ref

class BatteryProgressThread(
    index: Int,
    val millis: Long,
    val activity: BatterySaveActivity
) : Thread() {

    /**
     * Posts a percent update to the UI thread every millis ms.
     */
    @SuppressLint("SetTextI18n")
    override fun run() {
        val progress = Ref.IntRef()
        // Posts exactly 100 runnables, so progress ends at 100. The same IntRef goes to every
        // runnable.
        for (step in 1..100) {
            try {
                sleep(millis)
                activity.runOnUiThread(BatteryPercentRunnable(progress, activity))
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }
}
