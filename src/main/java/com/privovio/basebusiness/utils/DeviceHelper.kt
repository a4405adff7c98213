/*
 * Maps access-control device records to display text, icons, images and default config lists, and
 * classifies devices by type string, capabilities and extensions. Most members are stateless
 * predicates built from exact string comparisons, and the larger lookups chain them in a fixed
 * order, so when a type matches several predicates the first branch wins. Icon lookups search the
 * device catalog enum by guid first and then by type fallback, and use a remote icon URL when no
 * local drawable exists. The only mutable state is lastUpdateCoverEvents: updateLocateCoverEvent
 * records a newly uploaded cover, and getLocationCoverThumbnail shows it until the server returns
 * the same path, then drops it.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.theme.UiTheme
import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.imgRes
import com.ui.devicecatalog.product
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.data.models.DoorMethod
import com.privovio.data.models.building.Floor
import com.privovio.data.models.dashboard.DeviceV2
import com.privovio.data.models.dashboard.LocationV2
import com.privovio.data.models.dashboard.ThumbnailV2
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensions
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceVersionUpgradeStatus
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import com.privovio.data.models.device.UpdateCoverEvent
import com.privovio.data.models.user.User
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URI
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

object DeviceHelper {
    /**
     * Resolved lazily from App.baseComponent on first access, so App's component must be built
     * before anything reads this property.
     */
    val appPreference: AppPreference by lazy { App.baseComponent.appPreference }
    /**
     * The property above already compiles to a JVM getter named getAppPreference, so this function
     * needs the JvmName rename to avoid a signature clash.
     */
    @JvmName("appPreferenceOf") fun getAppPreference(): AppPreference = appPreference

    // 根据 Build.MODEL / Build.BRAND 判断机型
    private val isTalkPhone: Boolean =
        (Build.MODEL.startsWith("uvp-", true) || Build.MODEL.startsWith("utp-", true)) &&
                Build.BRAND.equals("ubnt", true)
    /**
     * Computed once when the object is initialised: true only when the model check above already
     * holds and the model name also contains "max", ignoring case.
     */
    private val isTalkMaxPhone: Boolean = isTalkPhone && Build.MODEL.contains("max", true)

    /**
     * In-memory list of recent cover uploads, shared by updateLocateCoverEvent (writer) and
     * getTempCover/getLocationCoverThumbnail (readers). It is not persisted, so it is empty again
     * after process restart.
     */
    private var lastUpdateCoverEvents = mutableListOf<UpdateCoverEvent>()

    /**
     * The install state comes from a DeviceExtensions extension that accepts a null status; states
     * 0, 4 and 5 block an update and every other value allows one.
     */
    @JvmStatic
    fun canUpdate(status: DeviceVersionUpgradeStatus?): Boolean {
        val installState = with(DeviceExtensions) { status.getInstallState() }
        return installState != 0 && installState != 4 && installState != 5
    }

    /**
     * Branch order sets precedence: a device that is updating shows the upgrading text even if it
     * is also restarting or online, and restarting beats online.
     */
    @JvmStatic
    fun getDeviceStatusTip(device: Device): Int {
        return if (device.isUpdating()) {
            R.string.uum_device_upgrading
        } else if (device.isRestarting) {
            R.string.uum_restarting
        } else if (device.isOnline) {
            R.string.uum_online
        } else {
            R.string.uum_offline
        }
    }

    /**
     * Only the exact lowercase string "online" counts as online; any other status, including null,
     * maps to offline.
     */
    @JvmStatic
    fun getProtectDeviceStatusTip(protectDeviceInfo: ProtectDeviceInfo): Int {
        return if (protectDeviceInfo.status == "online") {
            R.string.uum_online
        } else {
            R.string.uum_offline
        }
    }

    /**
     * Has no restarting branch, so a restarting device gets green or red depending only on
     * isOnline.
     */
    @JvmStatic
    fun getDeviceStatusColor(device: Device): Int {
        return if (device.isUpdating()) {
            R.color.uiBlue6
        } else if (device.isOnline) {
            R.color.uum_green_6
        } else {
            R.color.red
        }
    }

    /**
     * Wraps getDeviceConnectedPort: a port of 2 yields "Port 2", while the -1 "not found" result
     * yields an empty string.
     */
    @JvmStatic
    fun getDevicePortNumber(deviceMac: String, hubDevice: Device): String {
        val deviceConnectedPort = getDeviceConnectedPort(deviceMac, hubDevice)
        return if (deviceConnectedPort != -1) {
            "Port $deviceConnectedPort"
        } else {
            ""
        }
    }

    /**
     * Finds the hub config entry whose value is this device's MAC (case-insensitive) and reads the
     * port number from the first run of digits in that entry's key. Returns -1 when the hub has no
     * configs, no entry matches, the key has no digits, or parsing throws.
     */
    @JvmStatic
    fun getDeviceConnectedPort(deviceMac: String, hubDevice: Device): Int {
        try {
            val configs = hubDevice.configs
            val item = configs?.find { configItem ->
                configItem.value.equals(deviceMac, ignoreCase = true)
            }
            if (item != null) {
                val key = item.key
                // Only the first digit run counts: a key such as "port2_mac" gives 2, and a key
                // with no digits falls to the -1 branch below.
                val matcher = Pattern.compile("\\d+").matcher(key)
                if (matcher.find()) {
                    val substring = matcher.group()
                    // A digit run too long for Int makes toInt throw; the catch below turns that
                    // into -1.
                    val result = substring.toInt()
                    // UAH 最多 3 个端口
                    return if (hubDevice.deviceType == "UAH") {
                        // For UAH hubs the value is capped, so a key giving 5 returns 3; other hub
                        // types return the parsed number unchanged.
                        if (result > 3) {
                            3
                        } else {
                            result
                        }
                    } else {
                        result
                    }
                } else {
                    return -1
                }
            }
            return -1
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * Fills the type label: catalog abbreviation when the guid or type matches a catalog entry,
     * otherwise the localized type tip, and the device's mode type if that string is empty.
     */
    @JvmStatic
    fun loadType2Device(context: Context, uniFiDevice: UniFiDevice?, tvDeviceType: TextView) {
        if (uniFiDevice == null) return
        val type = uniFiDevice.type()
        val guid = uniFiDevice.guid()

        val uiProduct = getUiProduct(type, guid)
        tvDeviceType.text = if (uiProduct == null) {
            val defaultType = context.getString(getDeviceTypeTip(type))
            // Handles types that fall through to the tip's last branch; if that string is empty
            // the device's own mode type is shown, or nothing when that is null too.
            if (defaultType.isEmpty()) {
                uniFiDevice.fetchModeType() ?: ""
            } else {
                defaultType
            }
        } else {
            // A matched catalog entry with no product sets the text to null, which the TextView
            // shows as empty.
            uiProduct.product?.nameAbbrev
        }
    }

    /**
     * The same as the UniFiDevice overload, for a device known only by its guid and type.
     */
    @JvmStatic
    fun loadType2Device(context: Context, guid: String, type: String, tvDeviceType: TextView) {
        val uiProduct = getUiProduct(type, guid)
        tvDeviceType.text = if (uiProduct == null) context.getString(getDeviceTypeTip(type)) else uiProduct.product?.nameAbbrev
    }

    /**
     * Returns a cold Flow, so the catalog lookup and string resolution run only when a collector
     * collects it, once per collection, emitting a single value.
     */
    @JvmStatic
    suspend fun loadType2Device(context: Context, device: Device): Flow<String> {
        return flow<String> {
            val product = getUiProduct(device.deviceType, device.guid)
            val nameAbbrev = product?.let { it.product?.nameAbbrev }
                ?: context.getString(getDeviceTypeTip(device.deviceType))
            emit(nameAbbrev)
        }
    }

    /**
     * Builds the toolbar icon for a Device or ProtectDeviceInfo; any other UniFiDevice subtype,
     * and null input, give null. Local catalog drawables are tinted with the neutral icon colour,
     * and a remote image URL is used only when the catalog has no drawable.
     */
    @JvmStatic
    fun getDeviceToolbarCommonDrawable(
        uniFiDevice: UniFiDevice?,
        sourceId: String?,
    ): CommonDrawable? {
        if (uniFiDevice == null) return null
        val uniFiDeviceType = uniFiDevice.type()
        val uniFiDeviceGuid = uniFiDevice.guid()
        // Read once up front so each branch can fall back to it; a missing URL becomes an empty
        // string before it is passed to URI.create.
        val imgUrl = uniFiDevice.fetchDefaultIconUrl() ?: ""

        return when (uniFiDevice) {
            is Device -> {
                // Multi-door hubs show their own product icon only when multi-door overview is
                // supported; otherwise gates get a per-port door icon and other hubs a generic
                // door icon.
                if (isMultiDoorHubCategoryType(uniFiDevice)) {
                    if (uniFiDevice.supportMultiDoorOverview) {
                        val iconRes = getResByDevice(uniFiDeviceType, uniFiDeviceGuid)
                        if (iconRes == 0) {
                            CommonImage.Url(URI.create(imgUrl))
                        } else {
                            CommonIcon.Res(iconRes, CommonIcon.Tint("icon") { UiTheme.colors.icon.neutral })
                        }
                    } else if (isHubGate(uniFiDevice.type())) {
                        // Reached only for UGT devices, so getHubGateDoorIcon never takes its -1
                        // branch here; sourceId picks which port's icon is shown.
                        val doorIcon = getHubGateDoorIcon(uniFiDevice, sourceId)
                        CommonIcon.Res(doorIcon, CommonIcon.Tint("icon") { UiTheme.colors.icon.neutral })
                    } else {
                        CommonIcon.Res(R.drawable.icon_door_24dp, CommonIcon.Tint("icon") { UiTheme.colors.icon.neutral })
                    }
                } else {
                    val iconRes = getResByDevice(uniFiDeviceType, uniFiDeviceGuid)
                    if (iconRes == 0) {
                        CommonImage.Url(URI.create(imgUrl))
                    } else {
                        CommonIcon.Res(iconRes, CommonIcon.Tint("icon") { UiTheme.colors.icon.neutral })
                    }
                }
            }

            is ProtectDeviceInfo -> {
                val iconRes = getResByDevice(uniFiDeviceType, uniFiDeviceGuid)
                if (iconRes == 0) {
                    CommonImage.Url(URI.create(imgUrl))
                } else {
                    CommonIcon.Res(iconRes, CommonIcon.Tint("icon") { UiTheme.colors.icon.neutral })
                }
            }

            else -> null
        }
    }

    /**
     * 加载设备图标：优先使用本地资源，否则加载设备默认图标 url
     */
    @JvmStatic
    fun loadImg2Device(uniFiDevice: UniFiDevice?, ivDevice: ImageView, padding: Int = 0) {
        // A null device returns early without touching the ImageView, so any previous image or
        // padding stays.
        if (uniFiDevice == null) return

        val type = uniFiDevice.type()
        val guid = uniFiDevice.guid()

        // Padding is applied before either branch, so it affects both the local drawable and the
        // remotely loaded image.
        ivDevice.setPadding(padding, padding, padding, padding)

        val resByDevice = getResByDevice(type, guid)
        if (resByDevice == 0) {
            // Runs on the IO scheduler: first the device's own default icon URL; if that is empty,
            // the device is fetched from the access service by id and its icon URL used. The
            // result is delivered on the main thread because it touches the ImageView.
            BusinessUtilsK.doOnIO(
                Maybe.fromCallable {
                    uniFiDevice.fetchDefaultIconUrl() ?: ""
                }.filter { it.isNotEmpty() }
                    .switchIfEmpty(
                        Single.defer {
                            App.baseComponent.serverHolder.getAccessService()?.fetchDeviceById(
                                uniFiDevice.id()
                            )?.map { it.fetchDefaultIconUrl() ?: "" }
                        }
                    )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val watchedUrl = it
                        ImageLoaderManager.instance.run {
                            // Paths under "/proxy/access" go through uniFiLoad, presumably because
                            // they need the console's request handling, while other URLs use the
                            // plain loader.
                            if (watchedUrl.startsWith("/proxy/access")) {
                                uniFiLoad(watchedUrl).into(ivDevice)
                            } else {
                                load(watchedUrl).into(ivDevice)
                            }
                        }
                    },
                    { Timber.e("loadImg2Device failed ${it.stackTraceToString()}") }
                )
        } else {
            ivDevice.setImageResource(resByDevice)
        }
    }

    /**
     * Null-safe wrapper: a null device returns 0, the same "no drawable" value the main overload
     * returns for an unknown product.
     */
    @JvmStatic
    fun getResByDevice(uniFiDevice: UniFiDevice?): Int {
        return if (uniFiDevice == null) 0 else getResByDevice(uniFiDevice.type(), uniFiDevice.guid())
    }

    /**
     * Returns the catalog entry's large image resource, or 0 when no entry matches by guid or
     * type; 0 is the sentinel callers test to switch to a remote URL.
     */
    @JvmStatic
    fun getResByDevice(deviceType: String?, guid: String?): Int {
        val uiProduct = getUiProduct(deviceType, guid)
        if (uiProduct == null) {
            Timber.e("error getResByDevice $deviceType $guid")
        }
        return uiProduct?.imgRes?.large ?: 0
    }

    /**
     * Two passes over all catalog entries: first an entry whose guid list (as strings) contains
     * the given guid, then one whose fallback list contains the type. A guid match always wins
     * over a type match, and a null guid or type simply fails that pass.
     */
    private fun getUiProduct(deviceType: String?, guid: String?): UbiquitiProduct? {
        val uiProduct = UbiquitiProduct.entries.find {
            it.product?.guid?.map { it.toString() }?.contains(guid) == true
        }
        return uiProduct ?: UbiquitiProduct.entries.find {
            it.product?.lookup?.fallbacks?.contains(deviceType) == true
        }
    }

    /**
     * Picks the reset-instruction illustration; order matters because the colour variants are
     * checked before the plain type checks that would also match them.
     */
    @JvmStatic
    fun getResetResByDeviceType(device: Device): Int {
        val deviceType = device.deviceType

        // Black G2/G3 variants are tested first; without this order they would fall into the
        // generic G2 Lite or Pro branches below and get the wrong colour.
        return if (device.isG2G3Black()) {
            R.drawable.icon_g2_black_reset

        } else if (device.isG2G3ProBlack()) {
            R.drawable.icon_g2pro_black_reset

        } else if (device.isG3FlexBlack()) {
            R.drawable.icon_g3flex_black_reset

        } else if (isProType(deviceType)) {
            R.drawable.icon_uapro_reset

        } else if (isUahType(deviceType)) {
            R.drawable.icon_hub_reset

        } else if (isUahDoorType(deviceType)) {
            R.drawable.icon_hubdoor_reset

        } else if (isUelType(deviceType)) {
            R.drawable.icon_elevator_reset

        } else if (isLiteType(deviceType)) {
            R.drawable.icon_lite_reset

        } else if (isG2LiteAndAboveType(deviceType)) {
            R.drawable.icon_g2_reset

        } else if (isG2ProAndAboveType(deviceType)) {
            R.drawable.icon_g2pro_reset

        } else if (isUahEntType(deviceType)) {
            R.drawable.icon_hub_ent_reset

        } else if (isG3IntercomType(deviceType)) {
            R.drawable.icon_intercom_g3_reset

        } else if (isIntercomType(deviceType)) {
            R.drawable.icon_intercom_reset

        } else if (isIntViewerType(deviceType)) {
            R.drawable.icon_intercom_viewer_reset

        } else if (isUAUltraType(deviceType)) {
            R.drawable.icon_ultra_reset

        } else if (isHubGate(deviceType)) {
            R.drawable.icon_hub_gate_reset

        } else if (isFlexCategoryType(deviceType)) {
            R.drawable.icon_g2flex_reset

        } else if (isUahDoorMiniType(deviceType)) {
            R.drawable.icon_hub_door_mini_reset

        } else {
            R.drawable.icon_default_reset
        }
    }

    /**
     * 单个未连接 hub 的 reader 直接取设备别名；
     * 否则取 hub 对应的门名称（优先 dashboard 的 targetName），有 operator 时再拼接 operator 名称
     */
    @JvmStatic
    fun getDashboardDeviceAliasName(
        context: Context,
        devices: List<Device>? = null,
        deviceOper: String? = null,
        deviceExtensionsExtras: DeviceExtensionsExtras? = null,
    ): String {
        // A single reader that is connected without a hub shows its own alias instead of a door
        // name.
        if (devices?.size == 1 && devices.first().isConnectNotHub
            && isReaderCategoryType(devices.first())
        ) {
            return getDeviceAliasName(context, devices.first())
        }

        // All later naming is driven by the first hub in the list; with no hub the result is an
        // empty string.
        val deviceTargetName: String =
            devices?.find { isHubCategoryType(it) }?.let { device ->
                val isHubDoor = isUelType(device.deviceType)
                val isHubGate = isMultiDoorHubCategoryType(device)
                // An explicit deviceOper overrides the oper of the last device in the list.
                val oper = deviceOper ?: devices.last().oper

                when {
                    // A non-null extras object always wins, even when its targetName is null,
                    // which yields an empty name.
                    deviceExtensionsExtras != null ->
                        deviceExtensionsExtras.targetName ?: ""

                    isHubDoor -> getDeviceAliasName(context, device)

                    else -> {
                        // For multi-door hubs the door location comes from the last device in the
                        // list rather than the hub itself.
                        val location = if (isHubGate)
                            devices.last().location else device.location
                        if (location?.locationType == "door") {
                            location.name ?: ""
                        } else {
                            devices.last().name() ?: ""
                        }
                    }
                }.also {
                    // Because also is inline, these returns exit getDashboardDeviceAliasName
                    // directly: with no oper the bare name is returned. "oper1" reads the
                    // "operator1_name" key and any other value reads "operator2_name", so door
                    // "Gate" with operator "Left" yields "Gate-Left".
                    if (oper == null) return it
                    val operator = if (oper == "oper1") "operator1_name" else "operator2_name"
                    val doorOperator = device.extensions?.mapNotNull { it.targetConfig }
                        ?.flatten()?.find { it.key == operator }?.value

                    // When the operator name is missing or empty, the block ends normally and the
                    // unsuffixed name from the let result is returned.
                    if (!doorOperator.isNullOrEmpty()) {
                        return "$it-$doorOperator"
                    }
                }
            } ?: ""
        return deviceTargetName
    }

    /**
     * Builds a location key from the first hub in the list, with the oper optionally appended.
     * Example: a non-UEL hub, no extras, last device's location uniqueId "L1" and oper "oper1"
     * gives "L1oper1"; with ignoreOper the result is "L1".
     */
    @JvmStatic
    fun getDashboardDeviceLocationId(
        devices: List<Device>? = null,
        ignoreOper: Boolean = false,
        deviceOper: String? = null,
        deviceExtensionsExtras: DeviceExtensionsExtras? = null,
        ignoreBuildingId: Boolean = true,
    ): String {
        // Empty or null lists, and lists without a hub, give an empty id.
        if (devices.isNullOrEmpty()) return ""

        val oper = deviceOper ?: devices.last().oper
        val device = devices.find { isHubCategoryType(it) } ?: return ""

        val isHubDoor = isUelType(device.deviceType)

        return when {
            deviceExtensionsExtras != null ->
                deviceExtensionsExtras.targetValue ?: (device.location?.uniqueId ?: "")

            // This return bypasses the run block below, so a missing location yields "" with no
            // oper suffix.
            !isHubDoor -> devices.last().location?.uniqueId ?: return ""
            // For UEL hubs the default uses the hub's own uniqueId; getTempCover passes
            // ignoreBuildingId=false to use the hub's location id instead.
            ignoreBuildingId -> device.uniqueId ?: ""
            else -> device.location?.uniqueId ?: ""
        }.run {
            if (ignoreOper || oper == null) {
                this
            } else {
                this + oper
            }
        }
    }

    /**
     * 设备对应的别名：alias/door_name/与door_entry_method连起来
     */
    @JvmStatic
    fun getDevice2AdoptAliasName(context: Context, device: Device?, doorName: String?): String {
        // Name priority: a non-blank alias, then the device name when no door name is given, then
        // the door name joined with the entry direction.
        with(device?.configs) {
            this?.find { it.key == "alias" }?.value?.let {
                if (it.isNotBlank()) return it
            }

            if (doorName.isNullOrBlank()) {
                return device?.name() ?: ""
            }

            // An entry-method config of "in" maps to the enter label and any other value to exit;
            // without the config, Pro and Intercom default to enter, Lite to exit, and other types
            // get no suffix.
            val doorEntryMethod = this?.find { it.key == "door_entry_method" }?.let {
                if ("in" == it.value) {
                    context.getString(R.string.uum_enter)
                } else {
                    context.getString(R.string.uum_exit)
                }
            }.let {
                if (!it.isNullOrEmpty()) return@let it
                //Pro / Intercom 默认 in
                if (isProCategoryType(device?.deviceType) || isIntercomType(device?.deviceType)) {
                    context.getString(R.string.uum_enter)
                } else if (isLiteCategoryType(device?.deviceType)) {
                    //Lite 默认 out
                    context.getString(R.string.uum_exit)
                } else {
                    it
                }
            }

            // With no direction, the bare door name is returned, so "Front" plus enter gives
            // "Front - <enter label>" while an unknown type gives "Front".
            if (doorEntryMethod.isNullOrEmpty()) {
                return doorName
            }

            return "$doorName - $doorEntryMethod"
        }
    }

    /**
     * 设备对应的别名：alias/door_name/与door_entry_method连起来
     */
    @JvmStatic
    fun getDeviceAliasName(context: Context, device: Device?): String {
        // Pending devices skip alias and door lookups and show their reported name.
        if (device?.isPending() == true) {
            return device.name() ?: ""
        }

        with(device?.configs) {
            this?.find { it.key == "alias" }?.value?.let {
                if (it.isNotBlank()) return it
            }

            // Unlike getDevice2AdoptAliasName, the door name comes from the device's own location,
            // and types listed in ignoreDoorNameInDeviceAliasName fall back to the device name.
            val doorName = getDeviceDoorName(device)
            if (doorName.isNullOrBlank() || ignoreDoorNameInDeviceAliasName(device)) {
                return device?.name() ?: ""
            }

            // There is no per-type default here: without a door_entry_method config the door name
            // is returned alone.
            val doorEntryMethod = this?.find { it.key == "door_entry_method" }?.let {
                if ("in" == it.value) {
                    context.getString(R.string.uum_enter)
                } else {
                    context.getString(R.string.uum_exit)
                }
            }

            if (doorEntryMethod.isNullOrEmpty()) {
                return doorName
            }

            return "$doorName - $doorEntryMethod"
        }
    }

    /**
     * The device's own config list takes priority over the defaults; a key present in neither
     * returns null.
     */
    @JvmStatic
    fun getDeviceConfig(
        difConfigs: List<DeviceConfig>?,
        defaultConfigs: List<DeviceConfig>?,
        key: String,
    ): DeviceConfig? {
        return difConfigs?.find { it.key == key } ?: defaultConfigs?.find { it.key == key }
    }

    /**
     * Same lookup order as getDeviceConfig, applied to extension configs.
     */
    @JvmStatic
    fun getDeviceExtensionsConfig(
        difConfigs: List<DeviceExtensionsConfig>?,
        defaultConfigs: List<DeviceExtensionsConfig>?,
        key: String,
    ): DeviceExtensionsConfig? {
        return difConfigs?.find { it.key == key } ?: defaultConfigs?.find { it.key == key }
    }

    /**
     * On a gate the "port1" extension is chosen; on any other device the first extension whose
     * sourceId is not "port1" is returned. Null when the device or its extensions are null or
     * nothing matches.
     */
    @JvmStatic
    fun getExtensionPortId(device: Device?): String? {
        return device?.extensions?.let {
            if (isHubGate(device.deviceType)) {
                it.find { it.sourceId == "port1" }
            } else {
                it.find { it.sourceId != "port1" }
            }
        }?.sourceId
    }

    /**
     * Returns the target config of the extension chosen by getExtensionPortId, which for a gate is
     * always its "port1" extension; non-gate devices give null.
     */
    @JvmStatic
    fun getHubGateDeviceExtensionsConfig(device: Device?): List<DeviceExtensionsConfig>? =
        if (isHubGate(device?.deviceType)) {
            val portId = getExtensionPortId(device)

            device?.extensions?.find { it.sourceId == portId }?.targetConfig
        } else {
            null
        }

    /**
     * For gates, "port2" gets the ordinary door icon and "port1" or an unmatched source gets the
     * gate icon; non-gate devices return -1, which is not a valid drawable.
     */
    @JvmStatic
    fun getHubGateDoorIcon(device: Device?, deviceExtensionsExtrasSourceId: String?): Int {
        return if (isHubGate(device?.deviceType)) {
            when (device?.extensions?.find { it.sourceId == deviceExtensionsExtrasSourceId }?.sourceId) {
                "port1" -> R.drawable.icon_gate_door_24dp
                "port2" -> R.drawable.icon_door_24dp
                else -> R.drawable.icon_gate_door_24dp
            }
        } else {
            -1
        }
    }

    /**
     * Distinguishes non-gates (null) from a gate whose port1 extension or name is missing (empty
     * string).
     */
    @JvmStatic
    fun getHubGateGateDoorName(device: Device?): String? =
        if (isHubGate(device?.deviceType)) {
            device?.extensions?.find { it.sourceId == "port1" }?.targetName ?: ""
        } else {
            null
        }

    /**
     * The cast is unchecked because T is erased, so a value of the wrong type only fails where the
     * caller uses it; own configs override defaults.
     */
    @JvmStatic
    fun <T> getLocalCustomConfigValue(
        difConfigs: List<ILocalCustomConfig>?,
        defaultConfigs: List<ILocalCustomConfig>?,
        key: String,
    ): T? =
        (difConfigs?.find { it.key == key }?.value
            ?: defaultConfigs?.find { it.key == key }?.value) as T?

    @JvmStatic
    fun getLocationCoverThumbnail(locationV2: LocationV2, hubDevice: DeviceV2?): ThumbnailV2? {
        // Buildings use the hub's device thumbnail; gates pick the thumbnail whose operatorId
        // matches the location state's oper; other doors use the single thumbnail.
        return if (locationV2.isBuilding()) {
            hubDevice?.device_thumbnail
        } else if (!locationV2.thumbnails.isNullOrEmpty()) {
            if (isHubGate(hubDevice?.device_type)) {
                val operId = locationV2.state?.operId()
                // If no entry matches the oper, the gate branch returns null instead of falling
                // back to locationV2.thumbnail.
                locationV2.thumbnails?.find {
                    it.operatorId == operId
                }
            } else {
                locationV2.thumbnail
            }
        } else {
            locationV2.thumbnail
        }
    }

    /**
     * 返回值：first 为覆盖图，second 为缩略图
     */
    @JvmStatic
    fun getLocationCoverThumbnail(
        devices: List<Device>?,
        floors: List<Floor>?,
    ): Pair<String, String> {
        // Lookup order: the hub's door-thumbnail entry on its location, then the location's door
        // cover fields, then the matching door in floors, and finally any still-valid temporary
        // cover overriding the first value.
        if (devices.isNullOrEmpty()) return "" to ""

        val hubDeviceTmp = devices.find { isHubCategoryType(it) }
        if (hubDeviceTmp == null) {
            return "" to ""
        }
        // 多门 hub 取集合中的最后一个设备
        val hubDevice = if (isMultiDoorHubCategoryType(hubDeviceTmp)) {
            // For multi-door hubs the last device stands for the selected door, so its uniqueId,
            // oper and location drive the match.
            devices.last()
        } else {
            hubDeviceTmp
        }

        val thumbnail =
            hubDevice.location?.extras?.doorThumbnails?.find {
                // An entry matches by hub id, or, on a gate only, by operator id.
                it.hubId == hubDevice.uniqueId ||
                        (it.operatorId == hubDevice.oper && isHubGate(hubDevice.deviceType))
            }.let {
                if (it == null) {
                    val cover = hubDevice.location?.extras?.doorCover ?: ""
                    val doorThumbnail = hubDevice.location?.extras?.doorThumbnail ?: ""
                    cover to doorThumbnail
                } else {
                    val cover = it.doorCover ?: ""
                    val doorThumbnail = it.doorThumbnail ?: ""
                    cover to doorThumbnail
                }
            }
        // The floor fallback runs only when both cover and thumbnail are empty, matching the
        // floor's door by the hub device's location uniqueId.
        val resultTmp = if (thumbnail.first.isEmpty() && thumbnail.second.isEmpty()) {
            // 位置上无图时，从楼层中对应的门取
            floors?.filterNot { it.doors.isNullOrEmpty() }?.flatMap { it.doors ?: emptyList() }
                ?.find { it.uniqueId == hubDevice.location?.uniqueId }?.extras.let { doorExtra ->
                    doorExtra?.doorThumbnails?.find {
                        (it.operatorId == hubDevice.oper && isHubGate(hubDevice.deviceType))
                    }.let {
                        if (it == null) {
                            val cover = doorExtra?.doorCover ?: ""
                            val doorThumbnail = doorExtra?.doorThumbnail ?: ""
                            cover to doorThumbnail
                        } else {
                            val cover = it.doorCover ?: ""
                            val doorThumbnail = it.doorThumbnail ?: ""
                            cover to doorThumbnail
                        }
                    }
                }
        } else {
            thumbnail
        }
        // 临时覆盖图与接口返回一致时移除临时记录，否则优先展示临时覆盖图
        val tempCover = getTempCover(devices)
        // Once the server path equals the temporary cover path, the temporary record is removed,
        // so later calls use server data only. Until then only the cover is replaced and the
        // server thumbnail is kept.
        return if (tempCover != null && tempCover.path == resultTmp.first) {
            lastUpdateCoverEvents.remove(tempCover)
            resultTmp
        } else {
            Pair(tempCover?.path ?: resultTmp.first, resultTmp.second)
        }
    }

    /**
     * 取与设备集合匹配且仍有效的临时覆盖图
     */
    private fun getTempCover(devices: List<Device>): UpdateCoverEvent? {
        // Invalid events stay in the list but are ignored here; matching uses the location id
        // without oper and with the hub's location id, plus either the hub id or the oper id.
        val models = lastUpdateCoverEvents.filter { it.isValid() }
        if (models.isEmpty()) return null

        val locationId = getDashboardDeviceLocationId(
            devices = devices,
            ignoreOper = true,
            ignoreBuildingId = false
        )
        val hubId = getDashboardDeviceConnectedUahId(devices)
        val operId = getDashboardDeviceOperId(devices)
        return models.find {
            it.locationId == locationId && (it.hubId == hubId || it.operId == operId)
        }
    }

    /**
     * True only when the hub has an extension targeting the camera's location and that extension
     * is the UGT's "port1" gate port; a camera without a location id gives false.
     */
    @JvmStatic
    fun isConnectedHubGateSupportLpr(
        device: Device?,
        protectDevice: ProtectDeviceInfo?,
    ): Boolean {
        val locationId = protectDevice?.fetchLocationId() ?: return false
        val deviceExtensionsExtras = device?.extensions?.find { it.targetValue == locationId }

        return isHubGateDoorType(
            device,
            deviceExtensionsExtras,
            true
        )
    }

    /**
     * 相机所连接的 hub 是否支持 LPR 解锁
     */
    @JvmStatic
    fun isConnectedHubSupportLpr(
        device: Device?,
        protectDevice: ProtectDeviceInfo?,
    ): Boolean {
        if (device == null) {
            return false
        }
        val locationId = protectDevice?.fetchLocationId() ?: return false
        // The camera must report this hub's MAC (case-insensitive); otherwise the hub cannot
        // unlock for it.
        val connectHubMac = protectDevice.hubMac
        if (!device.mac.equals(connectHubMac, true)) {
            return false
        }
        val deviceExtensionsExtras = device.extensions?.find { it.targetValue == locationId }
        val isHubGateDoorType = isHubGateDoorType(
            device,
            deviceExtensionsExtras,
            true
        )

        // Gate ports count as supported without checking the LPR capability; UAH, UAH-DOOR and
        // UAH-Ent need supportLprUnlock, and every other hub type gives false.
        if (isHubGateDoorType) {
            return isHubGateDoorType
        } else {
            val hubType = device.deviceType
            return (isUahOrUahDoorType(hubType) || isUahEntType(hubType))
                    && device.supportLprUnlock()
        }
    }

    /**
     * True only for a gate whose port1 extension has a missing or empty gate_close_action. Extras
     * for another port, non-gate devices and null devices give false; when no extras are passed
     * the port1 extension is looked up.
     */
    @JvmStatic
    fun isGateClosingActionNotSetup(
        device: Device?,
        deviceExtensionsExtra: DeviceExtensionsExtras? = null,
    ): Boolean {
        return device?.let { hubDevice ->
            if (!isHubGate(hubDevice.deviceType) ||
                deviceExtensionsExtra != null && deviceExtensionsExtra.sourceId != "port1"
            ) {
                false
            } else {
                val targetConfig =
                    (deviceExtensionsExtra
                        ?: hubDevice.extensions?.find { it.sourceId == "port1" })?.targetConfig
                val gateCloseAction =
                    targetConfig?.find { it.key == "gate_close_action" }?.value

                gateCloseAction.isNullOrEmpty()
            }
        } ?: false
    }

    /**
     * Unlike the method above, extras are required: they must name "port1", and the port1
     * extension's gate_close_action must be "by_user".
     */
    @JvmStatic
    fun isHubGateManuallyAction(
        device: Device?,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
    ): Boolean {
        if (!isHubGate(device?.deviceType) ||
            deviceExtensionsExtras?.sourceId != "port1") {
            return false
        }
        val gateCloseAction = device?.extensions?.find { it.sourceId == "port1" }
            ?.targetConfig
            ?.find { it.key == "gate_close_action" }
            ?.value
        return gateCloseAction == "by_user"
    }

    /**
     * Buildings are never multi-door; otherwise the first hub in the location counts as multi-door
     * when it has more than one location state.
     */
    @JvmStatic
    fun isMultiDoorHubCategoryType(locationV2: LocationV2): Boolean =
        if (locationV2.isBuilding()) {
            false
        } else {
            (locationV2.devices?.find { isHubCategoryType(it) }?.location_states?.size
                ?: 0) > 1
        }

    /**
     * A gate whose extension for this location is port1 with gate_close_action "by_user" never
     * supports lock rules; otherwise the answer depends only on capabilities.
     */
    @JvmStatic
    fun isSupportLockRule(device: Device?, locationId: String?): Boolean {
        if (device == null) return false

        if (isHubGate(device.deviceType)) {
            val gateCloseAction = device.extensions?.find { it.targetValue == locationId }?.let {
                when (it.sourceId) {
                    "port1" -> it.targetConfig
                        ?.find { it.key == "gate_close_action" }
                        ?.value
                    else -> null
                }
            }

            if (gateCloseAction == "by_user") return false
        }

        return isSupportLockRule(device.capabilities)
    }

    @JvmStatic
    fun updateLocateCoverEvent(event: UpdateCoverEvent) {
        // An event with the same location and either the same hub or oper replaces the old one, so
        // at most one such event is kept and the new one is appended last.
        lastUpdateCoverEvents.find {
            it.locationId == event.locationId &&
                    (it.hubId == event.hubId || it.operId == event.operId)
        }?.let {
            lastUpdateCoverEvents = lastUpdateCoverEvents.apply { remove(it) }
        }
        lastUpdateCoverEvents = lastUpdateCoverEvents.apply { add(event) }
    }

    /**
     * Maps a type to its label string; only the G2 Lite and G2 Pro types have entries here, so G3
     * models fall through to uum_null unless matched earlier.
     */
    @JvmStatic
    fun getDeviceTypeTip(deviceType: String): Int {
        return if (isProType(deviceType)) {
            R.string.uum_device_pro
        } else if (isUahType(deviceType)) {
            R.string.uum_device_hub
        } else if (isUahDoorType(deviceType)) {
            R.string.uum_device_hub_door
        } else if (isUelType(deviceType)) {
            R.string.uum_device_elevator
        } else if (isLiteType(deviceType)) {
            R.string.uum_device_lite
        } else if (isLockType(deviceType)) {
            R.string.uum_device_hotel
        } else if (isG2LiteType(deviceType)) {
            R.string.uum_device_lite_g2
        } else if (isG2ProType(deviceType)) {
            R.string.uum_device_pro_g2
        } else if (isUahEntType(deviceType)) {
            R.string.uum_device_uah_ent
        } else if (isIntercomType(deviceType)) {
            R.string.uum_device_intercom
        } else if (isIntViewerType(deviceType)) {
            R.string.uum_device_int_viewer
        } else if (isUAUltraType(deviceType)) {
            R.string.uum_device_ua_ultra
        } else if (isG2FlexType(deviceType)) {
            R.string.uum_device_ua_flex
        } else {
            R.string.uum_null
        }
    }

    /**
     * Picks the card-reading background: black colour variants first, since only Device exposes
     * them, then type checks, then the fingerprint and Wiegand readers, with a doorbell image for
     * any other Protect device.
     */
    @JvmStatic
    fun getDeviceReadCardBg(context: Context, accessDevice: AccessDevice?): Drawable? {
        return if (accessDevice == null) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_unknow)

        } else if (accessDevice is Device && accessDevice.isFingerprintReaderBlack()) {
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_access_device_read_card_retrofit_reader_fingerprint_black
            )
        } else if (accessDevice is Device && accessDevice.isRetrofitReaderBlack()) {
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_access_device_read_card_retrofit_reader_black
            )
        } else if (accessDevice is Device && accessDevice.isG2G3Black()) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g2_mini_black)

        } else if (accessDevice is Device && accessDevice.isG2G3ProBlack()) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g2_pro_black)

        } else if (accessDevice is Device && accessDevice.isG3FlexBlack()) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g3_flex_black)

        } else if (isG6Entry(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g6_entry)

        } else if (isG6ProEntry(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g6_pro_entry)

        } else if (isG2ProAndAboveType(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g2_pro)

        } else if (isG2LiteAndAboveType(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g2_mini)

        } else if (isLiteType(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_lite)

        } else if (isProType(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_pro)

        } else if (isIntercomType(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_intercom)

        } else if (isUAUltraType(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_ultra)

        } else if (isFlexCategoryType(accessDevice.type())) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_g2_flex)
        } else if (isRetrofitReaderFingerprintType(accessDevice) ||
            isG3Fingerprint(accessDevice.type())
        ) {
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_access_device_read_card_retrofit_reader_fingerprint
            )
        } else if (isRetrofitReaderType(accessDevice, false)) {
            ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_retrofit_reader)
        } else if (isWiegandReaderType(accessDevice)) {
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_access_device_read_card_wiegand_reader
            )
        } else {
            if (accessDevice is ProtectDeviceInfo) {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_access_device_read_card_g4_doorbell_poe
                )
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_access_device_read_card_unknow)
            }
        }
    }

    @JvmStatic
    fun isUahEntType(type: String?) = type == "UAH-Ent"

    @JvmStatic
    fun isHubGate(type: String?) = type == "UGT"

    /**
     * isGateType selects which port counts: "port1" when true, "port2" when false. The device must
     * also be a UGT; null extras give false.
     */
    @JvmStatic
    fun isHubGateDoorType(
        device: Device?,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        isGateType: Boolean = true,
    ): Boolean {
        return if (deviceExtensionsExtras?.sourceId == if (isGateType) "port1" else "port2") {
            isHubGate(device?.deviceType)
        } else {
            false
        }
    }

    /**
     * A hub is treated as multi-door when it has more than one extension; a null device or null
     * extension list counts as zero.
     */
    @JvmStatic
    fun isMultiDoorHubCategoryType(device: Device?): Boolean =
        if (isHubCategoryType(device)) {
            (device?.extensions?.size ?: 0) > 1
        } else {
            false
        }

    /**
     * Decides whether configs are saved through the newer settings API; only Pro units depend on
     * firmware support, and the listed newer families always use it.
     */
    fun useSettingsApi2UpdateConfigs(
        device: Device?,
        uniFiScopesValidator: UniFiScopesValidator,
    ): Boolean {
        return when {
            isProType(device?.deviceType) -> {
                uniFiScopesValidator.isProSupportSettingsNewApi(device?.firmware)
            }

            isFlexCategoryType(device?.deviceType) -> {
                true
            }

            isG2ProAndAboveType(device?.deviceType) -> {
                true
            }

            isIntercomOrIntViewerType(device?.deviceType) -> {
                true
            }

            isCameraReader(device) -> {
                true
            }

            else -> {
                isSupportCommonDevice(device)
            }
        }
    }

    /**
     * True for devices that are neither older hub models, readers nor intercom viewers; a null
     * device also passes because every predicate is false for a null type.
     */
    fun isSupportCommonDevice(device: Device?) = !isOldHubCategoryType(device?.deviceType) &&
            !isReaderCategoryType(device) &&
            !isNotHubReaderCategoryType(device?.deviceType)

    /**
     * Hub by type or "is_hub" capability, excluding the older hub models listed in
     * isOldHubCategoryType.
     */
    fun isSupportAdoptHubDevice2(device: Device?) =
        isHubCategoryType(device) &&
                !isOldHubCategoryType(device?.deviceType)

    @Deprecated("hub类别3期迭代修改为动态")
    @JvmStatic
    fun isHubCategoryType(type: String?) =
        isOldHubCategoryType(type) || isHubGate(type)

    @Deprecated("hub类别3期迭代修改为动态")
    @JvmStatic
    fun isOldHubCategoryType(type: String?) =
        type == "UAH" || type == "UAH-DOOR" || type == "UAH-Ent" ||
                type == "UEL" || isUAUltraType(type)

    /**
     * Three routes make a device a reader: a reader type string, the "is_reader" capability, or a
     * camera acting as a reader.
     */
    @JvmStatic
    fun isReaderCategoryType(device: Device?): Boolean {
        if (isReaderCategoryType(device?.deviceType)) return true
        if (device?.capabilities?.contains("is_reader") == true) return true

        return isCameraReader(device)
    }

    @Deprecated("hub类别3期迭代修改为动态")
    @JvmStatic
    fun isReaderCategoryType(type: String?) =
        isProType(type) ||
                isLiteType(type) ||
                isG2ProType(type) ||
                isG2LiteType(type) ||
                isIntercomType(type) ||
                type == "UA-G2"

    /**
     * Dispatches on the concrete AccessDevice subtype; any other implementation is not a camera
     * reader.
     */
    @JvmStatic
    fun isCameraReader(device: AccessDevice?): Boolean {
        return when (device) {
            null -> false
            is Device -> isCameraReaderByDevice(device)
            is ProtectDeviceInfo -> isCameraReaderByProtect(device)
            else -> false
        }
    }

    /**
     * Every ProtectDeviceInfo counts as a camera; a Device counts only when cameraIs is explicitly
     * true.
     */
    @JvmStatic
    fun isCamera(device: AccessDevice?): Boolean {
        return when (device) {
            is ProtectDeviceInfo -> {
                true
            }

            is Device -> {
                device.cameraIs == true
            }

            else -> false
        }
    }

    /**
     * A Device camera is a reader only when it is attached to a hub (non-empty connectedUahId) and
     * is a G6 entry model.
     */
    @JvmStatic
    private fun isCameraReaderByDevice(device: Device?): Boolean {
        if (device == null) return false
        if (device.connectedUahId.isNullOrEmpty()) return false
        return isCameraSupportAsReader(device.deviceType)
    }

    @JvmStatic
    private fun isCameraReaderByProtect(deviceInfo: ProtectDeviceInfo?): Boolean {
        if (deviceInfo == null) return false
        return deviceInfo.isAccessReader
    }

    @JvmStatic
    fun isCameraSupportAsReader(deviceType: String?) =
        isG6EntryType(deviceType)

    @JvmStatic
    fun isG6Entry(deviceType: String?): Boolean {
        return deviceType == "UVC G6 Entry"
    }

    @JvmStatic
    fun isG6ProEntry(deviceType: String?): Boolean {
        return deviceType == "UVC G6 Pro Entry"
    }

    @JvmStatic
    fun isG6EntryType(deviceType: String?) = isG6Entry(deviceType) || isG6ProEntry(deviceType)

    @JvmStatic
    fun isFlexCategoryType(type: String?) =
        isG2FlexType(type) || isG3FlexType(type)

    @JvmStatic
    fun isG2FlexType(type: String?) = type == "UA-FLEX"

    @JvmStatic
    fun isLockType(type: String?) = type == "lock" || type == "UA-HOTEL"

    @JvmStatic
    fun isUahOrUahDoorType(type: String?): Boolean = type == "UAH" || type == "UAH-DOOR"

    /**
     * Exact, case-sensitive type comparison, as in the other type predicates.
     */
    @JvmStatic
    fun isWiegandReaderType(device: AccessDevice): Boolean {
        return device.type() == "Wiegand-Reader"
    }

    /**
     * hub 是否需要升级才能支持 LPR 解锁
     */
    @JvmStatic
    fun isHubSupportLprNeedUpdate(device: Device?): Boolean {
        // True for UAH, UAH-DOOR and UAH-Ent hubs that lack LPR unlock support; other types and
        // null give false.
        if (device == null) return false
        val hubType = device.deviceType
        return ((isUahOrUahDoorType(hubType) || isUahEntType(hubType))
                && !device.supportLprUnlock())
    }

    @JvmStatic
    fun isHubBelongDoorCategoryType(device: Device?) = isHubBelongDoorCategoryType(device?.deviceType)

    @JvmStatic
    fun isHubBelongDoorCategoryType(deviceType: String?): Boolean {
        return isUahDoorMiniType(deviceType) || isUahOrUahDoorType(deviceType)
    }

    @JvmStatic
    fun isUahDoorMiniType(type: String?): Boolean {
        return type == "UA-Hub-Door-Mini"
    }

    /**
     * Checks the type list first, then the "is_hub" capability; a null device gives false.
     */
    @JvmStatic
    fun isHubCategoryType(device: Device?): Boolean {
        if (isHubCategoryType(device?.deviceType)) return true
        if (device?.capabilities?.contains("is_hub") == true) return true

        return false
    }

    /**
     * Plain retrofit readers always match; fingerprint retrofit readers match only when
     * includeFingerprintDevice is true, which is the default.
     */
    @JvmStatic
    fun isRetrofitReaderType(device: AccessDevice?, includeFingerprintDevice: Boolean = true): Boolean {
        if (device == null) return false
        return when (device.type()) {
            "URET-Reader" -> true
            "URET-Reader-Fingerprint" -> includeFingerprintDevice
            else -> false
        }
    }

    @JvmStatic
    fun isRetrofitReaderFingerprintType(device: AccessDevice?): Boolean {
        if (device == null) return false
        return device.type() == "URET-Reader-Fingerprint"
    }

    @JvmStatic
    fun isRetrofitType(device: Device?) = device?.deviceType == "URET"

    /**
     * For DeviceV2, any category containing "hub" counts in addition to the hub type list.
     */
    @JvmStatic
    fun isHubCategoryType(device: DeviceV2?): Boolean {
        if (isHubCategoryType(device?.device_type)) return true
        if (device?.category?.contains("hub") == true) return true

        return false
    }

    @JvmStatic
    fun isUahType(type: String?) = type == "UAH"

    @JvmStatic
    fun isUahDoorType(type: String?) = type == "UAH-DOOR"

    @JvmStatic
    fun isUelType(type: String?) = type == "UEL"

    @JvmStatic
    fun isUahOrUahDoorOrUelType(type: String?): Boolean = isUahOrUahDoorType(type) || isUelType(type)

    @JvmStatic
    fun isProOrG2ProType(type: String?): Boolean = isProType(type) || isG2ProType(type)

    /**
     * A door's full name is "building - floor - door": the floor is the part before the door's.
     */
    @JvmStatic
    fun getFloorName(fullName: String?): String =
        fullName?.split(" - ")?.let { if (it.size >= 2) it[it.size - 2] else "" } ?: ""

    /**
     * Combines the first-generation, G2 and G3 Pro types; Flex types are not part of this group.
     */
    @JvmStatic
    fun isProCategoryType(type: String?): Boolean =
        isProType(type) ||
                isG2ProType(type) ||
                isG3ProType(type)

    /**
     * Greeting text with direction applies to Pro and Flex families and to hub-attached G6 camera
     * readers.
     */
    @JvmStatic
    fun hasDirectionWithGreetingText(device: Device?): Boolean =
        isProCategoryType(device?.deviceType) ||
                isFlexCategoryType(device?.deviceType) || isCameraReaderByDevice(device)

    @JvmStatic
    fun isLiteCategoryType(type: String?): Boolean =
        isLiteType(type) ||
                isG2LiteType(type) ||
                isG3LiteType(type)

    @JvmStatic
    fun isProType(type: String?) = type == "UDA" || type == "UDA-FR"

    @JvmStatic
    fun isLiteType(type: String?) = type == "UDA-LITE"

    @JvmStatic
    fun isG2ProAndAboveType(type: String?) = isG2ProType(type) || isG3ProType(type)

    @JvmStatic
    fun isG2LiteAndAboveType(type: String?) = isG2LiteType(type) || isG3LiteType(type)

    @JvmStatic
    fun isG2ProType(type: String?) = type == "UA-G2-PRO"

    @JvmStatic
    fun isG2LiteType(type: String?) = type == "UA-G2-MINI"

    @JvmStatic
    fun isG3LiteType(type: String?) = type == "UA-G3"

    // G3 指纹
    @JvmStatic
    fun isG3Fingerprint(type: String?) = type == "UA-G3-Fingerprint"

    @JvmStatic
    fun isG3ProType(type: String?) = type == "UA-G3-Pro"

    @JvmStatic
    fun isG3FlexType(type: String?) = type == "UA-G3-Flex"

    /**
     * The Device overload adds capability checks but not Flex; the type overload below adds Flex
     * explicitly.
     */
    @JvmStatic
    fun isAccessDeviceType(device: Device?) =
        isHubCategoryType(device) || isReaderCategoryType(device) || isNotHubReaderCategoryType(device)

    @JvmStatic
    fun isAccessDeviceType(type: String?) =
        isHubCategoryType(type) || isReaderCategoryType(type) || isNotHubReaderCategoryType(type) ||
                isFlexCategoryType(type)

    /**
     * 接入方式数量显示规则
     * 该方法未判断新增的变量是否存在于 capabilities 里面
     */
    @JvmStatic
    fun getDeviceAccessMethodConfigsCount(
        difConfigs: List<DeviceConfig>?,
        defaultConfigs: List<DeviceConfig>?,
    ) : Int {
        // Own configs come first, so distinctBy keeps them over defaults with the same key.
        val countSet = (difConfigs ?: emptyList()) + (defaultConfigs ?: emptyList())

        var count = 0
        val filteredList = countSet.distinctBy {
            it.key
        }

        //统计接入方式配置数量，手机相关方式只计一次
        if (filteredList.isNotEmpty()) {
            // The mobile methods (button, camera unlock, tap, shake) add at most one in total: the
            // loop breaks on the first one set to "yes".
            for (i in filteredList) {
                if (i?.key == "bt_button" || i?.key == "camera_mobile_unlock"
                    || i?.key == "bt_tap" || i?.key == "bt_shake"
                ) {
                    if (i?.value == "yes") {
                        count++
                        break
                    }
                }
            }

            // Each other listed method adds one when "yes". Example: bt_button and bt_tap yes, nfc
            // yes, face no gives 1 + 1 = 2.
            val filteredNewList = filteredList.filter { i ->
                i?.key == "nfc" || i?.key == "wave" || i?.key == "face"
                        || i?.key == "pin_code" || i?.key == "apple_pass" || i?.key == "qr_code"
            }

            count += filteredNewList.count { "yes" == it?.value }
        }

        return count
    }

    /**
     * Currently this only means an intercom viewer.
     */
    @JvmStatic
    fun isNotHubReaderCategoryType(device: Device?): Boolean {
        return isNotHubReaderCategoryType(device?.deviceType)
    }

    @Deprecated("")
    @JvmStatic
    private fun isNotHubReaderCategoryType(deviceType: String?): Boolean {
        return isIntViewerType(deviceType)
    }

    @JvmStatic
    fun isG3IntercomType(type: String?) = type == "UA-G3-Intercom"

    @JvmStatic
    fun isEarlyIntercomType(type: String?) = type == "UA-Intercom"

    @JvmStatic
    fun isIntercomType(type: String?) = type == "UA-Intercom" || isG3IntercomType(type)

    @JvmStatic
    fun isIntViewerType(type: String?) = type == "UA-Int-Viewer"

    @JvmStatic
    fun isIntercomOrIntViewerType(type: String?) = isIntercomType(type) || isIntViewerType(type)

    @JvmStatic
    fun isUAUltraType(type: String?) = type == "UA-ULTRA"

    @JvmStatic
    fun isCamera(type: String?) =
        type == "camera" || type == "UVC G6 Entry" || type == "UVC G6 Pro Entry"

    @JvmStatic
    fun isChime(type: String?) = type == "chime"

    /**
     * The "support_apple_pass" capability, or any G3 Flex, Pro or Lite type, enables Touch Pass.
     */
    @JvmStatic
    fun isSupportTouchPass(deviceType: String, capabilities: List<String>?): Boolean {
        return capabilities?.contains("support_apple_pass") == true || isG3FlexType(deviceType)
                || isG3ProType(deviceType) || isG3LiteType(deviceType)
    }

    @JvmStatic
    fun isSupportRemoteView(
        capabilities: List<String>?,
    ): Boolean {
        return capabilities?.contains("remote_view") == true
    }

    /**
     * 该方法已判断 operator is manuallyAction
     */
    @JvmStatic
    fun isSupportLockRule(device: DeviceV2?, locationId: String): Boolean {
        // For gates, a manually closed gate at this location disables lock rules before the
        // capabilities are checked.
        if (device == null) return false

        if (isHubGate(device.device_type)) {
            if (device.isManuallyAction(locationId)) return false
        }

        return isSupportLockRule(device.cap)
    }

    /**
     * Either version of the unlock time period capability qualifies.
     */
    private fun isSupportLockRule(capabilities: List<String>?): Boolean {
        return capabilities?.contains("unlock_time_period") == true
                || capabilities?.contains("unlock_time_period_v2") == true
    }

    /**
     * Pending devices never allow remote view, even with the right type or capability.
     */
    @JvmStatic
    fun canRemoteView(device: Device): Boolean {
        return (isCamera(device.deviceType) ||
                isSupportRemoteView(device.capabilities)) &&
                !device.isPending()
    }

    @JvmStatic
    fun canRemoteView(hubDevice: DeviceV2, locationV2: LocationV2): Boolean {
        // In a building only devices attached to this hub count; for a door location any device in
        // it counts. A null device list gives false.
        return if (locationV2.isBuilding()) {
            locationV2.devices?.any {
                it.canRemoteView() && it.connected_hub_id == hubDevice.id
            } ?: false
        } else {
            locationV2.devices?.any { it.canRemoteView() } ?: false
        }
    }

    /**
     * 仅根据设备能力判断
     */
    @JvmStatic
    fun canRemoteViewFromHwRemoteCall(device: Device): Boolean {
        return isSupportRemoteView(device.capabilities)
    }

    /**
     * Building devices that are online are excluded; otherwise Pro-family, intercom and G6 entry
     * types can act as callers.
     */
    @JvmStatic
    fun isSupportCaller(device: Device?): Boolean {
        if (device == null) return false

        if (device.isBuilding() && device.isOnlined) return false

        return isProCategoryType(device.deviceType) ||
                isIntercomType(device.deviceType) ||
                isG6EntryType(device.deviceType)
    }

    /**
     * Also needs the device to be attached to a hub and the system log v2 API to be available.
     */
    @JvmStatic
    fun showCallerReceiveLayout(device: Device?, uniFiScopesValidator: UniFiScopesValidator): Boolean {
        if (device == null) return false
        return !device.isConnectNotHub &&
                uniFiScopesValidator.isSystemlogApiV2Support() &&
                isSupportCaller(device)
    }

    /**
     * Default configs for a Pro-type reader under a UEL hub; aliasCount numbers the alias, so 2
     * gives "Reader 2".
     */
    @JvmStatic
    fun getUelProConfigs(
        device: Device,
        aliasCount: Int,
    ): List<DeviceConfig> {
        val uelProConfigs: MutableList<DeviceConfig> = mutableListOf()
        uelProConfigs.add(
            DeviceConfig("alias", "Reader $aliasCount", "device_extra", device.uniqueId, null)
        )
        uelProConfigs.add(
            DeviceConfig("nfc", "yes", "open_door_mode", device.uniqueId, null)
        )
        uelProConfigs.add(
            DeviceConfig("hub_alias_name", "", "device_extra", device.uniqueId, null)
        )
        uelProConfigs.add(
            DeviceConfig("door_bell_trigger_interface", "default", "device_setting", device.uniqueId, null)
        )
        uelProConfigs.add(
            DeviceConfig("door_bell_trigger_type", "off", "device_setting", device.uniqueId, null)
        )
        return uelProConfigs
    }

    /**
     * Default configs for a Pro-type reader under UAH-Ent: NFC on, direction "in", doorbell
     * triggered by swipe and hold.
     */
    @JvmStatic
    fun getEntProConfigs(
        device: Device,
    ): List<DeviceConfig> {
        val entProConfigs: MutableList<DeviceConfig> = mutableListOf()
        entProConfigs.add(DeviceConfig(
            "nfc",
            "yes",
            "open_door_mode",
            device.uniqueId,
            null))
        entProConfigs.add(DeviceConfig(
            "hub_alias_name",
            "",
            "device_extra",
            device.uniqueId,
            null))
        entProConfigs.add(DeviceConfig(
            "door_entry_method",
            "in",
            "door_entry_method",
            device.uniqueId,
            null))
        entProConfigs.add(DeviceConfig(
            "door_bell_trigger_interface",
            "swipe",
            "device_setting",
            device.uniqueId,
            null))
        entProConfigs.add(DeviceConfig(
            "door_bell_trigger_type",
            "hold",
            "device_setting",
            device.uniqueId,
            null))
        return entProConfigs
    }

    /**
     * Lite base configs (NFC on, wave off) plus direction "in".
     */
    @JvmStatic
    fun getEntLiteConfigs(device: Device): List<DeviceConfig> {
        val allLiteConfigs = getLiteTypeConfigs(device)
        allLiteConfigs.add(
            DeviceConfig("door_entry_method", "in", "door_entry_method", device.uniqueId, null)
        )
        return allLiteConfigs
    }

    /**
     * Lite base configs plus a numbered alias, like getUelProConfigs, but without a direction
     * entry.
     */
    @JvmStatic
    fun getUelLiteConfigs(
        device: Device,
        aliasCount: Int,
    ): List<DeviceConfig> {
        val allLiteConfigs = getLiteTypeConfigs(device)
        allLiteConfigs.add(
            DeviceConfig("alias", "Reader $aliasCount", "device_extra", device.uniqueId, null)
        )

        return allLiteConfigs
    }

    /**
     * Pro defaults to "in"; setupAccessMethods only toggles NFC, and face always starts disabled.
     */
    @JvmStatic
    fun getProConfigs(device: Device, setupAccessMethods: Boolean): List<DeviceConfig> {
        val allProConfigs = mutableListOf<DeviceConfig>()
        allProConfigs.add(
            DeviceConfig("door_entry_method", "in", "door_entry_method", device.uniqueId, null)
        )
        val nfcConfig = DeviceConfig(
            "nfc",
            if (setupAccessMethods) "yes" else "no",
            "open_door_mode",
            device.uniqueId,
            null
        )
        allProConfigs.add(nfcConfig)
        val faceConfig = DeviceConfig("face", "no", "open_door_mode", device.uniqueId, null)
        allProConfigs.add(faceConfig)
        return allProConfigs
    }

    /**
     * Lite defaults to "out", the opposite of Pro, which matches the fallbacks in
     * getDevice2AdoptAliasName.
     */
    @JvmStatic
    fun getLiteConfigs(device: Device, setupAccessMethods: Boolean): List<DeviceConfig> {
        val allLiteConfigs = getLiteTypeConfigs(device, setupAccessMethods)
        allLiteConfigs.add(
            DeviceConfig("door_entry_method", "out", "door_entry_method", device.uniqueId, null)
        )
        return allLiteConfigs
    }

    // UA Ultra配置
    @JvmStatic
    fun getUAUltraConfigs(device: Device, setupAccessMethods: Boolean = true): MutableList<DeviceConfig> {
        // Returned as a MutableList so callers can append more configs.
        val allUltraConfigs = getLiteTypeConfigs(device, setupAccessMethods)
        allUltraConfigs.add(
            DeviceConfig("door_entry_method", "in", "door_entry_method", device.uniqueId, null)
        )
        return allUltraConfigs
    }

    // FLEX配置
    @JvmStatic
    fun getG2FlexConfigs(
        device: Device,
        setupAccessMethods: Boolean = true
    ): MutableList<DeviceConfig> {
        // Flex enables NFC and PIN together according to setupAccessMethods; it has no wave entry.
        val flexConfigs = mutableListOf<DeviceConfig>()
        // Door Entry Method
        flexConfigs.add(
            DeviceConfig("door_entry_method", "in", "door_entry_method", device.uniqueId, null)
        )

        // Tap to Access (yes, no)
        val nfcConfig = DeviceConfig(
            "nfc",
            if (setupAccessMethods) "yes" else "no",
            "open_door_mode",
            device.uniqueId,
            null
        )
        flexConfigs.add(nfcConfig)

        // PIN Code (yes, no)
        val pinCodeConfig = DeviceConfig(
            "pin_code",
            if (setupAccessMethods) "yes" else "no",
            "open_door_mode",
            device.uniqueId,
            null
        )
        flexConfigs.add(pinCodeConfig)

        return flexConfigs
    }

    // nfc + wave 基础配置
    @JvmStatic
    private fun getLiteTypeConfigs(
        device: Device,
        setupAccessMethods: Boolean = true
    ): MutableList<DeviceConfig> {
        // Each call returns a new mutable list, so the callers above can add to it without
        // affecting one another.
        val allLiteTypeConfigs = mutableListOf<DeviceConfig>()
        val nfcConfig = DeviceConfig(
            "nfc",
            if (setupAccessMethods) "yes" else "no",
            "open_door_mode",
            device.uniqueId,
            null
        )
        allLiteTypeConfigs.add(nfcConfig)
        val waveConfig = DeviceConfig("wave", "no", "open_door_mode", device.uniqueId, null)
        allLiteTypeConfigs.add(waveConfig)

        return allLiteTypeConfigs
    }

    @JvmStatic
    fun getDeviceDoorName(device: Device?): String? {
        // The location name counts as a door name only when the device's location is a door.
        return if (device?.isDoorLocationType == true) device.location?.name else null
    }

    /*
     * 以下设备在别名中不拼接所属门名称
     */
    @JvmStatic
    private fun ignoreDoorNameInDeviceAliasName(device: Device?) =
        isUahEntType(device?.deviceType) || isIntViewerType(device?.deviceType) ||
                isHubGate(device?.deviceType) ||
                (isIntercomType(device?.deviceType) && device != null && device.isPending())

    /**
     * Reads the console settings from the app component on each call: Pro and intercom types use
     * the Pro door-method list and all others the Lite list. Missing settings give false.
     */
    @JvmStatic
    fun supportMobileShakeConfig(device: Device?): Boolean {
        return if (device == null) {
            false
        } else {
            if (isProCategoryType(device.deviceType) || isIntercomType(device.deviceType)) {
                App.baseComponent.consoleSettingsPreference.settings?.doorMethodConfig?.proDoorMethod?.let {
                    it.contains(DoorMethod.MOBILE_BUTTON)
                } ?: false
            } else {
                App.baseComponent.consoleSettingsPreference.settings?.doorMethodConfig?.liteDoorMethod?.let {
                    it.contains(DoorMethod.MOBILE_BUTTON)
                } ?: false
            }
        }
    }

    @JvmStatic
    fun isUaDeviceContainsSearchKey(context: Context, device: Device, key: String): Boolean {
        // Case-insensitive match on the display name, raw type string or localized type label.
        return device.showName?.contains(key, true) == true ||
                device.deviceType.contains(key, true)
                || context.getString(getDeviceTypeTip(device.deviceType)).contains(key, true)
    }

    @JvmStatic
    fun isProtectDeviceContainsSearchKey(device: ProtectDeviceInfo?, key: String): Boolean {
        // Matches name or model case-insensitively; a null device gives false.
        if (device?.name?.contains(key, true) == true) {
            return true
        } else if (device?.model?.contains(key, true) == true) {
            return true
        }
        return false
    }

    /**
     * Hubs support paired readers except UA-ULTRA.
     */
    @JvmStatic
    fun isSupportPairedReader(device: Device?): Boolean {
        return isHubCategoryType(device) && !isUAUltraType(device?.deviceType)
    }

    /**
     * Only UEL hubs lack remote unlock; any other type string, including null, returns true.
     */
    @JvmStatic
    fun isHubCategorySupportRemoteUnlock(type: String?): Boolean {
        return !isUelType(type)
    }

    /**
     * Requires a connected device, a user and visitor edit rights; on keep-alive consoles the user
     * must also be a UID account and the app must not be read-only.
     */
    @JvmStatic
    fun isSupportEditDoorAttendant(
        device: Device?,
        uniFiScopesValidator: UniFiScopesValidator,
        user: User?,
    ): Boolean {
        if (device == null) return false
        if (user == null) return false

        if (!device.isConnected) return false

        val uaKeepAliveVersion = uniFiScopesValidator.isUaKeepAliveVersion()

        if (!uniFiScopesValidator.canEditAccessVisitor()) return false
        if (uaKeepAliveVersion && !user.isUidAccount()) return false

        val accessAppReadOnly = uniFiScopesValidator.isAccessAppReadOnly()

        return !(uaKeepAliveVersion && accessAppReadOnly)
    }

    /**
     * Uses the first device's hub id, while getDashboardDeviceOperId reads the last device;
     * callers pass a hub-first list.
     */
    @JvmStatic
    fun getDashboardDeviceConnectedUahId(devices: List<Device>?): String? =
        devices?.firstOrNull()?.connectedUahId

    @JvmStatic
    fun getDashboardDeviceOperId(devices: List<Device>?): String =
        if (devices.isNullOrEmpty()) "" else devices.last().oper ?: ""

    /**
     * Older access versions always show the info; early and G3 intercoms show it only below their
     * firmware threshold, and every other type shows it.
     */
    fun showDisplayInfo(uniFiScopesValidator: UniFiScopesValidator, device: Device): Boolean {
        when {
            !uniFiScopesValidator.verifyAccessVersion("v3.1.30") -> return true

            isEarlyIntercomType(device.deviceType) -> {
                return !uniFiScopesValidator.verifyDeviceVersion(device.firmware, "1.6.7")
            }

            isG3IntercomType(device.deviceType) -> {
                return !uniFiScopesValidator.verifyDeviceVersion(device.firmware, "1.0.3")
            }

            else -> return true
        }
    }

    /**
     * OS text is checked before the model, so an iOS device is never shown with a Mac icon;
     * unknown devices default to the laptop icon.
     */
    fun getInvitedDeviceRes(model: String?, os: String?): Int {
        return if (os?.contains("iOS", true) == true) {
            R.drawable.ic_device_iphone
        } else if (os?.contains("macOS", true) == true) {
            R.drawable.ic_device_macbook
        } else if (os?.contains("Windows", true) == true) {
            R.drawable.ic_device_windows
        } else if (os?.contains("Android", true) == true) {
            R.drawable.ic_device_android
        } else if (model?.contains("mac mini", true) == true) {
            R.drawable.ic_device_macmini
        } else if (model?.contains("mac book", true) == true) {
            R.drawable.ic_device_macbook
        } else {
            R.drawable.ic_device_macbook
        }
    }
}
