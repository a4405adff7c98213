/*
 * Turns each wiring state into a DeviceConfig with key "wiring_state_" plus its name, value "on"
 * or "off", and the given device id.
 */
package com.privovio.basebusiness.extensions

import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceWiringstateBean

// 转换方法
fun List<DeviceWiringstateBean>.toDeviceConfigWiring(id: String?): List<DeviceConfig> {
    return this.map { wiringState ->
        DeviceConfig(
            key = "wiring_state_${wiringState.name}",
            value = if (wiringState.state) "on" else "off",
            type = "wiring_state",
            deviceId = id,
        )
    }
}
