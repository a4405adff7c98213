/*
 * Holds an adopt UUID, device type, door, floor, group id and policy list, mapped by Gson to
 * snake_case JSON keys.
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

data class AdoptingDeviceParam(
    @SerializedName("adopt_uuid")
    val adoptUuid: String? = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("door_name")
    val doorName: String? = "",
    @SerializedName("floor_name")
    val floorName: String? = "",
    @SerializedName("group_id")
    val groupId: String? = "",
    @SerializedName("policies")
    val policies: List<String>? = null
)
