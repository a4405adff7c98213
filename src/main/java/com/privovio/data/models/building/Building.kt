/*
 * Describes a building whose fields take their JSON keys from Gson serialized names, and which
 * Android can pass between components as a Parcelable.
 */
package com.privovio.data.models.building

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.Device
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Building(@SerializedName("unique_id") val uniqueId: String,
                    @SerializedName("name") val name: String,
                    @SerializedName("extra_type") val extraType: String,
                    @SerializedName("full_name") val fullName: String,
                    @SerializedName("location_type") val locationType: String,
                    @SerializedName("timezone") val timezone: String,
                    @SerializedName("up_id") val upId: String) : Parcelable {

    // Only the constructor properties are parcelled
    @IgnoredOnParcel
    @SerializedName("floors")
    var floors: List<Floor>? = emptyList()


    /**
     * Devices grouped as a list of lists; it starts as null rather than as an empty list like
     * floors.
     */
    @IgnoredOnParcel
    @SerializedName("device_groups")
    var deviceGroups: List<List<Device>>? = null

    /**
     * Same nested shape as deviceGroups, but read from the pending device groups key.
     */
    @IgnoredOnParcel
    @SerializedName("pending_device_groups")
    var pendingDeviceGroups: List<List<Device>>? = null

    /**
     * Local selection state with no serialized name, starting as false.
     */
    @IgnoredOnParcel
    var isChecked: Boolean = false
}
