package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import kotlinx.parcelize.Parcelize

/**
 * 位置

 */
@Keep
@Parcelize
data class LocationArgs @JvmOverloads constructor(val device: Device? = null, val deviceExtensions: List<DeviceExtensionsExtras> = listOf())  : Parcelable
