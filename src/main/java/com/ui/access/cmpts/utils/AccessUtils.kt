/*
 * Collects stateless helpers for access devices: it turns call arguments into an unlock style,
 * builds and reads "wiring_state_*" config keys into wiring-state models, fills remote-call
 * request bodies, and converts extension configs into typed parameters. Most readers take a list
 * of key/value configs and match on the first entry with a given key, where only the exact value
 * "on" counts as wired. fetchMultiDoorHubCategoryShowDoors is the main composite path: it matches
 * hub extensions to doors, groups connected devices by operator with filterHubGateOperDevices,
 * fills empty groups via getVirtualDevice, and drops doors that checkEntDeviceHiddenInTable
 * (through checkDoorHasWiring) hides. Some helpers write oper, doorState, lockRule and
 * isDoubleDriveway straight into the Device objects they are given, so callers see those changes
 * on their own instances. The rest pick UI resources and names for doors, ports and call
 * participants.
 */
package com.ui.access.cmpts.utils

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.R.string
import com.ui.access.cmpts.rtc.RtcUnlockStyle
import com.ui.access.ui.device.details.viewmodel.Port
import com.ui.access.ui.device.details.viewmodel.PortStatus
import com.privovio.basebusiness.R.color
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceExtensionsParamConfig
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.device.DeviceWiringstateBean
import com.privovio.data.models.device.EntDeviceWiringState
import com.privovio.data.models.device.EntDeviceWiringStateDoor
import com.privovio.data.models.device.EntDeviceWiringStateEmer
import com.privovio.data.models.device.HubGateWiringState
import com.privovio.data.models.device.HubMiniWiringState
import com.privovio.data.models.device.HubUltraWiringState
import com.privovio.data.models.device.HubWiringState
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.ManuallyControlAction
import com.privovio.data.models.device.PortWiringState
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.RemoteCallBody
import com.privovio.data.models.device.UelWiringState
import com.privovio.data.models.device.UniFiDevice
import com.privovio.data.models.device.Vertices
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.data.models.user.User

/**
 * As a Kotlin object, every call shares one instance; its only property is a read-only list, so
 * results depend on the arguments alone.
 */
object AccessUtils {

    /**
     * 获取 开门 方式
     */
    fun fetchUnlockStyle(rtcViewExtArg: RtcViewExtArg?): RtcUnlockStyle {
        // A missing argument gives the same result as a non-manual, single-driveway argument.
        if (rtcViewExtArg == null) {
            return RtcUnlockStyle.SINGLE
        }
        // The manual flag is checked first, so an argument that is both manual and double-driveway
        // still gets a manual style.
        if (rtcViewExtArg.isUnlockTypeManually) {
            when (rtcViewExtArg.manuallyControlAction) {
                ManuallyControlAction.BTN_1 -> {
                    return RtcUnlockStyle.MANUALLY_CONTROL_ACTION_1
                }
                ManuallyControlAction.BTN_2 -> {
                    return RtcUnlockStyle.MANUALLY_CONTROL_ACTION_2
                }
                ManuallyControlAction.BTN_3 -> {
                    return RtcUnlockStyle.MANUALLY_CONTROL_ACTION_3
                }
                else -> {
                    return RtcUnlockStyle.MANUALLY
                }
            }
        }
        // DOUBLE is reached only when the unlock type is not manual.
        return if (rtcViewExtArg.isDoubleDriveway) {
            RtcUnlockStyle.DOUBLE
        } else {
            RtcUnlockStyle.SINGLE
        }
    }

    fun getUelMappingKey(position: Int): String {
        // Turns the 0-based position into a 1-based, two-digit suffix: position 0 gives
        // "uel-port-01" and position 11 gives "uel-port-12". padStart never truncates, so position
        // 99 gives "uel-port-100".
        val index = position + 1
        return "uel-port-${index.toString().padStart(2, '0')}"
    }

    /**
     * The UEL relay at 0-based position reads "wiring_state_01f-c" (COM), "-m" (NC) and "-o" (NO) for
     * position 0, the keys initUelWiringState reads.
     */
    fun getUelWiringComKey(position: Int) = "wiring_state_${(position + 1).toString().padStart(2, '0')}f-c"

    fun getUelWiringNcKey(position: Int) = "wiring_state_${(position + 1).toString().padStart(2, '0')}f-m"

    fun getUelWiringNoKey(position: Int) = "wiring_state_${(position + 1).toString().padStart(2, '0')}f-o"

    /**
     * The floor name mapped to the relay at position, or "" when none is.
     */
    fun getUelRelayFloorName(configs: List<DeviceConfig>?, position: Int): String =
        configs?.firstOrNull { it.key == getUelMappingKey(position) }?.name ?: ""

    /**
     * 判断 线是否启用
     */
    fun isWiringLineOn(configs: List<DeviceConfig>?, key: String): Boolean {
        // Only the exact value "on" counts. A null list, a missing key or any other value gives
        // false, and with duplicate keys only the first entry is read.
        return configs?.firstOrNull { it.key == key }?.value == "on"
    }

    /**
     * 判断 继电器 是否启用
     */
    fun isWiringRelayOn(
        configs: List<DeviceConfig>?,
        comKey: String,
        ncKey: String,
        noKey: String
    ): Boolean {
        // The relay counts as wired when COM is on together with NC or NO. For example, COM and NO
        // on with NC off gives true, while NC and NO on with COM off gives false.
        val com = isWiringLineOn(configs, comKey)
        val nc = isWiringLineOn(configs, ncKey)
        val no = isWiringLineOn(configs, noKey)
        return (com && nc) || (com && no)
    }

