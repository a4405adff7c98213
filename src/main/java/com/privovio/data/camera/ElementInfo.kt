/*
 * Base type for catalog element descriptions: a type string, an optional catalog product and GUID
 * set, and a shared unknown label.
 */
package com.privovio.data.camera

import com.ui.devicecatalog.UbiquitiProduct
import java.util.UUID

abstract class ElementInfo {
    abstract val type: String

    abstract val product: UbiquitiProduct?

    abstract val guid: Set<UUID>?

    companion object {
        val unknownDeviceLabel = "Unknown"
    }
}
