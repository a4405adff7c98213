/*
 * Models one device record as Gson reads it from JSON, and derives from its raw fields what
 * callers need: a display name, online state and status level, thumbnail and icon paths, and
 * yes/no feature checks. Most of those checks look for an exact string in the capabilities list,
 * and a few look in configs instead. The class also implements AccessDevice over these fields and
 * writes itself to an Android Parcel by hand, with a private constructor that must read the values
 * back in the same order. equals and hashCode use only a chosen subset of fields. Top-level
 * helpers compare names, sort devices, and turn a button number taken from a device extension into
 * a ManuallyControlAction.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.Floor
import kotlinx.parcelize.parcelableCreator

/**
 * Gson fills each annotated property from the JSON key named in its annotation;
 * supportMultiDoorOverview has no annotation, so Gson matches it by its own name. Only these
 * constructor properties are written to and read from a parcel, and only some of them count in
 * equals and hashCode.
 */
data class Device constructor(
    @SerializedName("unique_id") var uniqueId: String = VIRTUAL_ENTERPRISE_DEVICE,
    @SerializedName("adopt_time") var adoptTime: Long = 0,
    @SerializedName("configs") var configs: List<DeviceConfig>? = null,
    @SerializedName("capabilities") var capabilities: List<String>? = null,
    @SerializedName("connected_uah_id") var connectedUahId: String = "",
    @SerializedName("device_type") var deviceType: String = "",
    @SerializedName("firmware") var firmware: String = "",
    @SerializedName("firmware_update_time") var firmwareUpdateTime: Long = 0,
    @SerializedName("ip") var ip: String = "",
    @SerializedName("is_connected") var isConnected: Boolean = false,
    @SerializedName("is_revision_up_to_date") var isRevisionUpToDate: Boolean = false,
    @SerializedName("is_adopted") var isAdopted: Boolean = false,
    @SerializedName("is_managed") var isManaged: Boolean = false,
    @SerializedName("is_online") var isOnlined: Boolean = false,
    @SerializedName("location") var location: DeviceLocation? = null,
    @SerializedName("location_id") var locationId: String = "",
    @SerializedName("mac") var mac: String = "",
    @SerializedName("name") var defaultName: String = "",
    @SerializedName("resource_name") var resourceName: String? = "",
    @SerializedName("revision") var revision: String? = "",
    @SerializedName("revision_update_time") var revisionUpdateTime: Long = 0,
    @SerializedName("start_time") var start_time: Long? = 0,
    @SerializedName("version") var version: String? = "",
    @SerializedName("version_update_time") var versionUpdateTime: Long = 0,
    @SerializedName("update") var update: Firmware? = null,
    @SerializedName("door") var door: Door? = null,
    @SerializedName("floor") var floor: Floor? = null,
    @SerializedName("hw_type") var hwType: String = "",
    @SerializedName("guid") var guid: String? = null,
    @SerializedName("extensions") var extensions: List<DeviceExtensionsExtras>? = null,
    @SerializedName("setup") var setup: Boolean? = null,
    @SerializedName("last_seen") var lastSeen: Long? = 0,
    @SerializedName("template") var template: Template? = null,
    @SerializedName("alias") var alias: String? = null,
    @SerializedName("model") var model: String? = null,
    @SerializedName("images") var images: DeviceDefaultImage? = null,
    @SerializedName("is_camera") var cameraIs: Boolean? = null,
    @SerializedName("camera_resource") var cameraResource: ProtectDeviceInfo? = null,
    @SerializedName("is_upgrade_blocked") var upgradeBlocked: Boolean? = null,
    @SerializedName("is_export_sf_blocked") var exportSFBlocked: Boolean? = null,
    @SerializedName("is_rebooting") var rebooting: Boolean? = null,
    var supportMultiDoorOverview: Boolean = false
) : Parcelable, AccessDevice() {

    // Passes an empty uniqueId explicitly, so an instance made this way does not get
    // VIRTUAL_ENTERPRISE_DEVICE; every other property keeps its default.
    constructor() : this("")

    // oper, showName, isDoubleDriveway, isLocation, doorState and lockRule are declared outside
    // the constructor, so writeToParcel skips them. A device rebuilt from a parcel has their
    // initial values again, and none of them affects equals or hashCode.
    var oper: String? = null
    var showName: String? = null
    var isDoubleDriveway: Boolean = false
    var isLocation: Boolean = false
    // True only when a location is present and its type is exactly "door"; a null location gives
    // false.
    val isDoorLocationType: Boolean
        get() {
            return location?.locationType == "door"
        }
    // True when connectedUahId is empty, either because the JSON sent an empty value or because
    // the default was kept.
    val isConnectNotHub: Boolean
        get() {
            return connectedUahId.isEmpty()
        }
    // Like the other capability checks below, this is true only if the exact string is in
    // capabilities; a null list gives false rather than throwing.
    val isConnectNotHubSupportReboot: Boolean
        get() {
            return capabilities?.contains(SUPPORT_REBOOT) ?: false
        }

    // Per-hub thumbnails take priority. If the location's doorThumbnails list has any entries, the
    // entry whose hubId equals this device's uniqueId is used, and its cover is preferred over its
    // thumbnail. If the list is non-empty but nothing matches, null is returned and the
    // location-level fields are not consulted.
    val thumbnailPath: String?
        get() {
            if (!location?.extras?.doorThumbnails.isNullOrEmpty()) {
                val doorThumbnail =
                    location?.extras?.doorThumbnails?.firstOrNull { it.hubId == uniqueId }
                return if (doorThumbnail?.doorCover.isNullOrEmpty()) {
                    doorThumbnail?.doorThumbnail
                } else {
                    doorThumbnail?.doorCover
                }
            }
            // Reached only when there is no per-hub list or it is empty. The same cover-first rule
            // is applied to the location's own extras, so an empty cover falls back to
            // doorThumbnail, which may itself be null.
            return if (location?.extras?.doorCover.isNullOrEmpty()) {
                location?.extras?.doorThumbnail
            } else {
                location?.extras?.doorCover
            }
        }

    var doorState: Int = -1
    var lockRule: LockRule? = null

    // Returns a button action only when the extension whose sourceId is "port1" has
    // gate_close_action set to "by_user". In that case its manually_action_button_number value is
    // mapped by fetchControlAction. Example: "by_user" with "2" gives BTN_2. A missing extension,
    // another close action, or a number outside 1 to 3 gives null.
    fun fetchManuallyControlAction(): ManuallyControlAction? {
        val port1 =
            extensions?.firstOrNull { it.sourceId == "port1" }?.targetConfig
        // The safe-call chain can equal a non-null string only when port1 is non-null, so the next
        // line can call find on port1 directly.
        if (port1?.find { it.key == "gate_close_action" }?.value == "by_user") {
            val buttonNumber =
                port1.find { it.key == "manually_action_button_number" }?.value
            return fetchControlAction(buttonNumber)
        }
        return null
    }

    // Null when configs is null; otherwise the value of the first config keyed "preview", or null
    // if there is no such config.
    val previewPath: String?
        get() {
            configs?.let {
                return it.find { config -> config.key == "preview" }?.value
            }
            return null
        }


    fun isEntry(): Boolean {
        // Only the first config with this key is read. equals on a nullable string returns false
        // for a missing config or value, and because the match ignores case, "IN" counts as well
        // as "in".
        val port = this.configs?.find { it.key ==  "door_entry_method" }
        return port?.value.equals("in", true)
    }

    fun supportPowerCycle(): Boolean {
        return capabilities?.contains(SUPPORT_POWER_CYCLE) ?: false
    }

    fun supportUnlockSchedule(): Boolean {
        return capabilities?.contains(SUPPORT_UNLOCK_SCHEDULE) ?: false
    }

    fun supportAutoScreenOff(): Boolean {
        return capabilities?.contains(SUPPORT_SCREEN_OFF_TIMEOUT) ?: false
    }

    // Unlike the capability checks, this looks in configs and only tests that the key exists. The
    // config's value is never read, so an entry with any value counts.
    fun supportShowTouchPass(): Boolean {
        return configs?.find { it.key == SUPPORT_APPLE_PASS } != null
    }

    fun supportThreeButtonsScenario(): Boolean {
        return capabilities?.contains(SUPPORT_THREE_BUTTONS_SCENARIO) ?: false
    }

    fun supportInterfaceDesign(): Boolean {
        return capabilities?.contains(SUPPORT_INTERFACE_DESIGN) ?: false
    }

    fun supportFaceSensitivity(): Boolean {
        return capabilities?.contains(SUPPORT_FACE_SENSITIVITY) ?: false
    }

    fun supportRealTimeMonitoring(): Boolean {
        return capabilities?.contains(SUPPORT_CONTINUOUS_MONITORING) ?: false
    }

    fun supportUnlockScheduleOnScreen(): Boolean {
        return capabilities?.contains(SHOW_UNLOCK_SCHEDULE) ?: false
    }

    fun supportTerminalModeSetting(): Boolean {
        return capabilities?.contains(REX_BUTTON_MODE) ?: false
    }

    fun supportRecordInProtect(): Boolean {
        return capabilities?.contains(SUPPORT_RECORD_HQ_STREAM) ?: false
    }

    fun supportLprUnlock(): Boolean {
        return capabilities?.contains(SUPPORT_LPR_UNLOCK) ?: false
    }

    // A device whose deviceType is "camera" (see isProtectCamera) returns true without consulting
    // capabilities; any other type needs REMOTE_VIEW in the list.
    fun canRemoteView(): Boolean {
        return if (!isProtectCamera()) {
            capabilities?.contains(REMOTE_VIEW) ?: false
        } else {
            true
        }
    }

    fun isSupportWebrtc(): Boolean {
        return capabilities?.contains(CAPABILITY_WEBRTC) ?: false
    }

    fun isSupportCallerChangeMode(): Boolean {
        return capabilities?.contains(DIRECT_CALL) ?: false
    }

    // Follows the same rule as canRemoteView: a camera-type device always reports support, while
    // other devices need CAPABILITY_EMS.
    fun isSupportEms(): Boolean {
        return if (!isProtectCamera()) {
            capabilities?.contains(CAPABILITY_EMS) ?: false
        } else {
            true
        }
    }

    fun isSupportSIP(): Boolean {
        return capabilities?.contains(SUPPORT_TWILIO_SIP) ?: false
    }

    fun isSupportDirectoryDirect(): Boolean {
        return capabilities?.contains(SUPPORT_DIRECTORY_DIRECT) ?: false
    }

    fun isSupportKeyLayout(): Boolean {
        return capabilities?.contains(SUPPORT_KEY_LAYOUT) ?: false
    }

    fun isSupport2Fa(): Boolean {
        return capabilities?.contains(TWO_FACTOR_AUTH) ?: false
    }

    fun isSupportThirdPartySIP(): Boolean {
        return capabilities?.contains(SUPPORT_THIRD_PARTY_SIP) ?: false
    }

    // Tests for an explicit false. A null setup, which is the default when the JSON has no setup
    // key, returns false just as true does.
    fun isHubGateNoSetUp(): Boolean {
        return setup == false
    }

    fun isSupportGreetings(): Boolean {
        return capabilities?.contains(SUPPORT_GREETING) ?: false
    }

    fun isSupportSalutation(): Boolean {
        return capabilities?.contains(SUPPORT_SALUTATION) ?: false
    }

    fun supportCallManager(): Boolean {
        return capabilities?.contains(SUPPORT_CALLER_MANAGER) ?: false
    }

    fun viewerSupportCamCallManager(): Boolean {
        return capabilities?.contains(SUPPORT_CAMERA) ?: false
    }

    // The next four checks match literal strings rather than companion constants, with the same
    // null-list rule.
    fun supportPinCode(): Boolean {
        return capabilities?.contains("pin_code") ?: false
    }

    fun supportQrCode(): Boolean {
        return capabilities?.contains("qr_code") ?: false
    }

    fun supportFingerprint(): Boolean {
        return capabilities?.contains("support_fingerprint") ?: false
    }

    fun supportUnlockSuspend(): Boolean {
        return capabilities?.contains("unlock_suspend") ?: false
    }

    fun supportDoubleBadge(): Boolean {
        return capabilities?.contains(SUPPORT_DOUBLE_BADGE) ?: false
    }

    fun supportWaveSensitivity(): Boolean {
        return capabilities?.contains(SUPPORT_SENSITIVITY) ?: false
    }

    // cameraIs is nullable, so only an explicit true counts. Compare isProtectCamera, which reads
    // deviceType instead.
    fun isCamera(): Boolean {
        return cameraIs == true
    }

    fun isBuilding(): Boolean {
        return location?.locationType == "building"
    }

    fun hasTemplate(): Boolean {
        return template != null
    }

    // Uses defaultName when it has text; otherwise builds a label from deviceType plus a suffix
    // taken from mac. Hyphens become spaces before the second replace runs, so a hyphenated form
    // of the matched text is rewritten too.
    fun getName(): String {
        if (defaultName.isNotEmpty()) {
            return defaultName.replace("-", " ")
                .replace("UA LITE", "UA Reader Lite")
        }

        // An unknown type maps to an empty label, which leaves the result starting with a space,
        // for example " eeff".
        var dType = when (deviceType) {
            "UA-G2-PRO" -> "UA G2 Pro"
            "UA-G2-MINI" -> "UA G2"
            "UEL" -> "UA Hub Elevator"
            "UAH" -> "UA Hub"
            "UAH-DOOR" -> "UA Hub Door"
            "UDA" -> "UA Pro"
            "UDA-LITE" -> "UA Reader Lite"
            "UDA-FR" -> "UA Pro"
            "UA-Intercom" -> "UA Intercom"
            "UA-Int-Viewer" -> "UA Int Viewer"
            else -> ""
        }

        try {
            // For a colon-separated MAC of 17 characters such as "aa:bb:cc:dd:ee:ff", indices 12
            // to 16 are "ee:ff", so the name ends with "eeff". A mac shorter than 17 characters
            // throws here, and the catch appends the whole mac instead.
            val sub = mac.substring(12, 17)
            dType = "$dType ${sub.replace(":", "")}"
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
            dType = "$dType $mac"
        }
        return dType
    }

    fun isProtectCamera(): Boolean {
        return deviceType == "camera"
    }

    fun isViewer(): Boolean {
        return deviceType == "UA-Int-Viewer"
    }

    // Builds devices through the private Parcel constructor and sizes arrays for the framework.
    class Creator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel) = Device(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Device>(size)
    }

    // The capability strings here are compared against the capabilities list by the support checks
    // above. VIRTUAL_ENTERPRISE_DEVICE is the default uniqueId.
    companion object {
        const val VIRTUAL_ENTERPRISE_DEVICE = "Virtual_Enterprise"
        const val CAPABILITY_EMS = "support_ems"
        const val CAPABILITY_DOORBELL_BIND = "doorbell_bind"
        const val CAPABILITY_WEBRTC = "support_webrtc"
        const val SUPPORT_DOUBLE_BADGE = "double_badge"
        const val SUPPORT_APPLE_PASS = "apple_pass"
        const val SUPPORT_SCREEN_OFF_TIMEOUT = "screen_off_timeout"
        const val SUPPORT_INTERFACE_DESIGN = "support_interface_design"
        const val SUPPORT_GREETING = "support_greeting"
        const val SUPPORT_SALUTATION = "support_salutation"
        const val SUPPORT_REBOOT = "support_reboot"
        const val SUPPORT_TWILIO_SIP = "support_twilio_sip"
        const val SUPPORT_DIRECTORY_DIRECT = "support_directory_direct"
        const val SUPPORT_FACE_SENSITIVITY = "support_face_sensitivity"
        const val SUPPORT_THIRD_PARTY_SIP = "support_third_party_sip"
        const val SUPPORT_UNLOCK_SCHEDULE = "unlock_schedule"
        const val SUPPORT_KEY_LAYOUT = "keypad_layout"
        const val SUPPORT_POWER_CYCLE = "support_power_cycle"
        const val SHOW_UNLOCK_SCHEDULE = "show_unlock_schedule"
        const val SHOW_FACE_METHOD = "show_face_method"
        const val SUPPORT_RECORD_HQ_STREAM = "support_record_hq_stream"
        const val SUPPORT_LPR_UNLOCK = "support_lpr_unlock"
        const val SUPPORT_CONTINUOUS_MONITORING = "support_continuous_monitoring"
        const val SUPPORT_THREE_BUTTONS_SCENARIO = "three_buttons_scenario"
        const val REMOTE_VIEW = "remote_view"
        const val SUPPORT_CAMERA = "support_camera"
        const val REX_BUTTON_MODE = "rex_button_mode"
        const val DIRECT_CALL = "direct_call"
        const val SUPPORT_CALLER_MANAGER = "support_caller_manager"

        const val TWO_FACTOR_AUTH = "two_factor_auth"
        const val SUPPORT_SENSITIVITY = "sensitivity"

        @JvmField val CREATOR: Parcelable.Creator<Device> = Creator()
    }

    // Must read values in exactly the order and encoding that writeToParcel uses, one per
    // constructor argument. A leading int of 0 means null, and any other value means a value
    // follows; lists carry their size after that flag. readString()!! is used only for
    // non-nullable String properties. Adding or moving a property needs the same change on both
    // sides, or every later field is read from the wrong position.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.run {
            // Reads the presence flag, then the element count, then parses each config in turn
            // from the same parcel.
            if (readInt() == 0) null else {
                val size = readInt()
                ArrayList<DeviceConfig>(size).apply {
                    repeat(size) { add(DeviceConfig.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.run { if (readInt() == 0) null else parcelableCreator<DeviceLocation>().createFromParcel(this) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.readString(),
        parcel.readLong(),
        parcel.run { if (readInt() == 0) null else Firmware.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else Door.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else Floor.CREATOR.createFromParcel(this) },
        parcel.readString()!!,
        parcel.readString(),
        parcel.run {
            // Extensions use the same flag, size and items layout as configs.
            if (readInt() == 0) null else {
                val size = readInt()
                ArrayList<DeviceExtensionsExtras>(size).apply {
                    repeat(size) { add(DeviceExtensionsExtras.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.run { if (readInt() == 0) null else Template.CREATOR.createFromParcel(this) },
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else DeviceDefaultImage.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else ProtectDeviceInfo.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.readInt() != 0)

    // Each nullable value is preceded by an int flag: 1 when present, 0 when null. Booleans are
    // stored as the ints 1 or 0, and a nullable Boolean uses a flag followed by that int.
    // capabilities goes through writeStringList, which together with createStringArrayList on the
    // read side carries a null list by itself, so it needs no separate flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(uniqueId)
        writeLong(adoptTime)
        when (configs) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The !! calls are needed because configs is a mutable property, which Kotlin will
                // not smart-cast after the null check above; they rely on nothing changing it in
                // between.
                writeInt(configs!!.size)
                for (config in configs!!) {
                    config.writeToParcel(this, flags)
                }
            }
        }
        writeStringList(capabilities)
        writeString(connectedUahId)
        writeString(deviceType)
        writeString(firmware)
        writeLong(firmwareUpdateTime)
        writeString(ip)
        writeInt(if (isConnected) 1 else 0)
        writeInt(if (isRevisionUpToDate) 1 else 0)
        writeInt(if (isAdopted) 1 else 0)
        writeInt(if (isManaged) 1 else 0)
        writeInt(if (isOnlined) 1 else 0)
        when (location) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                location?.writeToParcel(this, flags)
            }
        }
        writeString(locationId)
        writeString(mac)
        writeString(defaultName)
        writeString(resourceName)
        writeString(revision)
        writeLong(revisionUpdateTime)
        when (start_time) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(start_time!!)
            }
        }
        writeString(version)
        writeLong(versionUpdateTime)
        when (update) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                update!!.writeToParcel(this, flags)
            }
        }
        when (door) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                door!!.writeToParcel(this, flags)
            }
        }
        when (floor) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                floor!!.writeToParcel(this, flags)
            }
        }
        writeString(hwType)
        writeString(guid)
        when (extensions) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(extensions!!.size)
                for (extras in extensions!!) {
                    extras.writeToParcel(this, flags)
                }
            }
        }
        when (setup) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (setup!!) 1 else 0)
            }
        }
        when (lastSeen) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(lastSeen!!)
            }
        }
        when (template) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                template!!.writeToParcel(this, flags)
            }
        }
        writeString(alias)
        writeString(model)
        when (images) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                images!!.writeToParcel(this, flags)
            }
        }
        when (cameraIs) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (cameraIs!!) 1 else 0)
            }
        }
        when (cameraResource) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                cameraResource!!.writeToParcel(this, flags)
            }
        }

        when (upgradeBlocked) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (upgradeBlocked!!) 1 else 0)
            }
        }
        when (exportSFBlocked) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (exportSFBlocked!!) 1 else 0)
            }
        }
        when (rebooting) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (rebooting!!) 1 else 0)
            }
        }
        // This is the last value written, matching the final readInt() != 0 in the Parcel
        // constructor.
        writeInt(if (supportMultiDoorOverview) 1 else 0)
    }

    override fun describeContents() = 0

    // The overrides below implement AccessDevice by returning stored fields. name() goes through
    // getName(), so it never returns null.
    override fun id(): String {
        return uniqueId
    }

    override fun name(): String {
        return getName()
    }

    override fun deviceMac(): String {
        return mac
    }

    override fun fetchLocationId(): String? {
        return location?.uniqueId
    }

    override fun fetchLocationType(): String? {
        return location?.locationType
    }

    // Returns the non-null field, which may be an empty string, even though the signature allows
    // null.
    override fun connectedUahId(): String? {
        return connectedUahId
    }

    override fun type(): String {
        return deviceType
    }

    // A missing guid becomes an empty string.
    override fun guid(): String {
        return guid ?: ""
    }

    // Prefers images.l. If that is null or empty and base has text, builds a relative path under
    // the proxy prefix; for example, base "x.png" gives "/proxy/access/x.png". With neither set,
    // the result is images.l as is, which may be null or empty.
    override fun fetchDefaultIconUrl(): String? {
        var url = images?.l
        val base = images?.base
        if (url.isNullOrEmpty() && !base.isNullOrEmpty()) {
            url = "/proxy/access/$base"
        }
        return url
    }

    override fun fetchModeType(): String? {
        return model
    }

    override fun supportMultiDoorOverView(): Boolean {
        return supportMultiDoorOverview
    }

    // Managed devices report isConnected, and all others report isOnlined. Example: isManaged
    // true, isConnected false and isOnlined true gives false.
    override val isOnline: Boolean get() {
        return if (isManaged) isConnected else isOnlined
    }

    override val isRestarting: Boolean get() {
        return rebooting == true
    }

    // True for a device that is adopted but not managed; a device that is neither adopted nor
    // managed gives false.
    override val isManageByOtherConsole: Boolean get() {
        return !isManaged && isAdopted
    }

    override val deviceConfigs: List<DeviceConfig>? get() {
        return configs
    }

    // True if the upgrade status reports waiting or upgrading; a null update or status gives
    // false.
    fun isUpdating(): Boolean {
        if (update?.deviceVersionUpgradeStatus?.isWaiting == true) {
            return true
        } else if (update?.deviceVersionUpgradeStatus?.isUpgrading == true) {
            return true
        }
        return false
    }

    // Offline devices are never counted as updatable. Online ones are, unless the install state
    // from DeviceExtensions.getInstallState, which is called on a possibly null status, equals 0,
    // 4 or 5.
    fun isCanUpdate(): Boolean {
        return if (isOnline) {
            val state = with(DeviceExtensions) { update?.deviceVersionUpgradeStatus.getInstallState() }
            state != 0 && state != 4 && state != 5
        } else {
            false
        }
    }

    /**
     * 设备在线但尚未adopt时为Pending状态
     */
    fun isPending(): Boolean {
        // Reads the raw isOnlined field rather than isOnline, so for a managed device isConnected
        // has no effect here.
        return !isAdopted && isOnlined
    }

    // Sums the hashes of the same fields that equals compares, so equal devices always hash alike.
    // Null configs or extensions add nothing, and the nullable location and rebooting use Kotlin's
    // null-safe hashCode, which gives 0 for null.
    override fun hashCode(): Int {
        var hash = uniqueId.hashCode()
        hash += deviceType.hashCode()
        configs?.let { hash += it.hashCode() }
        hash = hash.plus(mac.hashCode())
            .plus(location.hashCode())
            .plus(isManaged.hashCode())
            .plus(isConnected.hashCode())
            .plus(isOnlined.hashCode())
        extensions?.let { hash += it.hashCode() }
        hash += firmware.hashCode()
        hash += rebooting.hashCode()
        return hash
    }

    // Replaces data-class equality. Only uniqueId, deviceType, configs, mac, location, isManaged,
    // isConnected, isOnlined, extensions, firmware and rebooting are compared, so two devices that
    // differ only in, say, defaultName, ip or capabilities count as equal.
    override fun equals(other: Any?): Boolean {
        if (other !is Device) {
            return false
        }
        return (other.uniqueId == uniqueId && other.deviceType == deviceType
                        && other.configs == configs && other.mac == mac
                        && other.location == location && other.isManaged == isManaged
                        && other.isConnected == isConnected && other.isOnlined == isOnlined
                        && other.extensions == extensions && other.firmware == firmware
                        && other.rebooting == rebooting)
    }

    // Comes from showName, not getName(), so it stays null until something sets showName.
    override val displayName: String? get() {
        return showName
    }

    // The first matching case wins, so the order matters. A device that is online but not adopted
    // shows as pending even if it could update, and a rebooting device shows as restarting before
    // the offline check runs. Example: isAdopted false with isOnlined true gives PENDING_ADOPTED;
    // a device that is adopted, managed and connected with an update waiting gives
    // PENDING_UPDATE_OR_UPDATING.
    override val statusLevel: Int get() {
        return when {
            isPending() -> DeviceStatusLevel.PENDING_ADOPTED
            isManageByOtherConsole -> DeviceStatusLevel.MANAGER_BY_ANOTHER_CONSOLE
            isRestarting -> DeviceStatusLevel.RESTARTING
            !isOnline -> DeviceStatusLevel.OFFLINE
            isCanUpdate() || isUpdating() -> DeviceStatusLevel.PENDING_UPDATE_OR_UPDATING
            isOnline -> DeviceStatusLevel.ONLINE
            else -> DeviceStatusLevel.NONE
        }.level
    }

    // This and the checks below compare guid with the top-level constants further down; a null
    // guid matches none of them.
    fun isG2G3ProBlack(): Boolean {
        return guid == G2_PRO_BLACK_GUID || guid == G3_PRO_BLACK_GUID
    }

    fun isG2G3Black(): Boolean {
        return guid == G2_BLACK_GUID || guid == G3_BLACK_GUID
    }

    fun isG3FlexBlack(): Boolean {
        return guid == G3_FLEX_BLACK_GUID
    }

    fun isRetrofitReaderBlack(): Boolean {
        return guid == RETROFIT_READER_BLACK_GUID
    }

    fun isFingerprintReaderBlack(): Boolean {
        return guid == RETROFIT_FINGERPRINT_BLACK_GUID || guid == G3_FINGERPRINT_BLACK_GUID
    }

}

