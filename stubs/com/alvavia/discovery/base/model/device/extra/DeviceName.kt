// Stands in for the discovery library's DeviceName (com.alvavia.discovery.base.model.device.extra), which the first commit lacks.
package com.alvavia.discovery.base.model.device.extra

import com.alvavia.discovery.base.model.device.ExtraValue

data class DeviceName(val value: String) : ExtraValue
