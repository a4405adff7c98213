/*
 * DeviceV2 holds one device record that Gson fills from JSON keys. It answers capability questions
 * from its category and cap string lists and from the per-location state and port-extension lists,
 * and it can be passed between Android components as a Parcelable. The private Parcel constructor
 * reads values in exactly the order writeToParcel writes them. Each nullable nested object or list
 * is preceded by an int flag (0 absent, 1 present), and each list also by its size. Through
 * IUpdate, ignoredUpdateFields names the properties that update leaves alone.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.ManuallyControlAction
import com.privovio.data.models.device.fetchControlAction

data class DeviceV2(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("alias")
    val alias: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("mac")
    val mac: String? = null,
    @SerializedName("online")
    val online: Boolean = false,
    @SerializedName("device_type")
    val device_type: String = "",
    @SerializedName("connected_hub_id")
    val connected_hub_id: String = "",
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("firmware")
    val firmware: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("guid")
    val guid: String = "",
    @SerializedName("start_time")
    val startTime: Long = 0,

    @SerializedName("hw_type")
    val hwType: String = "",
    @SerializedName("revision")
    val revision: String = "",
    @SerializedName("category")
    val category: List<String>? = null,
    @SerializedName("device_thumbnail")
    val device_thumbnail: ThumbnailV2? = null,
    @SerializedName("cap")
    val cap: List<String>? = null,
    @SerializedName("direction")
    val direction: Direction? = null,
    @SerializedName("location_states")
    val location_states: List<LocationStateV2>? = null,
    @SerializedName("port_extension")
    val port_extension: List<PortExtension>? = null
) : Parcelable, IUpdate<DeviceV2> {

    override fun ignoredUpdateFields(): List<String> {
        // update() filters by the Java field names, so these are the property names (hwType, not
        // its serialized "hw_type").
        return listOf("mac", "device_type", "guid", "hwType")
    }

    /**
     * A null category list counts as not a camera.
     */
    fun isCamera() = category?.contains("camera") ?: false

    /**
     * True when category holds either "ua-lite" or "ua-pro"; a null list gives false.
     */
    fun isReader() = category?.contains("ua-lite") == true || category?.contains("ua-pro") == true

    fun canRemoteView(): Boolean {
        // Cameras can always remote view; any other device needs "remote_view" in cap.
        return isCamera() || cap?.contains("remote_view") == true
    }

    /**
     * The parameter shadows the locationId property, so the match is against the caller's
     * location. Only the first matching port extension and its first "driveway" setting count. A
     * missing list, extension, setting or value gives false.
     */
    fun isDoubleDriveway(locationId: String): Boolean {
        val portExtension = port_extension?.firstOrNull { it.locationId == locationId }
        val setting = portExtension?.settings?.firstOrNull { it.key == "driveway" }
        return setting?.value == "double"
    }

    /**
     * True only when the first location state for this location has hubGateDoorMode MODE_2_2.
     */
    fun isManuallyAction(locationId: String): Boolean {
        val locationState = location_states?.firstOrNull { it.locationId == locationId }
        return locationState?.hubGateDoorMode == GateDoorMode.MODE_2_2
    }

    /**
     * Returns null outside manual mode. Otherwise the button number is turned into a string for
     * fetchControlAction, and a null button number is passed on as null.
     */
    fun featManuallyControlAction(locationId: String): ManuallyControlAction? {
        if (!isManuallyAction(locationId)) return null
        val locationState = location_states?.firstOrNull { it.locationId == locationId }
        return fetchControlAction(locationState?.manuallyActionButtonNumber?.toString())
    }

    /**
     * Cameras support EMS whatever cap says; other devices need "support_ems".
     */
    fun isSupportEms() = if (isCamera()) true else cap?.contains("support_ems") ?: false

    fun isSupportWebrtc() = cap?.contains("support_webrtc") ?: false

    fun supportCallerManager() = cap?.contains("support_caller_manager") ?: false

    /**
     * An empty connected_hub_id is read as the device having no hub.
     */
    fun isConnectNotHub(): Boolean = this.connected_hub_id.isEmpty()

    /**
     * Arguments are positional and follow the primary constructor's order, so reordering
     * properties means changing both this and writeToParcel. The !! calls rely on the writer
     * having stored non-null strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) ThumbnailV2.CREATOR.createFromParcel(parcel) else null,
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) Direction.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) {
            // The size is read only after the presence flag, and List(size) pulls each element
            // from the parcel in sequence.
            val size = parcel.readInt()
            List(size) { LocationStateV2.CREATOR.createFromParcel(parcel) }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            List(size) { PortExtension.CREATOR.createFromParcel(parcel) }
        } else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(alias)
        parcel.writeString(name)
        parcel.writeString(ip)
        parcel.writeString(mac)
        // The boolean travels as 1 or 0 and is read back as a non-zero test.
        parcel.writeInt(if (online) 1 else 0)
        parcel.writeString(device_type)
        parcel.writeString(connected_hub_id)
        parcel.writeString(locationId)
        parcel.writeString(firmware)
        parcel.writeString(version)
        parcel.writeString(guid)
        parcel.writeLong(startTime)
        parcel.writeString(hwType)
        parcel.writeString(revision)
        // Unlike the nested objects, the string lists get no presence flag of their own, and null
        // is left to writeStringList and createStringArrayList.
        parcel.writeStringList(category)
        if (device_thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The thumbnail writes itself, and ThumbnailV2.CREATOR reads it back at the same
            // position.
            device_thumbnail.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(cap)
        if (direction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by name, and valueOf on the reading side throws if no constant has
            // that name.
            parcel.writeString(direction.name)
        }
        if (location_states == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements, so the constructor knows how many to create.
            parcel.writeInt(location_states.size)
            location_states.forEach { it.writeToParcel(parcel, flags) }
        }
        if (port_extension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(port_extension.size)
            port_extension.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DeviceV2> {
        override fun createFromParcel(parcel: Parcel): DeviceV2 {
            return DeviceV2(parcel)
        }

        override fun newArray(size: Int): Array<DeviceV2?> {
            // Slots start null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
