/*
 * Process-wide holder for one nullable PowerManager wake lock shared between callers.
 */
package app.wakelock

import android.os.PowerManager

object WakeLockHolder {
    var wakeLock: PowerManager.WakeLock? = null
}
