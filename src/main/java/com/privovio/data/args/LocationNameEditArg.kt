package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 位置编辑

 */
@Keep
@Parcelize
data class LocationNameEditArg(var title: String = "", var name: String, var uniqueId: String = "", var canEmpty: Boolean = false, var existNames: List<String> = listOf()) : Parcelable
