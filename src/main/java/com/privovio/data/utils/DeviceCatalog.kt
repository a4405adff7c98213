/*
 * Finds the UbiquitiProduct catalog entry that matches a device's GUID or type string.
 */
package com.privovio.data.utils

import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.product

import java.util.UUID

object DeviceCatalog {
    fun getUiProduct(deviceType: String?, guid: String?): UbiquitiProduct? {
        // A guid that does not parse as a UUID becomes null instead of throwing an exception.
        val uuidGuid = guid?.let { runCatching { UUID.fromString(it) }.getOrNull() }
        // Lookup runs in this order. First it looks for an entry whose GUID list contains the
        // parsed UUID. If there is none and the type is non-empty, it looks for an entry whose
        // nameAbbrev or fallback list equals the type. It then repeats that check with spaces
        // replaced by hyphens, so "A B" is tried as "A-B". The result is null when nothing
        // matches.
        return UbiquitiProduct.entries.firstOrNull { it.product?.guid.orEmpty().contains(uuidGuid) }
            ?: deviceType?.takeIf { it.isNotEmpty() }?.let { deviceType ->
                UbiquitiProduct.entries.firstOrNull { it.product?.nameAbbrev == deviceType || it.product?.lookup?.fallbacks.orEmpty().contains(deviceType) }
                    ?: deviceType.replace(" ", "-").let { replacedDeviceType ->
                    UbiquitiProduct.entries.firstOrNull { it.product?.nameAbbrev == replacedDeviceType || it.product?.lookup?.fallbacks.orEmpty().contains(replacedDeviceType) }
                }
            }
    }
}
