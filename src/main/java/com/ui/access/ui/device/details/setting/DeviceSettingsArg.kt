/*
 * Parcelable option holding a key, a nullable label and its checked state for single-choice
 * screens.
 */
package com.ui.access.ui.device.details.setting

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceSettingsArg(
    val key: String,
    val value: String?,
    val isCheck: Boolean = false, //用于单选界面选中状态
) : Parcelable