    /**
     * 构造 直接动作
     */
    fun directAction(action: String, payload: RemoteCallPayload, user: User): RemoteCallBody {
        // Copies the request, device, door, floor and target ids from the incoming payload so the
        // reply names the same request, and tags it with the acting user's unique id and full
        // name.
        return RemoteCallBody(
            requestId = payload.requestId,
            deviceId = payload.deviceId,
            action = action,
            userId = user.uniqueId,
            userName = user.fullName,
            doorName = payload.doorName,
            floorName = payload.floorName,
            targetDeviceId = payload.targetDeviceId,
        )
    }

    fun directVisitorAction(action: String, payload: VisitorCheckInPayload): RemoteCallBody {
        // Only the request id, action and visitor id are set; every other field keeps the default
        // that RemoteCallBody gives it.
        return RemoteCallBody(
            requestId = payload.requestId, action = action, visitorId = payload.visitorId
        )
    }

    /**
     * 构造 直接动作
     */
    fun directHwAction(
        action: String, payload: HwRemoteCallPayload, user: User?, hubId: String?
    ): RemoteCallBody {
        // The device id comes from the hubId argument, not from the payload. A null user leaves
        // userId and userName null, and no floor or target device is sent, unlike directAction.
        return RemoteCallBody(
            requestId = payload.requestId,
            deviceId = hubId,
            action = action,
            userId = user?.uniqueId,
            userName = user?.fullName,
            doorName = payload.doorName,
            doorId = payload.doorId,
        )
    }

    /**
     * Index 3 gives "port3", with no zero padding, unlike the UEL keys. initEntDeviceWiringState
     * uses these strings as map keys.
     */
    fun getEntPortName(index: Int) = "port$index"

    /**
     * Keeps each device whose first "operator_pair" config equals operValue. With operValue null,
     * devices with no such config or no configs at all match.
     */
    fun filterHubGateOperDevices(devices: List<Device>, operValue: String?): List<Device> {
        val copyDevices = mutableListOf<Device>()
        devices.forEach { device ->
            val operatorPair =
                device.configs?.firstOrNull { it.key == "operator_pair" }?.value
            if (operatorPair == operValue) {
                copyDevices += device
            }
        }
        // Writes oper into the same Device instances that are in the caller's input list, not into
        // copies.
        copyDevices.forEach { it.oper = operValue }
        return copyDevices
    }

    /**
     * 获取设备配对 门操作 名称
     */
    fun fetchDevicePairOperName(hubDevice: Device, device: UniFiDevice): String? {
        // The pairing is read from the UniFi device's own configs, while the display name is
        // looked up across the targetConfig of all hub extensions, flattened; the first matching
        // key wins.
        val operatorPairKey =
            device.deviceConfigs?.firstOrNull { it.key == "operator_pair" }?.value
        var displayPairName: String? = null
        // Only "oper1" and "oper2" are recognised; a missing or other value returns null.
        if (operatorPairKey == "oper1") {
            val operatorConfig =
                hubDevice.extensions?.flatMap { it.targetConfig ?: emptyList() } ?: emptyList()
            displayPairName =
                operatorConfig.firstOrNull { it.key == "operator1_name" }?.value
        } else if (operatorPairKey == "oper2") {
            val operatorConfig =
                hubDevice.extensions?.flatMap { it.targetConfig ?: emptyList() } ?: emptyList()
            displayPairName =
                operatorConfig.firstOrNull { it.key == "operator2_name" }?.value
        }
        return displayPairName
    }

    /**
     * Returns true only when all of these hold: the hub is present, DeviceHelper classes it as a
     * hub category, the extension's source is "port1", and its "driveway" config is exactly
     * "double".
     */
    fun checkIsHubGateDoubleDriveway(
        hubDevice: Device?, extension: DeviceExtensionsExtras
    ): Boolean {
        if (hubDevice == null) {
            return false
        }
        if (!DeviceHelper.isHubCategoryType(hubDevice)) {
            return false
        }
        if (extension.sourceId != "port1") {
            return false
        }
        val drivewayConfig = extension.targetConfig?.firstOrNull { it.key == "driveway" }
        val driveway = drivewayConfig?.value
        return driveway == "double"
    }

