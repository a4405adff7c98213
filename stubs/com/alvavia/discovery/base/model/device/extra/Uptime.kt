// Stands in for the discovery library's Uptime (com.alvavia.discovery.base.model.device.extra), which the first commit lacks.
package com.alvavia.discovery.base.model.device.extra

import com.alvavia.discovery.base.model.device.ExtraValue

/**
 * Seconds the device has been running, as it reported them.
 */
data class Uptime(val value: Int) : ExtraValue
