/*
 * Holds per-model device counts parsed from JSON, plus a local check flag that is not serialized,
 * and decides what to display and whether to show each entry.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceModelStats(
    @SerializedName("device_type")
    val deviceType: String? = null,
    @SerializedName("display_model")
    val displayModel: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("count")
    var count: Int? = null
) {
    /**
     * Falls back to deviceType when displayModel is null or empty, e.g. displayModel "" with
     * deviceType "camera" gives "camera".
     */
    fun fetchDisplayModel(): String? {
        return if (displayModel.isNullOrEmpty()) {
            deviceType
        } else {
            displayModel
        }
    }

    /**
     * A null count is treated as zero, so only counts above zero show.
     */
    fun canShow(): Boolean {
        return (count ?: 0) > 0
    }

    fun isAccessType(): Boolean {
        return source == "access"
    }

    fun isProtectType(): Boolean {
        return source == "protect"
    }

    /**
     * Declared in the body, so the generated copy and toString leave it out; the overrides below
     * add it to equality and hash.
     */
    var check: Boolean = false

    // Equality and hash also take the selection state into account
    override fun equals(other: Any?): Boolean {
        return other is DeviceModelStats &&
            deviceType == other.deviceType &&
            displayModel == other.displayModel &&
            source == other.source &&
            count == other.count &&
            check == other.check
    }

    /**
     * Sums each field's hash, counting null fields as 0, so objects equal under equals hash alike.
     */
    override fun hashCode(): Int {
        return (deviceType?.hashCode() ?: 0) +
            (displayModel?.hashCode() ?: 0) +
            (source?.hashCode() ?: 0) +
            (count?.hashCode() ?: 0) +
            check.hashCode()
    }

}