/**
 * Deleted status for a device
 */
const val DELETED = 0

/**
 * Canceled status for a device
 */
const val CANCELED = 1

/**
 * Unadopted status for a device
 */
const val UNADOPTED = 2

/**
 * Adopted status for a device
 */
const val ADOPTED = 3

/**
 * G2 black guid
 */
const val G2_BLACK_GUID = "243ce5b6-b29d-4911-a2ea-14aa129be00a"

/**
 * G2 pro black guid
 */
const val G2_PRO_BLACK_GUID = "2f41f611-ae06-4e33-b0b3-76d5bb269984"

/**
 * Reader black guid
 */
const val RETROFIT_READER_BLACK_GUID = "e676d4e0-df05-4828-b300-368395e7e25b"

/**
 * Retrofit fingerprint black guid
 */
const val RETROFIT_FINGERPRINT_BLACK_GUID = "6f272da1-4092-4b37-ab92-9af999374a68"

/**
 * G3 Flex black guid
 */
const val G3_FLEX_BLACK_GUID = "da12ebc2-1ec0-4a04-f35b-7f72da156d86"

/**
 * G3 Fingerprint black guid
 */
const val G3_FINGERPRINT_BLACK_GUID = "fdf80ee0-739a-41f7-aaa7-8509d33f6c7b"

