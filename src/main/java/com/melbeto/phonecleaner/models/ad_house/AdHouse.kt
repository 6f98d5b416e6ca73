package com.melbeto.phonecleaner.models.ad_house

import com.google.gson.annotations.SerializedName

/** An in-house promoted app: its name, store package and icon address. */
data class AdHouse(
    @SerializedName("app_name") val appName: String? = null,
    @SerializedName("app_package") val appPackage: String? = null,
    @SerializedName("app_icon_url") val appIconUrl: String? = null
)
