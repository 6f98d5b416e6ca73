package app.ads

import android.view.View

// The forms in which Kotlin code calls the view helpers of AdViewUtils (with the view as
// receiver); each hands on to the one Java function.

fun View.hideView() = AdViewUtils.hideView(this)

fun View.showView() = AdViewUtils.showView(this)

fun View.setViewSize(width: Int, height: Int = 0) = AdViewUtils.setViewSize(this, width, height)

fun View.setViewSizeDefaults(width: Int) = AdViewUtils.setViewSizeDefaults(this, width)