    /**
     * 获取 Hub-Gate 多门设备展示数据
     */
    fun fetchMultiDoorHubCategoryShowDoors(
        device: Device,
        floors: List<Floor>?,
        doorOperators: List<DoorOperator>,
        isOneLocationHubGateDoubleDriveway: Boolean,
        emerEvacuation: Boolean,
        emerLockdown: Boolean
    ): List<List<Device>> {
        // Each entry of the result is one display row: the hub device first, then either the
        // devices on one door or operator, or a single virtual placeholder.
        val result = mutableListOf<List<Device>>()
        // Flattens the doors of all floors into one list. With null floors the list is empty, so
        // no extension finds a door and the result is empty.
        val doors = floors?.filter { !it.doors.isNullOrEmpty() }?.mapNotNull { it.doors }
            ?.flatMap { it } ?: emptyList()
        // Holds the location ids of the door operators, with a missing location becoming ""; a
        // door counts as operator-paired when its id is in this list.
        val locationOpIds = doorOperators.map { it.location?.uniqueId ?: "" }
        // Each extension is matched to a door through its targetValue; an extension with no
        // matching door adds no row.
        device.extensions?.forEach { extension ->
            val targetDoor = doors.find { it.uniqueId == extension.targetValue }
            targetDoor?.let { door ->
                val devices =
                    door.deviceGroups?.flatten()?.filter { it.connectedUahId == device.uniqueId }
                        ?: emptyList()
                // Holds one group of devices per operator: two groups for a paired door, one for
                // an unpaired door.
                val copyDevices = mutableListOf<List<Device>>()
                if (locationOpIds.contains(door.uniqueId)) {
                    // 存在门操作配对
                    val oper1List =
                        filterHubGateOperDevices(devices, "oper1").toMutableList()
                    val oper2List =
                        filterHubGateOperDevices(devices, "oper2").toMutableList()
                    // An empty operator group gets a virtual device, so neither paired group can
                    // be empty. Paired doors therefore never reach the placeholder branch below
                    // and always pass noConnectedDevices = false to the hidden check.
                    if (oper1List.isEmpty()) {
                        // 处理 oper 1 虚拟设备
                        oper1List += getVirtualDevice(
                            extension, floors, door, device,
                            operValue = "oper1",
                            emerEvacuation=emerEvacuation,
                            emerLockdown=emerLockdown
                        )
                    }
                    copyDevices.add(oper1List)
                    if (oper2List.isEmpty()) {
                        // 处理 oper 2 虚拟设备
                        oper2List += getVirtualDevice(
                            extension, floors, door, device,
                            operValue = "oper2",
                            emerEvacuation=emerEvacuation,
                            emerLockdown=emerLockdown
                        )
                    }
                    copyDevices.add(oper2List)
                } else {
                    // 不存在门操作配对
                    copyDevices.add(devices)
                }
                // The double-driveway flag needs both the caller's location-level flag and the
                // per-hub, per-extension check.
                val isHubGateDoubleDriveway =
                    isOneLocationHubGateDoubleDriveway && checkIsHubGateDoubleDriveway(
                        device, extension
                    )
                // For an unpaired door the single group has index 0, so it is also given door
                // state with "oper1".
                copyDevices.forEachIndexed { index, deviceSource ->
                    val items = mutableListOf<Device>()
                    // A hidden group adds no row at all. Hiding is decided per group, so one
                    // operator row of a door can be kept while the other is dropped.
                    val isHide = checkEntDeviceHiddenInTable(device, extension, deviceSource.isEmpty())
                    if (!isHide) {
                        if (deviceSource.isNotEmpty()) {
                            val operValue = if (index == 0) "oper1" else "oper2"
                            // Only the last device of a group gets the computed door state, lock
                            // rule and double-driveway flag; earlier devices keep the values they
                            // already had.
                            deviceSource.last().apply {
                                this.doorState =
                                    DoorUtils.getDoorState(
                                        device, extension, operValue,
                                        globalEvacuation=emerEvacuation,
                                        globalLockDown=emerLockdown
                                    )
                                this.lockRule = DoorUtils.getDoorLockRule(device, extension)
                                this.isDoubleDriveway = isHubGateDoubleDriveway
                            }
                            // For example, a paired door with one oper1 device A and no oper2
                            // device yields two rows: [hub, A] and [hub, virtual oper2 device].
                            items += device
                            items.addAll(deviceSource)
                            result.add(items)
                        } else {
                            // 不存在配对
                            items += device
                            // An unpaired door with no connected devices gets a placeholder with
                            // no operator, carrying the double-driveway flag worked out above.
                            items += getVirtualDevice(
                                extension,
                                floors,
                                door,
                                device,
                                operValue = null,
                                doorIsDoubleDriveway = isHubGateDoubleDriveway,
                                emerEvacuation=emerEvacuation,
                                emerLockdown=emerLockdown
                            )
                            result.add(items)
                        }
                    }

                }
            }
        }
        return result
    }

    /**
     * Builds a placeholder Device whose location is the extension's target type, name and id, so
     * the door can show a row even with no real device. Any missing target value becomes "".
     */
    private fun getVirtualDevice(
        extension: DeviceExtensionsExtras,
        floors: List<Floor>?,
        door: Door,
        device: Device,
        operValue : String? = null,
        doorIsDoubleDriveway : Boolean = false,
        emerEvacuation:Boolean,
        emerLockdown:Boolean
    ): Device {
        val targetValue = extension.targetValue ?: ""
        val targetName = extension.targetName ?: ""
        val targetType = extension.targetType ?: ""
        // Gives door.upId only when some floor has that id, and "" otherwise; in effect it checks
        // the door's parent floor against the given floors.
        val floorId = floors?.find { item -> item.uniqueId == door.upId }?.uniqueId ?: ""
        return Device(
            location = DeviceLocation(
                locationType = targetType,
                name = targetName,
                uniqueId = targetValue,
                upId = floorId
            )
        ).apply {
            // Door state is computed from the hub and extension with the same global evacuation
            // and lockdown flags as real rows.
            this.doorState =
                DoorUtils.getDoorState(
                    device, extension, operValue,
                    globalEvacuation=emerEvacuation,
                    globalLockDown=emerLockdown
                )
            this.lockRule = DoorUtils.getDoorLockRule(device, extension)
            // A null operator leaves the Device's default oper untouched.
            if (operValue != null) {
                this.oper = operValue
            }
            this.isDoubleDriveway = doorIsDoubleDriveway
        }
    }

    private fun parseWiringConfig(wiringConfigs: List<DeviceConfig>?, key: String): Boolean {
        // A missing key is treated as "off"; as with isWiringLineOn, only the exact value "on"
        // yields true.
        return (wiringConfigs?.firstOrNull { it.key == key }?.value ?: "off") == "on"
    }

