package com.melbeto.phonecleaner.models.ad_house

import com.google.gson.annotations.SerializedName

/** The remote list of in-house promoted apps. */
data class AdHouseResponse(@SerializedName("data") val data: List<AdHouse>? = null)
