/*
 * A background thread that sleeps millis ms between steps and then posts a
 * CpuCoolerTemperatureRunnable to the UI thread. Each runnable shares one progress counter and the
 * caller's temp reference.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import com.melbeto.phonecleaner.ui.CPUCoolerActivity
import kotlin.jvm.internal.Ref

class CoolerProgressThread(
    index: Int,
    val millis: Long,
    val activity: CPUCoolerActivity,
    val temp: Ref.IntRef
) : Thread() {

    @SuppressLint("SetTextI18n")
    override fun run() {
        val progress = Ref.IntRef()
        // This thread never changes progress itself, so the loop ends only after the posted
        // runnables have raised it to 10. An interrupt is logged, and the loop keeps going.
        while (progress.element < 10) {
            try {
                sleep(millis)
                activity.runOnUiThread(CpuCoolerTemperatureRunnable(progress, temp, activity))
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }
}
