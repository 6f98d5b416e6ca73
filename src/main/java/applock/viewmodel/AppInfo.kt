package applock.viewmodel

import android.graphics.drawable.Drawable

/**
 * An installed or launcher app as the cleaning tools and the app manager list it.
 */
class AppInfo {
    @JvmField
    var icon: Drawable? = null

    @JvmField
    var name: String? = null

    @JvmField
    var installTime: Long = 0
}
