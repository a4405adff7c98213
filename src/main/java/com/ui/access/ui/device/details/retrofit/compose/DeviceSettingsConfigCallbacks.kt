/*
 * Reports settings edits as string key and value pairs, and taps on info items carrying
 * InfoChooseData.
 */
package com.ui.access.ui.device.details.retrofit.compose

import com.ui.access.ui.device.details.retrofit.InfoChooseData

interface DeviceSettingsConfigCallbacks {
    fun onSettingsConfigChanged(key: String, value: String)

    fun onSettingsConfigInfoClicked(data: InfoChooseData)
}
