/*
 * Parcelable argument pairing a non-null device with a door id; neither field has a default.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MultiDoorDeviceArg(
    val device: Device,
    val doorId: String
) : Parcelable