/**
 * G3 Black guid
 */
const val G3_BLACK_GUID = "87fc1dd1-c172-a234-633b-f47f380c2253"

/**
 * G3 Pro Black guid
 */
const val G3_PRO_BLACK_GUID = "70da7cc6-e3f6-2e14-ceeb-b68e2e74bf77"

/**
 * Walks thisValue, pairing each character with the one at the same index in otherValue (j always
 * equals i) and reading a missing character as a space. Digits and letters rank by character code
 * within their group, letters ignoring case, and everything else scores 0. Example: "a1" against
 * "A" ties on the letter, then '1' beats the padded space, giving 1.
 */
fun getStringSort(thisValue: String, otherValue: String): Int {
    var j = 0

    for (i in thisValue.indices) {
        val c1 = thisValue[i]
        val c2 = otherValue.getOrElse(j++) { ' ' }

        val c1Type = getCharType(c1)
        val c2Type = getCharType(c2)

        when {
            c1Type > c2Type -> return 1
            c1Type < c2Type -> return -1
        }
    }
    return 0
}

// Digits rank before letters (case-insensitive); anything else ranks lowest.
private fun getCharType(c: Char): Int {
    return when {
        // Adding 1000 or 2000 keeps every ASCII digit below every letter: '9' scores 1057, while
        // 'a' and 'A' both score 2097.
        c in '0'..'9' -> c.code + 1000
        c.lowercaseChar() in 'a'..'z' -> c.lowercaseChar().code + 2000
        else -> 0
    }
}

