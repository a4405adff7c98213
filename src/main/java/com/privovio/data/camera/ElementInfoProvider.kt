/*
 * Finds factory-built element descriptions by GUID first, then by type text, and returns the
 * subclass's empty element when nothing matches.
 */
package com.privovio.data.camera

import com.ui.devicecatalog.product
import java.util.UUID

abstract class ElementInfoProvider<T : ElementInfo> protected constructor(factory: ElementInfoFactory<T>) {

    var supportedElements = factory.createElementInfos()

    fun getInfo(
        guid: String?,
        type: String?
    ): T {
        if (guid != null) {
            // A malformed GUID makes UUID.fromString throw; runCatching turns that into null, so
            // the lookup falls back to the type match.
            val result = runCatching {
                supportedElements.find { it.guid?.contains(UUID.fromString(guid)) == true }
            }.getOrNull()

            return result ?: getInfo(type)
        }
        return getInfo(type)
    }

    /**
     * The first element in list order whose short name, own type, abbreviation or a listed
     * fallback matches wins; a null type also yields getEmpty().
     */
    fun getInfo(type: String?) = type?.let { typeText ->
        supportedElements.firstOrNull {
            it.product?.product?.shortName == typeText ||
                    it.type == type ||
                    it.product?.product?.nameAbbrev == type ||
                    it.product?.product?.lookup?.fallbacks?.contains(typeText) == true
        }
    } ?: getEmpty()

    protected abstract fun getEmpty(): T

    interface ElementInfoFactory<T : ElementInfo> {
        fun createElementInfos(): List<T>
    }

}
