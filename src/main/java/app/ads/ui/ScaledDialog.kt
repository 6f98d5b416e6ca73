/*
 * Base dialog with no title bar and a transparent window background; setViewSize scales a view to
 * the screen width.
 */
package app.ads.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import app.util.AppUtilsKt.getSystemDisplayMetrics
import com.melbeto.phonecleaner.R

open class ScaledDialog(context: Context) :
    Dialog(context, R.style.ThemeDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Width is screen width × baseWidth / 1080, using integer division. Height keeps the
     * baseWidth:baseHeight ratio, or equals the width when baseHeight is 0. Example: a 720 px
     * screen with 540 and 270 gives 360×180.
     */
    fun setViewSize(view: View, baseWidth: Int,
                    baseHeight: Int = 0) {
        val displayMetrics = getSystemDisplayMetrics()
        val realWidth = displayMetrics.widthPixels * baseWidth / 1080
        val realHeight = if (baseHeight == 0) realWidth
        else realWidth * baseHeight / baseWidth
        val layoutParams = view.layoutParams
        layoutParams.width = realWidth
        layoutParams.height = realHeight
    }
}
