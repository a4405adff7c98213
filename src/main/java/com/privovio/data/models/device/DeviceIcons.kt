/*
 * Maps device ids to DeviceInfo and builds a fixed-size icon URL for the first id whose name
 * contains a given model string.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceIcons(
    @SerializedName("dev_ids")
    val devIds: Map<String, DeviceInfo>
) {

    @Suppress("MemberVisibilityCanBePrivate")
    fun getIconUrl(model: String?): String? {
        if (model.isNullOrEmpty()) {
            return null
        }
        // The match is a case-insensitive substring test. Null names become empty and never match,
        // and the first matching key in map iteration order wins.
        val icon = devIds.mapValues { it.value.name }.filter {
            it.value.orEmpty().contains(model, true)
        }.keys.firstOrNull()
        if (icon == null) return null
        return "https://static.vendor.example/fingerprint/0/${icon}_101x101.png"
    }

}
