package com.melbeto.phonecleaner.models

import com.google.gson.annotations.SerializedName

/** Remote switches for main-menu functions; "0" shows the more-apps entry in place of virus clean. */
data class HideFunctionModel(@SerializedName("virus_clean") val virusClean: String? = null)
