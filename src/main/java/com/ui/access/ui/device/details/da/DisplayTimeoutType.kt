/*
 * Converts a display timeout setting between device config strings and slider positions.
 */
package com.ui.access.ui.device.details.da

import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

@Keep
sealed class DisplayTimeoutType(val value: String, val sliderIndex: Int = 0) {
    data object DisplayTimeout15S : DisplayTimeoutType("15")
    data object DisplayTimeout30S : DisplayTimeoutType("30", 1)
    data object DisplayTimeout60S : DisplayTimeoutType("60", 2)
    data object AutoDisplayTimeout : DisplayTimeoutType("auto")

    companion object {
        fun fetchDisplayTimeoutType(device: Device, config: DeviceConfig?): DisplayTimeoutType? {
            // Devices without auto screen off support get null, while a missing config or
            // unrecognised value maps to auto.
            if (device.supportAutoScreenOff().not()) return null
            return when (config?.value) {
                "15" -> DisplayTimeout15S
                "30" -> DisplayTimeout30S
                "60" -> DisplayTimeout60S
                else -> AutoDisplayTimeout
            }
        }

        fun fetchDisplayTimeoutType(sliderIndex: Int): DisplayTimeoutType {
            return when (sliderIndex) {
                0 -> DisplayTimeout15S
                1 -> DisplayTimeout30S
                2 -> DisplayTimeout60S
                else -> DisplayTimeout15S
            }
        }
    }
}
