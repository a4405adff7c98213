package com.privovio.data.models.dashboard

import com.privovio.data.GsonUtil

class AccessV2LocationDeviceDataChangedEvent(
    private val eventType: String = "",
    val objType: String = "",
    val id: String = "",
    val fields: List<String>? = null,
    val data: String? = null
) {

    /**
     * Only the suffix is checked, so any prefix passes; the empty default eventType matches none
     * of the three checks.
     */
    fun isCreate(): Boolean {
        return eventType.endsWith(".create")
    }

    fun isUpdate(): Boolean {
        return eventType.endsWith(".update")
    }

    fun isDelete(): Boolean {
        return eventType.endsWith(".delete")
    }

    /**
     * The comparison is exact and case-sensitive; the empty default objType is neither device nor
     * location.
     */
    fun isDeviceV2(): Boolean {
        return objType == "device"
    }

    fun isLocationV2(): Boolean {
        return objType == "location"
    }

    // Parses data as a device; null when the object is not a device or parsing fails
    fun getDeviceV2(): DeviceV2? {
        return runCatching {
            if (isDeviceV2()) {
                // Gson returns null for null data rather than throwing.
                GsonUtil.gson.fromJson(data, DeviceV2::class.java)
            } else {
                null
            }
        }.getOrNull()
    }

    // Parses data as a location; null when the object is not a location or parsing fails
    fun getLocationV2(): LocationV2? {
        return runCatching {
            if (isLocationV2()) {
                GsonUtil.gson.fromJson(data, LocationV2::class.java)
            } else {
                null
            }
        }.getOrNull()
    }
}
