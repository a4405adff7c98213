/*
 * Models a door lock device parsed from JSON (Gson field names) and passed between Android
 * components as a Parcelable. Only the constructor fields are written to and read from the parcel.
 * The body vars hold runtime scan, BLE and firmware-update state. Derived getters combine that
 * state with the server's update info to report online, updating and update-needed status.
 * writeToParcel and CREATOR.createFromParcel must keep exactly the same field order.
 */
package com.privovio.data.models.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.AccessDevice
import java.text.DecimalFormat
import kotlinx.parcelize.parcelableCreator

data class AdoptedLockDevice(
    @SerializedName("config_uuid") val configUuid: String = "",
    @SerializedName("device_adopt_share_key") val deviceAdoptShareKey: String = "",
    @SerializedName("device_auth_share_key") val deviceAuthShareKey: String = "",
    @SerializedName("device_type") val deviceType: String = "",
    @SerializedName("door_id") val doorId: Int = 0,
    @SerializedName("firmware") val firmware: String = "",
    @SerializedName("fw_update_time") val fwVersionUpdateTime: Long? = 0,
    @SerializedName("group_id") val groupId: Int = 0,
    @SerializedName("location") val location: Location = Location(),
    @SerializedName("location_id") val locationId: String = "",
    @SerializedName("mac") val mac: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("batt_perc") val battPerc: String = "",
    @SerializedName("batt_update_time") val battUpdateTime: Long = 0,
    @SerializedName("unique_id") val uniqueId: String = "",
    @SerializedName("acc_data_status") val accDataStatus: String? = "",
    @SerializedName("update") val update: AdoptedDeviceUpdateInfo? = null
) : AccessDevice(), Parcelable {

    /**
     * Uses only the runtime flags, which both default to false, so a freshly parsed or unparcelled
     * device reads as offline.
     */
    override val isOnline: Boolean
        get() = isBleBridgeFound || isPhoneBleFound

    override fun name(): String {
        return name
    }

    /**
     * The mac changes to the mac required by the api
     */
    fun getRequestMac(): String {
        // For example "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
        return mac.replace(":", "").lowercase()
    }

    /**
     * 是否需要配网：`acc_data_status` 为 `null`、空串或空白串时视为无需配网
     */
    val isNeedProvision: Boolean
        get() = !accDataStatus.isNullOrBlank()

    /**
     * These body properties sit outside the data class constructor, so equals, hashCode, copy and
     * the parcel all ignore them. Integer.MIN_VALUE is the value before any reading is assigned.
     */
    var rssi: Int = Integer.MIN_VALUE

    /**
     * Starts at the BLE-not-enabled status value; isUpdating and isUpdateComplete compare curState
     * against other LockStatus values.
     */
    var curState = LockStatus.DL_STATUS_BLE_NOT_ENABLE.value

    var curUpdateProgress: Double? = null

    var isScanned: Boolean = false

    var isBleBridgeFound: Boolean = false

    var buildingId: String? = null

    var doorName: String? = null

    var floorName: String? = null

    var showName: String? = null

    var isChecked: Boolean = false

    var isPhoneBleFound: Boolean = false

    var isLocating: Boolean = false

    var distance: Double? = null

    /**
     * A null progress formats as "0.00%", and 12.5 gives "12.50%".
     */
    val updateProgress: String
        get() = DecimalFormat("0.00").format(curUpdateProgress ?: 0) + "%"

    /**
     * True when the local state is the continue status, or when the server's upgrade status says
     * waiting or upgrading.
     */
    val isUpdating: Boolean
        get() = curState == LockStatus.DL_STATUS_CONTINUE.value ||
                update?.device_version_ugprade_status?.is_waiting == true ||
                update?.device_version_ugprade_status?.is_upgrading == true

    /**
     * Any non-null update info counts as an available update unless one is already running.
     */
    val isNeedUpdate: Boolean
        get() = update != null && !isUpdating

    val isUpdateComplete: Boolean
        get() = curState == LockStatus.DL_STATUS_COMPLETE.value

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(configUuid)
        parcel.writeString(deviceAdoptShareKey)
        parcel.writeString(deviceAuthShareKey)
        parcel.writeString(deviceType)
        parcel.writeInt(doorId)
        parcel.writeString(firmware)
        // The nullable Long is written as a 0/1 presence flag, followed by the value only when it
        // is present; the creator reads the flag first.
        if (fwVersionUpdateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fwVersionUpdateTime)
        }
        parcel.writeInt(groupId)
        // Location is written inline with no null marker, matching Location.CREATOR on read.
        location.writeToParcel(parcel, flags)
        parcel.writeString(locationId)
        parcel.writeString(mac)
        parcel.writeString(name)
        parcel.writeString(battPerc)
        parcel.writeLong(battUpdateTime)
        parcel.writeString(uniqueId)
        parcel.writeString(accDataStatus)
        // The optional update info uses the same presence-flag scheme.
        if (update == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            update.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdoptedLockDevice> {
        override fun createFromParcel(parcel: Parcel): AdoptedLockDevice {
            // Reads fields in the same order as writeToParcel. Non-null strings use !!, so a null
            // in those slots throws a NullPointerException. Runtime vars come back at their
            // defaults.
            return AdoptedLockDevice(
                configUuid = parcel.readString()!!,
                deviceAdoptShareKey = parcel.readString()!!,
                deviceAuthShareKey = parcel.readString()!!,
                deviceType = parcel.readString()!!,
                doorId = parcel.readInt(),
                firmware = parcel.readString()!!,
                fwVersionUpdateTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                groupId = parcel.readInt(),
                location = Location.CREATOR.createFromParcel(parcel),
                locationId = parcel.readString()!!,
                mac = parcel.readString()!!,
                name = parcel.readString()!!,
                battPerc = parcel.readString()!!,
                battUpdateTime = parcel.readLong(),
                uniqueId = parcel.readString()!!,
                accDataStatus = parcel.readString(),
                update = if (parcel.readInt() == 0) null else parcelableCreator<AdoptedDeviceUpdateInfo>().createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Array slots stay null until they are filled.
         */
        override fun newArray(size: Int): Array<AdoptedLockDevice?> {
            return arrayOfNulls(size)
        }
    }
}