    /**
     * Builds keys of the form "wiring_state_d{index}-..." for the door and returns true if any one
     * of the ten button, DPS, lock or aux lines is "on". The power-sw line that
     * initEntDeviceWiringState reads is not among them.
     */
    fun checkDoorHasWiring(configs: List<DeviceConfig>?, index: Int): Boolean {
        // A null config list counts as a door with no wiring.
        if (configs == null) return false
        val buttonPos =
            configs.firstOrNull { it.key == "wiring_state_d${index}-button-pos" }?.value == "on"
        val buttonNeg =
            configs.firstOrNull { it.key == "wiring_state_d${index}-button-neg" }?.value == "on"
        val dpsPos = configs.firstOrNull { it.key == "wiring_state_d${index}-dps-pos" }?.value
        val dpsPos1 = dpsPos == "on"
        val dpsNeg = configs.firstOrNull { it.key == "wiring_state_d${index}-dps-neg" }?.value
        val dpsNeg1 = dpsNeg == "on"
        val lockNo = configs.firstOrNull { it.key == "wiring_state_d${index}-lock-no" }?.value
        val lockNo1 = lockNo == "on"
        val lockCom = configs.firstOrNull { it.key == "wiring_state_d${index}-lock-com" }?.value
        val lockCom1 = lockCom == "on"
        val lockNc = configs.firstOrNull { it.key == "wiring_state_d${index}-lock-nc" }?.value
        val lockNc1 = lockNc == "on"
        val auxNo = configs.firstOrNull { it.key == "wiring_state_d${index}-aux-no" }?.value
        val auxNo1 = auxNo == "on"
        val auxCom = configs.firstOrNull { it.key == "wiring_state_d${index}-aux-com" }?.value
        val auxCom1 = auxCom == "on"
        val auxNc = configs.firstOrNull { it.key == "wiring_state_d${index}-aux-nc" }?.value
        val auxNc1 = auxNc == "on"
        return buttonPos || buttonNeg || dpsPos1 || dpsNeg1 || lockNo1 || lockCom1 || lockNc1 || auxNo1 || auxCom1 || auxNc1
    }

    fun checkEntDeviceHiddenInTable(
        entDevice: Device?,
        extension: DeviceExtensionsExtras,
        noConnectedDevices : Boolean,
    ): Boolean {
        // Devices that DeviceHelper does not class as multi-door hubs are never hidden.
        val isEnterpriseDoorHub = DeviceHelper.isMultiDoorHubCategoryType(entDevice)
        if (isEnterpriseDoorHub.not()) {
            return false
        }
        // Strict parsing accepts only "true" or "false"; a missing key or any other text yields
        // null, which triggers the fallback below.
        val hiddenInTable =
            extension.targetConfig?.firstOrNull { it.key == "hidden_in_table" }?.value?.toBooleanStrictOrNull()

        // 不存在 hidden_in_table 配置时，使用是否有接线以及是否连接设备来过滤不需要展示的门
        if (hiddenInTable == null) {
            // The door index is the last character of the source id, so "port3" checks door 3. The
            // door is hidden only when it has no wiring and no connected devices.
            extension.sourceId?.last()?.toString()?.toIntOrNull()?.let { index ->
                val hasWiring = checkDoorHasWiring(entDevice?.configs, index)
                return !hasWiring && noConnectedDevices
            }
        }
        // An explicit config always wins; for example "false" shows a door even with no wiring. A
        // null source id, or one ending in a non-digit, with no config, falls through here and is
        // hidden.
        return hiddenInTable ?: true
    }

    /**
     * Tracks which configs differ from their original values. Each changed item is added or
     * replaced by key if it differs from the origin, and removed if it has gone back to the origin
     * value.
     */
    fun refreshDifConfigs(
        currentDifConfigs: List<ILocalCustomConfig>?,
        originDifConfigs: List<ILocalCustomConfig>?,
        changedConfigs: List<ILocalCustomConfig>,
    ): List<ILocalCustomConfig> {
        // Works on a copy, so the caller's current list is never modified; the items themselves
        // are shared.
        var copyCurrentConfigs = mutableListOf<ILocalCustomConfig>()
        currentDifConfigs?.let { copyCurrentConfigs.addAll(it) }
        changedConfigs.forEach { item ->
            val target = copyCurrentConfigs.find { it.key == item.key }
            // When the origin list is null or lacks the key, the origin value is null, so any
            // non-null changed value counts as a difference. Example: origin k=a; changing to b
            // gives [k=b]; changing back to a gives [].
            val isDiff = item.value != originDifConfigs?.find { it.key == item.key }?.value
            if (isDiff) {
                if (target == null) {
                    copyCurrentConfigs.add(item)
                } else {
                    // replace comes from the project's basebusiness extensions; its result is
                    // copied back into a mutable list so later items can still be added or
                    // removed.
                    copyCurrentConfigs =
                        copyCurrentConfigs.replace(item) { it.key == item.key }.toMutableList()
                }
            } else {
                if (target != null) {
                    copyCurrentConfigs.remove(target)
                }
            }
        }
        return copyCurrentConfigs
    }

