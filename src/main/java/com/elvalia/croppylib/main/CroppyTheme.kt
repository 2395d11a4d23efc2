package com.elvalia.croppylib.main

import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

/** The crop screen's accent: the frame, its corners and the done button take this colour. */
@Parcelize
data class CroppyTheme(@ColorRes val accentColor: Int) : Parcelable