/**
 * Compares character by character, first by the group from getCharPriority, then within a group by
 * raw character code. The code comparison is case-sensitive, so "B" sorts before "a" (66 against
 * 97).
 */
fun getNameSort(thisValue: String, otherValue: String): Int {
    val length1 = thisValue.length
    val length2 = otherValue.length

    for (i in 0 until minOf(length1, length2)) {
        val charPriority1 = getCharPriority(thisValue[i])
        val charPriority2 = getCharPriority(otherValue[i])
        if (charPriority1 != charPriority2) {
            // Returns the group difference; for example, a symbol (0) against a digit (1) gives
            // -1. Callers should rely only on the sign.
            return charPriority1 - charPriority2
        }

        val cmp = thisValue[i].compareTo(otherValue[i])
        if (cmp != 0) {
            return cmp
        }
    }

    // If the characters are all the same, then compare the lengths of the strings.
    return length1 - length2
}

// Weight of a character: symbols, then digits, then English letters, then other letters.
private fun getCharPriority(c: Char): Int {
    return when {
        // Checked first, so spaces and punctuation land in group 0 before the digit test runs.
        // isDigit also accepts non-ASCII digits, which then share group 1.
        c.isLetterOrDigit().not() -> 0
        c.isDigit() -> 1
        c in 'a'..'z' || c in 'A'..'Z' -> 2 // English letters
        else -> 3 // Non-English letter
    }
}

/**
 * Returns a sorted copy: online devices first; if the online status is the same, entry devices first.
 */
fun List<Device>.remoteViewSort(): List<Device> {
    // sortedWith returns a new list and keeps the input order among devices the comparator ties,
    // such as two online entry devices. isEntry rescans configs on every comparison.
    return sortedWith { device, device2 ->
        if (device.isOnline == device2.isOnline) {
            // Entry devices first
            when {
                device.isEntry() == device2.isEntry() -> 0
                device.isEntry() -> -1
                else -> 1
            }
        } else {
            // Online devices first
            when {
                device.isOnline -> -1
                else -> 1
            }
        }
    }
}

/**
 * Maps a button number to its [ManuallyControlAction].
 */
fun fetchControlAction(buttonNumber: String?): ManuallyControlAction? {
    // Only the exact strings "1", "2" and "3" map to a button; null, "0", " 1" or any other value
    // gives null.
    return when (buttonNumber) {
       "1" -> {
           ManuallyControlAction.BTN_1
       }
        "2" -> {
            ManuallyControlAction.BTN_2
        }
        "3" -> {
            ManuallyControlAction.BTN_3
        }
        else -> {
            null
        }
    }
}