    /**
     * Produces one typed parameter per input, in input order, and keeps the tag. Listed switch
     * keys become Boolean, listed timing keys become Double, and every other key keeps its string
     * value.
     */
    fun replaceExtensionsConfig(targetConfigs: List<DeviceExtensionsConfig>): List<DeviceExtensionsParamConfig> {
        val configs = mutableListOf<DeviceExtensionsParamConfig>()
        targetConfigs.forEach { extension ->
            when (extension.key) {
                // bool
                "is_relay_nc", "button_reverse", "hidden_in_table", "use_global_card_format",
                "dps_reverse",
                -> {
                    val value =
                        extension.value?.toBooleanStrictOrNull() ?: false
                    configs += DeviceExtensionsParamConfig(
                        key = extension.key, value = value, tag = extension.tag,
                    )
                }

                // time
                "aux_unlock_time", "bell_time", "siren_leadtime",
                "lock_unlock_time", "aux_delay_unlock_time",
                -> {
                    // For example, "3" becomes 3.0, while "abc" or a missing value becomes 0.1.
                    val value =
                        extension.value?.toDoubleOrNull() ?: 0.1
                    configs += DeviceExtensionsParamConfig(
                        key = extension.key, value = value, tag = extension.tag,
                    )
                }

                // string
                else -> {
                    configs += DeviceExtensionsParamConfig(
                        key = extension.key, value = extension.value, tag = extension.tag,
                    )
                }
            }
        }
        return configs
    }

    fun convertToPort(
        position: Int,
        configs: List<DeviceWiringstateBean>,
        key: String,
        hubOnline: Boolean,
        doorName: String? = null,
    ): Port {
        // The bean is found by name. With no match, or with state not true, the port keeps the
        // DEFAULT status.
        val item = configs.firstOrNull { it.name == key }
        // A wired port with no device reports DISCONNECTED.
        val status = if (item?.state == true) PortStatus.DISCONNECTED
        else PortStatus.DEFAULT

        val endDevice = item?.device
        val portStatus = if (item?.state == true && endDevice != null) {
            when {
                // Pending is checked before online, so a pending device shows NOT_CONFIGURED even
                // while it and the hub are online. An online device on an offline hub shows
                // OFFLINE.
                endDevice.isPending() -> PortStatus.NOT_CONFIGURED
                endDevice.isOnline && hubOnline -> PortStatus.ONLINE
                else -> PortStatus.OFFLINE
            }
        } else {
            status
        }
        // 是门禁
        val pDevice =
            if (DeviceHelper.isAccessDeviceType(endDevice) && item != null) endDevice else null

        // The port keeps the end device only when DeviceHelper classes it as an access device;
        // otherwise the device is null even though the status can still read ONLINE or OFFLINE.
        return Port(portStatus, position, pDevice, doorName)
    }

    /**
     * 返回 (文字颜色, 文字, 图标)
     */
    fun fetchDoorStateRemoteUxResource(context: Context, doorState: Int, isElevator: Boolean) : Triple<Int, String, Int> {
        // The first element is a resolved color int from ContextCompat.getColor, not a resource
        // id, while the third is a drawable resource id. The label stays "" for the elevator case
        // and for state -1.
        var label = ""
        val drawable: Int
        val labelColor: Int
        when {
            // The elevator flag is checked first, so it overrides every doorState value.
            isElevator -> {
                drawable = R.drawable.icon_door_state_elevator
                labelColor = ContextCompat.getColor(context, color.white45)
            }
            doorState == -1 -> {
                drawable = R.drawable.icon_door_state_close
                labelColor = ContextCompat.getColor(context, color.white45)
            }
            doorState == 1 -> {
                drawable = R.drawable.icon_door_state_close
                label = context.getString(string.uum_closed)
                labelColor = ContextCompat.getColor(context, color.white45)
            }
            doorState == 2 -> {
                drawable = R.drawable.icon_door_state_close
                label = context.getString(string.uum_locked)
                labelColor = ContextCompat.getColor(context, color.white45)
            }
            doorState == 3 -> {
                drawable = R.drawable.icon_door_state_unlock
                label = context.getString(string.uum_unlocked)
                labelColor = ContextCompat.getColor(context, color.uiBlue6)
            }
            // States 0, 16 and 17 all share the open icon, the open label and the blue color.
            doorState == 0 || doorState == 16 || doorState == 17 -> {
                drawable = R.drawable.icon_door_state_open
                label = context.getString(string.uum_opened)
                labelColor = ContextCompat.getColor(context, color.uiBlue6)
            }
            doorState == 6 -> {
                drawable = R.drawable.icon_door_state_unauthorized_opening
                label = context.getString(string.uum_unauthorized_opening)
                labelColor = ContextCompat.getColor(context, color.red6)
            }
            doorState == 5 -> {
                drawable = R.drawable.icon_door_state_close
                label = context.getString(string.uum_offline)
                labelColor = ContextCompat.getColor(context, color.white45)
            }
            else -> {
                // Any state not listed gives 0 for both the color and the drawable, with an empty
                // label.
                labelColor = 0
                drawable = 0
            }
        }
        return Triple(labelColor, label, drawable)
    }

