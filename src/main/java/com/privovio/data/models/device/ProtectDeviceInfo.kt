/*
 * Describes a device whose JSON keys Gson maps onto the properties through @SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel and the companion
 * CREATOR share one binary layout: the creator reads values in exactly the order writeToParcel
 * writes them, so both must change together. The overrides adapt the nullable fields to the
 * AccessDevice contract, mostly by falling back to an empty string. The helper members derive the
 * MAC format, paired hub, entry direction and detect-zone choice from the configs, metadata and
 * zone lists.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Almost every property is nullable, so an absent value stays null unless a default such as false
 * or true applies. bindSamePaired and isAccessReader are the only non-null properties, and they
 * are parcelled without a presence flag.
 */
data class ProtectDeviceInfo(
    @SerializedName("uniqueId") val uniqueId: String? = null,
    /** 添加时间 **/
    @SerializedName("adoptionTime") val adoptionTime: Long? = null,
    @SerializedName("images") val images: DeviceDefaultImage? = null,
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("isManaged") val isManaged: Boolean? = null,
    @SerializedName("metadata") val metadata: ProtectDeviceMetadata? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("productLine") val productLine: String? = null,
    @SerializedName("shortname") val shortname: String? = null,
    @SerializedName("source") val source: String? = null,
    /** 开机时间 **/
    @SerializedName("startupTime") val startupTime: Long? = null,
    /** 设备状态离线、在线 **/
    @SerializedName("status") val status: String? = null,
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("supportLicensePlate") val supportLicensePlate: Boolean? = false,
    @SerializedName("supportDetectLPOnly") val supportDetectLPOnly: Boolean? = false,
    @SerializedName("configs") val configs: List<DeviceConfig>? = null,
    @SerializedName("smartDetectZones") val smartDetectZones: List<SmartDetectZone>? = null,
    @SerializedName("accessDetectZones") val accessDetectZones: List<SmartDetectZone>? = null,
    @SerializedName("location") val location: List<DeviceLocation>? = null,
    @SerializedName("hubMac") val hubMac: String? = null,
    @SerializedName("supportNfc") val supportNfc: Boolean? = false,
    @SerializedName("enableNfc") val enableNfc: Boolean? = false,
    @SerializedName("type") val type: String? = null,
    @SerializedName("firmware") val firmware: String? = null,
    @SerializedName("lastSeen") val lastSeen: Long? = null,
    @SerializedName("bind_same_paired") val bindSamePaired: Boolean = false,
    @SerializedName("isAccessReader") val isAccessReader: Boolean = false,
    @SerializedName("hasSpeaker") val hasSpeaker: Boolean? = true,
    @SerializedName("videoHeight") val videoHeight: Int? = null,
    @SerializedName("videoWidth") val videoWidth: Int? = null,
    @SerializedName("featureFlags") val featureFlags: FeatureFlags? = null
) : AccessDevice(), Parcelable {

    companion object {
        /**
         * This trigger access type marks a detect zone as the license plate zone for
         * getAccessDetectZone and getSmartDetectZone.
         */
        const val LICENSE_PLATE_KEY = "licensePlate"

        @JvmField
        val CREATOR: Parcelable.Creator<ProtectDeviceInfo> = object : Parcelable.Creator<ProtectDeviceInfo> {
            override fun createFromParcel(parcel: Parcel): ProtectDeviceInfo {
                // Named arguments are evaluated in the order written, so this list is also the
                // read order and must mirror writeToParcel field by field. A nullable scalar reads
                // a presence int first and reads the value only when that int is nonzero: written
                // as 1 then 42, adoptionTime comes back as 42, while a lone 0 yields null and
                // consumes nothing more.
                return ProtectDeviceInfo(
                    uniqueId = parcel.readString(),
                    adoptionTime = parcel.let { if (it.readInt() == 0) null else it.readLong() },
                    images = parcel.let { if (it.readInt() == 0) null else DeviceDefaultImage.CREATOR.createFromParcel(it) },
                    ip = parcel.readString(),
                    mac = parcel.readString(),
                    isManaged = parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    metadata = parcel.let { if (it.readInt() == 0) null else ProtectDeviceMetadata.CREATOR.createFromParcel(it) },
                    model = parcel.readString(),
                    name = parcel.readString(),
                    productLine = parcel.readString(),
                    shortname = parcel.readString(),
                    source = parcel.readString(),
                    startupTime = parcel.let { if (it.readInt() == 0) null else it.readLong() },
                    status = parcel.readString(),
                    guid = parcel.readString(),
                    supportLicensePlate = parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    supportDetectLPOnly = parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    configs = parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { DeviceConfig.CREATOR.createFromParcel(parcel) } },
                    smartDetectZones = parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { SmartDetectZone.CREATOR.createFromParcel(parcel) } },
                    accessDetectZones = parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { SmartDetectZone.CREATOR.createFromParcel(parcel) } },
                    location = parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { parcelableCreator<DeviceLocation>().createFromParcel(parcel) } },
                    hubMac = parcel.readString(),
                    supportNfc = parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    enableNfc = parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    type = parcel.readString(),
                    firmware = parcel.readString(),
                    lastSeen = parcel.let { if (it.readInt() == 0) null else it.readLong() },
                    bindSamePaired = parcel.readInt() != 0,
                    isAccessReader = parcel.readInt() != 0,
                    hasSpeaker = parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                    videoHeight = parcel.let { if (it.readInt() == 0) null else it.readInt() },
                    videoWidth = parcel.let { if (it.readInt() == 0) null else it.readInt() },
                    featureFlags = parcel.let { if (it.readInt() == 0) null else parcelableCreator<FeatureFlags>().createFromParcel(it) }
                )
            }

            // Parcelable.Creator requires this for typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<ProtectDeviceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // These four accessors each fall back to an empty string, so AccessDevice callers never
    // receive null from them.
    override fun id(): String = uniqueId ?: ""
    override fun type(): String = type ?: ""
    override fun guid(): String = guid ?: ""
    override fun name(): String = name ?: ""
    // The match is exact and case-sensitive, so any other status, including null or "Online",
    // counts as offline.
    override val isOnline: Boolean get() = "online" == status
    // A restarting state is never reported for this device type.
    override val isRestarting: Boolean get() = false
    // Returns null when no images object was supplied.
    override fun fetchDefaultIconUrl(): String? = images?.s
    // Unlike name(), this keeps null when no name was supplied.
    override val displayName: String? get() {
        return name
    }

    // Only the first location entry is consulted, and a null or empty list yields null.
    override fun fetchLocationType(): String? {
        return location?.firstOrNull()?.locationType
    }

    // Uses the same first-entry rule as fetchLocationType.
    override fun fetchLocationId(): String? {
        return location?.firstOrNull()?.uniqueId
    }

    override fun fetchModeType(): String? {
        return model
    }

    // Maps the online check onto a DeviceStatusLevel and returns its numeric level: ONLINE when
    // status is exactly "online", otherwise OFFLINE.
    override val statusLevel: Int get() {
        return (if (!isOnline) {
            DeviceStatusLevel.OFFLINE
        } else if (isOnline) {
            DeviceStatusLevel.ONLINE
        } else
            DeviceStatusLevel.NONE).level
    }

    override val deviceConfigs: List<DeviceConfig>? get() {
        return configs
    }

    // Splits the raw MAC into two-character groups joined by colons, so "aabbccddeeff" becomes
    // "aa:bb:cc:dd:ee:ff". An odd length leaves a short last group ("abc" becomes "ab:c"), an
    // empty string stays empty and a null MAC returns null.
    fun formatMac(): String? {
        return mac?.chunked(2)?.joinToString(":")
    }

    // Prefers the first access zone whose triggerAccessTypes contains "licensePlate". If none
    // matches, withDefault decides between the first zone and null. A null or empty list always
    // gives null.
    fun getAccessDetectZone(withDefault: Boolean = false): SmartDetectZone? {
        return accessDetectZones?.find {
            it.triggerAccessTypes?.contains(LICENSE_PLATE_KEY) == true
        } ?: run {
            if (withDefault) accessDetectZones?.firstOrNull() else null
        }
    }

    // Applies the same selection as getAccessDetectZone to smartDetectZones.
    fun getSmartDetectZone(withDefault: Boolean = false): SmartDetectZone? {
        return smartDetectZones?.find {
            it.triggerAccessTypes?.contains(LICENSE_PLATE_KEY) == true
        } ?: run {
            if (withDefault) smartDetectZones?.firstOrNull() else null
        }
    }

    // Reads the value of the first config keyed "camera_paired_hub_id" and returns an empty string
    // when that config or its value is missing.
    fun getPairedHubId(): String {
        return configs?.find { it.key == "camera_paired_hub_id" }?.value ?: ""
    }

    // Returns false for both a null and an empty location list.
    fun hasPairedLocation(): Boolean = !location.isNullOrEmpty()
    // Compares the "door_entry_method" config value case-insensitively, so "IN" counts as entry. A
    // missing config or null value gives false.
    val isEntry: Boolean
        get() = configs?.find { it.key == "door_entry_method" }?.value.equals("in", true)
    // Both checks compare metadata's deviceType exactly, so missing metadata makes them false.
    val isCamera: Boolean get() = "camera" == metadata?.deviceType
    val isChime: Boolean get() = "chime" == metadata?.deviceType
    // All three conditions must hold: supportNfc is true, the device is a camera, and type
    // contains "g6 entry" ignoring case.
    val isSupportNfc get() = supportNfc == true && isCamera && type?.contains("g6 entry", true) == true
    // Builds a relative snapshot path by interpolating uniqueId.
    val url: String get() = "/protect/api/cameras/$uniqueId/snapshot"
    // Adds no behavior and only delegates to the AccessDevice implementation.
    override fun supportMultiDoorOverView(): Boolean = super.supportMultiDoorOverView()
    override fun deviceMac(): String {
        return mac ?: ""
    }

    // Returning 0 declares that the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }


    // Strings go through writeString, which records null on its own. Other nullable values are
    // preceded by a 1 or 0 presence int, and each list is written as presence, size, then each
    // element's own output. Adding, removing or reordering a field here without the same change in
    // createFromParcel shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.uniqueId)
        dest.writeInt(if (this.adoptionTime == null) 0 else 1)
        this.adoptionTime?.let { dest.writeLong(it) }
        dest.writeInt(if (this.images == null) 0 else 1)
        this.images?.writeToParcel(dest, flags)
        dest.writeString(this.ip)
        dest.writeString(this.mac)
        dest.writeInt(if (this.isManaged == null) 0 else 1)
        // A nullable boolean takes two ints, presence then value, so null, false and true stay
        // distinct as 0, then 1 0, then 1 1.
        this.isManaged?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (this.metadata == null) 0 else 1)
        this.metadata?.writeToParcel(dest, flags)
        dest.writeString(this.model)
        dest.writeString(this.name)
        dest.writeString(this.productLine)
        dest.writeString(this.shortname)
        dest.writeString(this.source)
        dest.writeInt(if (this.startupTime == null) 0 else 1)
        this.startupTime?.let { dest.writeLong(it) }
        dest.writeString(this.status)
        dest.writeString(this.guid)
        dest.writeInt(if (this.supportLicensePlate == null) 0 else 1)
        this.supportLicensePlate?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (this.supportDetectLPOnly == null) 0 else 1)
        this.supportDetectLPOnly?.let { dest.writeInt(if (it) 1 else 0) }
        // An empty list writes 1 then a size of 0 and reads back as an empty list rather than
        // null.
        if (this.configs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.configs!!.size)
            this.configs!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (this.smartDetectZones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.smartDetectZones!!.size)
            this.smartDetectZones!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (this.accessDetectZones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.accessDetectZones!!.size)
            this.accessDetectZones!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (this.location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.location!!.size)
            // Location elements are written with their own writeToParcel and read back through the
            // parcelize creator, so both sides rely on that type's layout.
            this.location!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(this.hubMac)
        dest.writeInt(if (this.supportNfc == null) 0 else 1)
        this.supportNfc?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (this.enableNfc == null) 0 else 1)
        this.enableNfc?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(this.type)
        dest.writeString(this.firmware)
        dest.writeInt(if (this.lastSeen == null) 0 else 1)
        this.lastSeen?.let { dest.writeLong(it) }
        // Non-null booleans are written as a single int with no presence flag, matching the plain
        // readInt() != 0 on the read side.
        dest.writeInt(if (this.bindSamePaired) 1 else 0)
        dest.writeInt(if (this.isAccessReader) 1 else 0)
        dest.writeInt(if (this.hasSpeaker == null) 0 else 1)
        this.hasSpeaker?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (this.videoHeight == null) 0 else 1)
        this.videoHeight?.let { dest.writeInt(it) }
        dest.writeInt(if (this.videoWidth == null) 0 else 1)
        this.videoWidth?.let { dest.writeInt(it) }
        // Nested parcelables write their fields inline right after the flag, so their own layouts
        // must also stay in step with their creators.
        dest.writeInt(if (this.featureFlags == null) 0 else 1)
        this.featureFlags?.writeToParcel(dest, flags)
    }
}
