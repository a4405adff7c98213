// Stands in for the discovery library's PrimaryHwAddress (com.alvavia.discovery.base.model.device.extra), which the first commit lacks.
package com.alvavia.discovery.base.model.device.extra

import com.alvavia.discovery.base.model.device.ExtraValue

/**
 * The device's main 6-byte hardware (MAC) address.
 */
class PrimaryHwAddress(val hwAddress: ByteArray) : ExtraValue