    /**
     * 根据配置信息 生成 Hub-Gate 设备接线信息
     */
    fun initHubGateDeviceWiringState(wiringConfigs: List<DeviceConfig>): HubGateWiringState {
        // The arguments are positional, so their order must match the parameter order of
        // HubGateWiringState. Each line is false when its key is missing.
        return HubGateWiringState(
            parseWiringConfig(wiringConfigs, "wiring_state_gate-btn-pos"),
            parseWiringConfig(wiringConfigs, "wiring_state_gate-btn-neg"),
            parseWiringConfig(wiringConfigs, "wiring_state_gate-dps-pos"),
            parseWiringConfig(wiringConfigs, "wiring_state_gate-dps-neg"),
            parseWiringConfig(wiringConfigs, "wiring_state_oper1-no"),
            parseWiringConfig(wiringConfigs, "wiring_state_oper1-com"),
            parseWiringConfig(wiringConfigs, "wiring_state_oper1-nc"),
            parseWiringConfig(wiringConfigs, "wiring_state_oper2-no"),
            parseWiringConfig(wiringConfigs, "wiring_state_oper2-com"),
            parseWiringConfig(wiringConfigs, "wiring_state_oper2-nc"),
            parseWiringConfig(wiringConfigs, "wiring_state_door-btn-pos"),
            parseWiringConfig(wiringConfigs, "wiring_state_door-btn-neg"),
            parseWiringConfig(wiringConfigs, "wiring_state_door-dps-pos"),
            parseWiringConfig(wiringConfigs, "wiring_state_door-dps-neg"),
            parseWiringConfig(wiringConfigs, "wiring_state_door-lock-no"),
            parseWiringConfig(wiringConfigs, "wiring_state_door-lock-com"),
            parseWiringConfig(wiringConfigs, "wiring_state_door-lock-nc"),
            parseWiringConfig(wiringConfigs, "wiring_state_emergy-pos"),
            parseWiringConfig(wiringConfigs, "wiring_state_emergy-neg"),
            parseWiringConfig(wiringConfigs, "wiring_state_aux-no"),
            parseWiringConfig(wiringConfigs, "wiring_state_aux-com"),
            parseWiringConfig(wiringConfigs, "wiring_state_aux-nc")
        )
    }

    fun filterHubGateSideKey(key: String?): Boolean {
        // Returns true only for these three door-side keys; null or any other key gives false.
        return key == "door_button_reverse" || key == "door_dps_reverse" || key == "door_hold_time"
    }

    /**
     * Unlike replaceExtensionsConfig, any key not listed here is dropped rather than kept as a
     * string, and the tag is not copied.
     */
    fun replaceGateExtensionsConfig(targetConfigs: List<DeviceExtensionsConfig>): List<DeviceExtensionsParamConfig> {
        val configs = mutableListOf<DeviceExtensionsParamConfig>()
        targetConfigs.forEach { extension ->
            when (extension.key) {
                // string
                "driveway",
                "gate_close_action",
                "oper1_action",
                "operator1_name",
                "operator2_name",
                "aux_mode",
                "oper2_entry_method",
                "gate_button_paired",
                "oper2_action",
                "oper1_entry_method",
                -> {
                    configs += DeviceExtensionsParamConfig(
                        key = extension.key, value = extension.value,
                    )
                }
                // int
                "manually_action_button_number",
                -> {
                    // For example, "2" becomes 2, while a missing or non-numeric value becomes 1.
                    val value =
                        extension.value?.toIntOrNull() ?: 1
                    configs += DeviceExtensionsParamConfig(
                        key = extension.key, value = value,
                    )
                }
                // bool
                "door_dps_reverse","gate_dps_reverse","gate_button_reverse","door_button_reverse",
                -> {
                    val value =
                        extension.value?.toBooleanStrictOrNull() ?: false
                    configs += DeviceExtensionsParamConfig(
                        key = extension.key, value = value,
                    )
                }

                // time
                "aux_hold_time", "oper1_hold_time", "lpr_cool_down_period",
                "oper2_hold_time","door_hold_time","auto_closed_timer",
                -> {
                    // Unparsable or missing timing values default to 0.1, as in
                    // replaceExtensionsConfig.
                    val value =
                        extension.value?.toDoubleOrNull() ?: 0.1
                    configs += DeviceExtensionsParamConfig(
                        key = extension.key, value = value,
                    )
                }
            }
        }
        return configs
    }

    fun initUelWiringState(wiringConfigs: List<DeviceConfig>?): UelWiringState {
        val portNames = mutableListOf<PortWiringState>()
        // Covers ports 1 to 18 with two-digit names. Port i reads the same keys as
        // getUelWiringComKey, getUelWiringNcKey and getUelWiringNoKey at position i - 1: "-c"
        // becomes auxCom, "-m" auxNc and "-o" auxNo.
        for (i in 1..18) {
            val portName = i.toString().padStart(2, '0')
            val portC = parseWiringConfig(wiringConfigs, "wiring_state_${portName}f-c")
            val portO = parseWiringConfig(wiringConfigs, "wiring_state_${portName}f-o")
            val portM = parseWiringConfig(wiringConfigs, "wiring_state_${portName}f-m")
            portNames += PortWiringState(
                port = i,
                auxCom = portC,
                auxNc = portM,
                auxNo = portO
            )
        }

        // These are single lines outside the per-port loop: emer-p and emer-n, bcd-0 to bcd-4
        // (which fill carPos0 to carPos4), and the lift control lines.
        val emerOn = parseWiringConfig(wiringConfigs, "wiring_state_emer-p")
        val emerOff = parseWiringConfig(wiringConfigs, "wiring_state_emer-n")
        val bcd00 = parseWiringConfig(wiringConfigs, "wiring_state_bcd-0")
        val bcd01 = parseWiringConfig(wiringConfigs, "wiring_state_bcd-1")
        val bcd02 = parseWiringConfig(wiringConfigs, "wiring_state_bcd-2")
        val bcd03 = parseWiringConfig(wiringConfigs, "wiring_state_bcd-3")
        val bcd04 = parseWiringConfig(wiringConfigs, "wiring_state_bcd-4")
        val ground = parseWiringConfig(wiringConfigs, "wiring_state_ground")
        val up = parseWiringConfig(wiringConfigs, "wiring_state_up")
        val down = parseWiringConfig(wiringConfigs, "wiring_state_down")
        val stop = parseWiringConfig(wiringConfigs, "wiring_state_stop")
        val full = parseWiringConfig(wiringConfigs, "wiring_state_full")
        val doorOp = parseWiringConfig(wiringConfigs, "wiring_state_door-op")
        val doorCl = parseWiringConfig(wiringConfigs, "wiring_state_door-cl")

        // The door-cl reading is passed to the doorC1 parameter.
        return UelWiringState(
            portWiringStates = portNames,
            doorOp = doorOp,
            doorC1 = doorCl,
            stateGround = ground,
            stateUp = up,
            stateDown = down,
            stateStop = stop,
            stateFull = full,
            carPos0 = bcd00,
            carPos1 = bcd01,
            carPos2 = bcd02,
            carPos3 = bcd03,
            carPos4 = bcd04,
            emerPos = emerOn,
            emerNeg = emerOff
        )
    }

