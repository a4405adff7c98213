/*
 * Room type converters that store a DeviceVersionUpgradeStatus in one column as JSON text through
 * the shared GsonUtil.gson. Null maps to null in both directions, so an absent status stays absent
 * after a round trip.
 */
package com.privovio.data.models.device

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class DeviceVersionUpgradeStatusConverter {
    @TypeConverter
    fun fromList(list: DeviceVersionUpgradeStatus?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtil.gson
        return gson.toJson(list)
    }

    @TypeConverter
    fun toList(data: String?): DeviceVersionUpgradeStatus? {
        if (data == null) {
            return null
        }
        // The TypeToken supplies the target type for Gson. Fields missing from the stored JSON are
        // not set from the text.
        val listType = object : TypeToken<DeviceVersionUpgradeStatus>() {}.type
        return GsonUtil.gson.fromJson(data, listType)
    }
}
