package app.support

import android.app.Activity

/**
 * Steps of the scan animation on the clean and booster screens.
 */
object ProgressSteps {
    /**
     * Bound of the random item index for the step shown at [timeMs] on [activity]: the last index
     * of a list of [itemCount] items, so that `randomInt(0, bound)` always picks an item. Every step
     * gets the same bound; 8 items give 7.
     */
    @JvmStatic
    fun scheduleAt(itemCount: Int, activity: Activity, timeMs: Long): Int = itemCount - 1
}
