// Stands in for the discovery library's DeviceState (com.alvavia.discovery.base.model.device.extra), which the first commit lacks.
package com.alvavia.discovery.base.model.device.extra

import com.alvavia.discovery.base.model.device.ExtraValue

enum class DeviceState : ExtraValue {
    NORMAL,
    RECOVERY,
    FACTORY_DEFAULT
}
