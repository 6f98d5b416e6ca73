package com.melbeto.phonecleaner.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tutorial page: its picture and its text. */
data class IntroTutorial(@DrawableRes val image: Int, @StringRes val title: Int)