    fun initHubWiringState(wiringConfigs: List<DeviceConfig>?): HubWiringState {
        // Reads 22 fixed lines, covering power, reader entry and exit, DPS, relay, and the dry and
        // wet lock and aux contacts. A null list makes every line false.
        val pw12Pos = parseWiringConfig(wiringConfigs, "wiring_state_12v-pos")
        val pw12Neg = parseWiringConfig(wiringConfigs, "wiring_state_12v-neg")
        val rEnPos = parseWiringConfig(wiringConfigs, "wiring_state_ren-pos")
        val rEnNeg = parseWiringConfig(wiringConfigs, "wiring_state_ren-neg")
        val rExPos = parseWiringConfig(wiringConfigs, "wiring_state_rex-pos")
        val rExNeg = parseWiringConfig(wiringConfigs, "wiring_state_rex-neg")
        val dpsPos = parseWiringConfig(wiringConfigs, "wiring_state_dps-pos")
        val dpsNeg = parseWiringConfig(wiringConfigs, "wiring_state_dps-neg")
        val relayPos = parseWiringConfig(wiringConfigs, "wiring_state_rel-pos")
        val relayNeg = parseWiringConfig(wiringConfigs, "wiring_state_rel-neg")
        val lockDryNc = parseWiringConfig(wiringConfigs, "wiring_state_lock-dry-nc")
        val lockDryCom = parseWiringConfig(wiringConfigs, "wiring_state_lock-dry-com")
        val lockDryNo = parseWiringConfig(wiringConfigs, "wiring_state_lock-dry-no")
        val lockWetNc = parseWiringConfig(wiringConfigs, "wiring_state_lock-wet-nc")
        val lockWetCom = parseWiringConfig(wiringConfigs, "wiring_state_lock-wet-com")
        val lockWetNo = parseWiringConfig(wiringConfigs, "wiring_state_lock-wet-no")
        val auxDryNc = parseWiringConfig(wiringConfigs, "wiring_state_aux-dry-nc")
        val auxDryCom = parseWiringConfig(wiringConfigs, "wiring_state_aux-dry-com")
        val auxDryNo = parseWiringConfig(wiringConfigs, "wiring_state_aux-dry-no")
        val auxWetNc = parseWiringConfig(wiringConfigs, "wiring_state_aux-wet-nc")
        val auxWetCom = parseWiringConfig(wiringConfigs, "wiring_state_aux-wet-com")
        val auxWetNo = parseWiringConfig(wiringConfigs, "wiring_state_aux-wet-no")

        return HubWiringState(
            pw12Pos = pw12Pos,
            pw12Neg = pw12Neg,
            rEnPos = rEnPos,
            rEnNeg = rEnNeg,
            rExPos = rExPos,
            rExNeg = rExNeg,
            dpsPos = dpsPos,
            dpsNeg = dpsNeg,
            relayPos = relayPos,
            relayNeg = relayNeg,
            lockDryNc = lockDryNc,
            lockDryCom = lockDryCom,
            lockDryNo = lockDryNo,
            lockWetNc = lockWetNc,
            lockWetCom = lockWetCom,
            lockWetNo = lockWetNo,
            auxDryNc = auxDryNc,
            auxDryCom = auxDryCom,
            auxDryNo = auxDryNo,
            auxWetNc = auxWetNc,
            auxWetCom = auxWetCom,
            auxWetNo = auxWetNo
        )
    }

    fun initHubUralWiringState(wiringConfigs: List<DeviceConfig>?): HubUltraWiringState {
        // Reads only door 1's button and lock NC/COM lines; no lock NO or DPS line is read here.
        val btnOn = parseWiringConfig(wiringConfigs, "wiring_state_d1-button-pos")
        val btnOff = parseWiringConfig(wiringConfigs, "wiring_state_d1-button-neg")
        val lockNc = parseWiringConfig(wiringConfigs, "wiring_state_d1-lock-nc")
        val lockCom = parseWiringConfig(wiringConfigs, "wiring_state_d1-lock-com")

        return HubUltraWiringState(
            buttonPos = btnOn,
            buttonNeg = btnOff,
            lockNc = lockNc,
            lockCom = lockCom
        )
    }

    fun initHubMiniWiringState(wiringConfigs: List<DeviceConfig>?): HubMiniWiringState {
        // Reads door 1 like initHubUralWiringState, plus the lock NO line and both DPS lines.
        val btnOn = parseWiringConfig(wiringConfigs, "wiring_state_d1-button-pos")
        val btnOff = parseWiringConfig(wiringConfigs, "wiring_state_d1-button-neg")
        val lockNc = parseWiringConfig(wiringConfigs, "wiring_state_d1-lock-nc")
        val lockCom = parseWiringConfig(wiringConfigs, "wiring_state_d1-lock-com")
        val lockNo = parseWiringConfig(wiringConfigs, "wiring_state_d1-lock-no")
        val dpsOn = parseWiringConfig(wiringConfigs, "wiring_state_d1-dps-pos")
        val dpsOff = parseWiringConfig(wiringConfigs, "wiring_state_d1-dps-neg")

        return HubMiniWiringState(
            buttonPos = btnOn,
            buttonNeg = btnOff,
            lockNc = lockNc,
            lockCom = lockCom,
            lockNo = lockNo,
            dpsPos = dpsOn,
            dpsNeg = dpsOff
        )
    }

    fun initEntDeviceWiringState(wiringConfigs: List<DeviceConfig>?): EntDeviceWiringState {
        // Emergency wiring
        val emerPos =
            parseWiringConfig(wiringConfigs, "wiring_state_emer-pos")
        val emerNeg =
            parseWiringConfig(wiringConfigs, "wiring_state_emer-neg")
        val emer = EntDeviceWiringStateEmer(
            emerPos = emerPos,
            emerNeg = emerNeg
        )

        // Door
        val doors = HashMap<String, EntDeviceWiringStateDoor>()
        // Builds eight doors keyed "port1" to "port8" via getEntPortName. Each door reads eleven
        // lines, including power-sw, which checkDoorHasWiring does not read.
        for (i in 1..8) {
            val port = getEntPortName(i)
            val buttonPos =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-button-pos")
            val buttonNeg =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-button-neg")
            val dpsPos =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-dps-pos")
            val dpsNeg =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-dps-neg")
            val lockNo =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-lock-no")
            val lockCom =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-lock-com")
            val lockNc =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-lock-nc")
            val auxNo =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-aux-no")
            val auxCom =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-aux-com")
            val auxNc =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-aux-nc")
            val powerSw =
                parseWiringConfig(wiringConfigs, "wiring_state_d$i-power-sw")

            // A HashMap is used, so iterating wiringDoorMap does not follow port order.
            doors[port] = EntDeviceWiringStateDoor(
                portName = port,
                buttonPos = buttonPos,
                buttonNeg = buttonNeg,
                dpsPos = dpsPos,
                dpsNeg = dpsNeg,
                lockNo = lockNo,
                lockCom = lockCom,
                lockNc = lockNc,
                auxNo = auxNo,
                auxCom = auxCom,
                auxNc = auxNc,
                power = powerSw
            )
        }

        return EntDeviceWiringState(
            emerState = emer,
            wiringDoorMap = doors
        )
    }

    fun setupNotAdminImage(vertices: Vertices, protectList: List<ProtectDeviceInfo>, deviceList: List<Device>, imageView: ImageView) {
        // A missing extra gives a null device id, and the lookups below then match only entries
        // whose id is also null.
        val deviceId = vertices.extra?.deviceId
        // For a non-admin vertex, a Protect entry matched by MAC or unique id is preferred over an
        // access device matched by unique id. If neither matches, the image view is left
        // unchanged.
        if (vertices.isNotAdmin) {
            val protect =
                protectList.find { it.mac == deviceId || it.uniqueId == deviceId }
            val device = deviceList.find { it.uniqueId == deviceId }
            if (protect != null) {
                DeviceHelper.loadImg2Device(protect, imageView)
            } else device?.run { DeviceHelper.loadImg2Device(this, imageView) }
        } else if (vertices.isPhoneNumber || vertices.isSip) {
            // Phone-number and SIP vertices always show the call icon, whatever their extra data.
            imageView.setImageResource(R.drawable.icon_call_active)
        } else {
            // Loads the avatar at 28 dp through ImageLoaderManager and passes the vertex name, or
            // "" when it is missing.
            ImageLoaderManager.getInstance()
                .loadAvatarForListItem(vertices.extra?.avatarUrl, 28.getDp())
                .name(vertices.extra?.name ?: "").into(imageView)
        }
    }

    fun setupNotAdminName(vertices: Vertices, protectList: List<ProtectDeviceInfo>, deviceList: List<Device>): String? {
        val deviceId = vertices.extra?.deviceId
        // Both lookups run before the branch, using the same precedence as setupNotAdminImage.
        val protect = protectList.find { it.mac == deviceId || it.uniqueId == deviceId }
        val device = deviceList.find { it.uniqueId == deviceId }
        return if (vertices.isNotAdmin) {
            // A non-admin vertex with no matching Protect entry or device gets "". The other two
            // branches can return null when extra or its field is missing.
            if (protect != null) protect.name else device?.defaultName ?: ""
        } else if (vertices.isPhoneNumber || vertices.isSip) {
            vertices.extra?.displayName
        } else {
            vertices.extra?.name
        }
    }

    /**
     * [端口名称] 列表
     */
    private val poePortList = listOf(
        "poe-p1",
        "poe-p2",
        "poe-p3",
        "poe-p4",
        "poe-p5",
        "poe-p6",
        "poe-p7",
        "poe-p8",
        "poe-p9",
        "poe-p10",
    )
}
