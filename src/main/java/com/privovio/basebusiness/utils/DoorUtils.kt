/*
 * Works out an integer door-state code for one door and turns that code into an icon, a color and
 * a label. The code comes either from a Device, whose flat key/value configs are read through
 * relay and door-position-sensor keys chosen per device kind, or from a DeviceV2, whose
 * per-location states already carry lock, dps and emergency enums. Both getDoorState overloads
 * test their conditions in the same priority order: offline, unauthorized opening, emergencies,
 * elevator, lock rules, then a plain lock/position fallback. fetchDoorStateUxInfo reads that code
 * together with the end time from getDoorLockRule. The object keeps no mutable state.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import com.privovio.data.models.dashboard.DeviceV2
import com.privovio.data.models.dashboard.Dps
import com.privovio.data.models.dashboard.Emergency
import com.privovio.data.models.dashboard.Lock
import com.privovio.data.models.dashboard.RemainUnlockType
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.LockRule
import com.privovio.data.models.device.LockRuleType

object DoorUtils {
    /**
     * These are the emergency input values that count as active under normal input logic. The
     * match is an exact string comparison, so any other spelling or casing counts as inactive.
     */
    private val hardwareEmergencyValues = listOf("on", "evacuate", "lockdown", "1")

    /**
     * Gives a smaller set of codes than getDoorState and looks at no emergency inputs or lock
     * rules. The result is 5 when offline, 12 for elevator types, and -1 when configs or the relay
     * key are missing. Otherwise it comes from relay and sensor readings only.
     */
    fun getDoorStateRemote(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        operatorId: String?,
    ): Int {
        val ultraDpsConfig = isUltraDpsConfig(device)
        val retrofitType = DeviceHelper.isRetrofitType(device)
        val hubGateOper1Type =
            DeviceHelper.isHubGate(device.deviceType) &&
                    deviceExtensionsExtras?.sourceId == "port1"
        // The offline check runs before the elevator check, so an offline elevator returns 5, not
        // 12.
        if (!device.isOnline) {
            return 5
        }
        if (DeviceHelper.isUelType(device.deviceType)) return 12

        // A null config list returns -1 at once. An empty list goes on, but every lookup then
        // yields null, so isLock and isUnlock are both false and the result is -1.
        val configs = device.configs ?: return -1
        val lockRelayKeyPair =
            getLockRelayKey(device, deviceExtensionsExtras, operatorId)
                ?: return -1
        // These two keys come only from getLockRelayKey's hub-gate branch. "oper2" as operatorId
        // gives the second key, and the first key appears only when the extension's relay_key
        // config holds it.
        val isGATEDoorType = lockRelayKeyPair == "output_oper1_relay" || lockRelayKeyPair == "output_oper2_relay"
        val dpsAndWiringSateKeyPair = getDpsAndWiringSateKey(device, deviceExtensionsExtras)
        // When the key triple is null these lookups find nothing useful, and the no-dps branch
        // below returns before their values matter.
        val input_state_dps = configs.firstOrNull { it.key == dpsAndWiringSateKeyPair?.first }?.value
        val wiring_state_dps_pos = configs.firstOrNull { it.key == dpsAndWiringSateKeyPair?.second }?.value
        val wiring_state_dps_neg = configs.firstOrNull { it.key == dpsAndWiringSateKeyPair?.third }?.value

        // For Ultra devices in dps button mode, port1 hub gates and retrofit devices, only the
        // input matters, and "off" means open. Every other device also needs both wiring readings
        // to be "on". For example, pos "on", neg "off" and input "off" gives not open, because the
        // sensor wiring is not confirmed.
        val isOpen = if (ultraDpsConfig || hubGateOper1Type || retrofitType) {
            input_state_dps == "off"
        } else {
            wiring_state_dps_pos == "on" && wiring_state_dps_neg == "on" && input_state_dps == "off"
        }
        // Relay "on" sets isLock and "off" sets isUnlock. A missing or other value leaves both
        // false, which leads to -1 below.
        val isLock = configs.firstOrNull { it.key == lockRelayKeyPair }?.value == "on"
        val isUnlock = configs.firstOrNull { it.key == lockRelayKeyPair }?.value == "off"

        // no dps
        if (dpsAndWiringSateKeyPair == null) {
            // With no sensor keys only the relay decides. "on" gives 3, which fetchDoorStateUxInfo
            // labels unlocked, and "off" gives 2, labelled locked.
            return when {
                isLock -> 3
                isUnlock -> 2
                else -> -1
            }
        }

        // has dps
        return when {
            // Gate relays ignore the relay value and report position only: 1 (closed) when not
            // open, 0 (opened) when open.
            isGATEDoorType -> {
                if (!isOpen) 1 else 0
            }

            // If the relay is "on" but the sensor reports open, the result is 0 (opened) instead
            // of 3.
            isLock -> {
                // lock relay: on
                if (!isOpen) 3 else 0
            }

            // If the relay is "off" while the sensor reports open, the result is 6, which
            // fetchDoorStateUxInfo shows as an unauthorized opening. A closed door gives 2.
            isUnlock -> {
                // lock relay: off
                if (isOpen) 6 else 2
            }

            else -> -1
        }
    }

    /**
     * The when block tests its conditions in order, so a match higher up wins. The order is:
     * unauthorized opening 6, device evacuation 13, global evacuation 10, device lockdown 14,
     * global lockdown 11, elevator 12, no-dps, then the lock-rule branches. Branches that yield
     * null fall through to the position/relay fallback at the end. globalEvacuation and
     * globalLockDown default to false, so callers that leave them out get device-level emergencies
     * only.
     */
    fun getDoorState(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        operatorId: String? = null,
        globalEvacuation: Boolean = false,
        globalLockDown: Boolean = false,
    ): Int {
        if (!device.isOnline) {
            return 5
        }
        val configs = device.configs ?: return -1

        // Unlike getDoorStateRemote, a null relay key does not return early here. The relay
        // lookups then simply find no match.
        val lockRelayKeyPair = getLockRelayKey(device, deviceExtensionsExtras, operatorId)
        val ultraDpsConfig = isUltraDpsConfig(device)
        val hubGateOper1Type =
            DeviceHelper.isHubGate(device.deviceType) && deviceExtensionsExtras?.sourceId == "port1"
        val isElevatorDevice = DeviceHelper.isUelType(device.deviceType)
        val retrofitType = DeviceHelper.isRetrofitType(device)
        // This is true only when the relay key is a gate relay key and the two wiring readings are
        // not both "on".
        val hasNotDpsGateOper = isHubGateHasNotDps(device, deviceExtensionsExtras, operatorId)

        val dpsAndWiringSateKeyPair = getDpsAndWiringSateKey(device, deviceExtensionsExtras)
        val input_state_dps = configs.firstOrNull { it.key == dpsAndWiringSateKeyPair?.first }?.value
        val wiring_state_dps_pos = configs.firstOrNull { it.key == dpsAndWiringSateKeyPair?.second }?.value
        val wiring_state_dps_neg = configs.firstOrNull { it.key == dpsAndWiringSateKeyPair?.third }?.value
        val isOpen = if (ultraDpsConfig || hubGateOper1Type || retrofitType) {
            input_state_dps == "off"
        } else {
            wiring_state_dps_pos == "on" && wiring_state_dps_neg == "on" && input_state_dps == "off"
        }
        // isClosed needs only the input to read "on", with no wiring check. isOpen may also need
        // the wiring, so a door can be neither open nor closed.
        val isClosed = input_state_dps == "on"
        val isLock = configs.firstOrNull { it.key == lockRelayKeyPair }?.value == "on"
        val isUnlock = configs.firstOrNull { it.key == lockRelayKeyPair }?.value == "on"

        // isGateOpen needs the sensor to be open and either a port1 gate or relay "on".
        // isGateClose needs relay "on" with the door not open, and it excludes port1 gates, which
        // are handled separately in every branch.
        val isGateOpen = isOpen && (hubGateOper1Type || isLock) // open case
        val isGateClose = isLock && !isOpen && !hubGateOper1Type // close case
        val isGateLocked = !isUnlock && !isOpen && !hubGateOper1Type

        // The first value is evacuation and the second is lockdown. fetchDeviceEmerState never
        // sets both to true.
        val (isEvacuate, isLockdown) = fetchDeviceEmerState(configs, device)
        val lockRuleType = getLockRuleType(device, deviceExtensionsExtras)
        val isKeepLock = lockRuleType == LockRuleType.KEEP_LOCK

        // Every device except a port1 hub gate always applies the emergency codes. A port1 gate
        // skips them when the extension's gate_close_action is "by_user". Otherwise it applies
        // them only when it has no sensor, is open during an evacuation, is not open during a
        // lockdown, or is not open under a keep-lock rule with no evacuation.
        val applyEmergyCheck = if (hubGateOper1Type) {
            val gateCloseAction = deviceExtensionsExtras?.targetConfig?.firstOrNull { v -> v.key == "gate_close_action" }?.value
            // a gate closed by the user skips the emergency states
            if (gateCloseAction != "by_user") {
                hasNotDpsGateOper
                        || (isGateOpen && (isEvacuate || globalEvacuation))
                        || (!isGateOpen && (isLockdown || globalLockDown))
                        || (!isGateOpen && isKeepLock && !globalEvacuation && !isEvacuate)
            } else false
        } else true

        // Device-level evacuation (13) is checked before global evacuation (10), and lockdown (14,
        // 11) after both. So a device reporting evacuation shows 13 even when globalLockDown is
        // also set.
        return when {
            !isUnlock && isOpen && !hubGateOper1Type -> 6
            applyEmergyCheck && isEvacuate
                    && (isGateClose || hubGateOper1Type || isGateOpen || isElevatorDevice) -> 13

            applyEmergyCheck && globalEvacuation
                    && (isGateClose || hubGateOper1Type || isGateOpen || isElevatorDevice) -> 10

            applyEmergyCheck && isLockdown
                    && (isGateLocked || hubGateOper1Type || isElevatorDevice) -> 14

            applyEmergyCheck && globalLockDown
                    && (isGateLocked || hubGateOper1Type || isElevatorDevice) -> 11

            // elevator case
            isElevatorDevice -> 12

            // no dps
            dpsAndWiringSateKeyPair == null -> {
                // This uses return instead of a value, so it leaves the function directly and
                // skips the fallback after the when. It can still give -1.
                return when {
                    isLock -> 3
                    !isUnlock -> 2
                    else -> -1
                }
            }

            // lock rule
            lockRuleType == LockRuleType.KEEP_UNLOCK -> {
                // Under keep-unlock, a port1 gate with a sensor that reads closed gives 1, and
                // gives 8 otherwise. Other doors give 8 only when isGateClose is true. Any other
                // case is null and drops to the fallback.
                when {
                    hubGateOper1Type -> if (!hasNotDpsGateOper && isClosed) 1 else 8
                    isGateClose -> 8
                    else -> null
                }
            }

            lockRuleType == LockRuleType.KEEP_LOCK -> {
                when {
                    // Keep-lock tests isOpen rather than isClosed, so a port1 gate with a sensor
                    // gives 0 when open and 7 (lockdown label) otherwise.
                    hubGateOper1Type -> if (!hasNotDpsGateOper && isOpen) 0 else 7
                    isGateLocked -> 7
                    else -> null
                }
            }

            // Custom and schedule rules follow the keep-unlock pattern but give 9 and 15.
            // fetchDoorStateUxInfo shows both with the rule end time.
            lockRuleType == LockRuleType.CUSTOM -> {
                when {
                    hubGateOper1Type -> if (!hasNotDpsGateOper && isClosed) 1 else 9
                    isGateClose -> 9
                    else -> null
                }
            }

            lockRuleType == LockRuleType.SCHEDULE -> {
                when {
                    hubGateOper1Type -> if (!hasNotDpsGateOper && isClosed) 1 else 15
                    isGateClose -> 15
                    else -> null
                }
            }

            else -> null
        }
            // close case
            ?: (if (hubGateOper1Type) {
                // This fallback is reached only when the when block yields null. For port1 gates
                // it reports position only.
                if (isOpen) 0 else 1
            } else {
                when {
                    isLock -> {
                        // lock relay: on
                        if (isOpen) {
                            // Relay "on" with the door open gives 16 under keep-unlock or custom,
                            // 17 under schedule, and 0 under any other rule. fetchDoorStateUxInfo
                            // shows 0, 16 and 17 the same way, as opened.
                            when (lockRuleType) {
                                LockRuleType.KEEP_UNLOCK, LockRuleType.CUSTOM -> {
                                    16
                                }

                                LockRuleType.SCHEDULE -> {
                                    17
                                }

                                else -> 0
                            }
                        } else {
                            3
                        }
                    }

                    !isUnlock -> 2

                    else -> -1
                }
            }
        )
    }

    /**
     * Returns null when DeviceHelper reports that lock rules are not supported. Otherwise it reads
     * the "lock_type" string from a source chosen by device kind and parses it with
     * LockRuleType.forRuleValue.
     */
    fun getLockRuleType(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
    ): LockRuleType? {
        val isSupportLockRule = DeviceHelper.isSupportLockRule(device, deviceExtensionsExtras?.targetValue)
        if (!isSupportLockRule) return null

        // Ultra devices read the first extension only. Multi-door hubs with extras read that
        // door's own targetConfig.
        val strType = if (DeviceHelper.isUAUltraType(device.deviceType)) {
            device.extensions?.firstOrNull()?.targetConfig?.firstOrNull {
                it.key == "lock_type"
            }?.value
        } else {
            if (DeviceHelper.isMultiDoorHubCategoryType(device) && deviceExtensionsExtras != null) {
                deviceExtensionsExtras.targetConfig?.firstOrNull {
                    it.key == "lock_type"
                }?.value
            } else {
                val lockType = device.configs?.firstOrNull {
                    it.key == "lock_type"
                }?.value
                // The device's own lock_type wins when present. A null or empty value falls back
                // to the extensions.
                if (!lockType.isNullOrEmpty()) {
                    lockType
                } else {
                    // fall back to the lock type of the only extension
                    device.extensions?.let {
                        // The value is taken only when there is exactly one extension, so with
                        // several doors no door's rule is borrowed. Zero or several extensions, or
                        // null extensions through orEmpty, give an empty string.
                        if (it.size == 1) it.first().targetConfig?.firstOrNull { cfg ->
                            cfg.key == "lock_type"
                        }?.value else ""
                    }.orEmpty()
                }
            }
        }

        return LockRuleType.forRuleValue(strType)
    }

    /**
     * Reads only the software emergency of the location whose id matches, and ignores hardware
     * emergencies. It returns false when location_states is null or has no matching entry.
     */
    fun checkIsGlobalEmerState(
        hubDevice: DeviceV2,
        locationId: String,
    ): Boolean {
        return hubDevice.location_states?.firstOrNull {
            it.locationId == locationId
        }?.emergency?.software == Emergency.LOCKDOWN
                || hubDevice.location_states?.firstOrNull {
            it.locationId == locationId
        }?.emergency?.software == Emergency.EVACUATION
    }

    /**
     * Uses the same priority order as the Device overload, but reads enum fields from the
     * location_states entry whose locationId matches, looking it up again for each field. With no
     * matching entry, every comparison is false, so a non-gate, non-elevator door falls through to
     * -1.
     */
    fun getDoorState(
        hubDevice: DeviceV2,
        locationId: String
    ): Int {
        if (!hubDevice.online) {
            return 5
        }
        // A door is a port1-only gate when it is a hub gate whose port extension for this location
        // is named "port1".
        val isOper1OnlyDoor =
            (DeviceHelper.isHubGate(hubDevice.device_type) &&
                    hubDevice.port_extension?.firstOrNull { it.locationId == locationId }?.name == "port1")
        val isUelType = DeviceHelper.isUelType(hubDevice.device_type)
        val hardwareEmergyLock =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.emergency?.hardware == Emergency.LOCKDOWN
        val hardwareEmergyEvacuation =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.emergency?.hardware == Emergency.EVACUATION
        val softwareEmergyLock =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.emergency?.software == Emergency.LOCKDOWN
        val softwareEmergyEvacuation =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.emergency?.software == Emergency.EVACUATION

        val isOpen = hubDevice.location_states?.firstOrNull {
            it.locationId == locationId
        }?.dps == Dps.OPEN
        val isClosed =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.dps == Dps.CLOSE
        val isGateOpen =
            isOpen && (
                    isOper1OnlyDoor ||
                            hubDevice.location_states?.firstOrNull {
                                it.locationId == locationId
                            }?.lock == Lock.UNLOCK
                    )
        // Here lock UNLOCK stands where the Device overload uses relay "on". Both feed the same
        // isGateClose and isGateLocked rules.
        val isGateClose =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.lock == Lock.UNLOCK && !isOpen && !isOper1OnlyDoor
        val isGateLocked =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.lock == Lock.LOCKED && !isOpen && !isOper1OnlyDoor
        val isRemainLock =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.remainUnlock?.type == RemainUnlockType.KEEP_LOCK

        // A missing location entry counts as not connected. For a port1 gate that on its own turns
        // the emergency codes on, unless the gate was manually operated.
        val dpsConnected =
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.dpsHasConnected() ?: false

        // a manually operated port1 gate skips the emergency states
        val applyEmergyCheck = if (isOper1OnlyDoor) {
            // When isManuallyAction is true for this location, a port1 gate never shows emergency
            // codes (10, 11, 13, 14).
            if (!hubDevice.isManuallyAction(locationId)) {
                !dpsConnected
                        || (isGateOpen && (hardwareEmergyEvacuation || softwareEmergyEvacuation))
                        || (!isGateOpen && (hardwareEmergyLock || softwareEmergyLock))
                        || (!isGateOpen && isRemainLock && !softwareEmergyEvacuation && !hardwareEmergyEvacuation)
            } else false
        } else true

        // A LOCKED lock with an open sensor gives 6 before any emergency check, except on port1
        // gates.
        return when {
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.lock == Lock.LOCKED && isOpen && !isOper1OnlyDoor -> 6

            applyEmergyCheck && hardwareEmergyEvacuation
                    && (isGateClose || isOper1OnlyDoor || isGateOpen || isUelType) -> 13

            applyEmergyCheck && softwareEmergyEvacuation
                    && (isGateClose || isOper1OnlyDoor || isGateOpen || isUelType) -> 10

            applyEmergyCheck && hardwareEmergyLock
                    && (isGateLocked || isOper1OnlyDoor || isUelType) -> 14

            applyEmergyCheck && softwareEmergyLock
                    && (isGateLocked || isOper1OnlyDoor || isUelType) -> 11

            // elevator case
            isUelType -> 12

            // lock rule
            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.remainUnlock?.type == RemainUnlockType.KEEP_UNLOCK -> {
                when {
                    // dpsConnected here plays the role of !hasNotDpsGateOper in the Device
                    // overload. Without a connected sensor, a port1 gate reports the rule code
                    // instead of 1.
                    isOper1OnlyDoor -> if (dpsConnected && isClosed) 1 else 8
                    isGateClose -> 8
                    else -> null
                }
            }

            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.remainUnlock?.type == RemainUnlockType.KEEP_LOCK -> {
                when {
                    isOper1OnlyDoor -> if (dpsConnected && isOpen) 0 else 7
                    isGateLocked -> 7
                    else -> null
                }
            }

            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.remainUnlock?.type == RemainUnlockType.CUSTOM -> {
                when {
                    isOper1OnlyDoor -> if (dpsConnected && isClosed) 1 else 9
                    isGateClose -> 9
                    else -> null
                }
            }

            hubDevice.location_states?.firstOrNull {
                it.locationId == locationId
            }?.remainUnlock?.type == RemainUnlockType.SCHEDULE -> {
                when {
                    isOper1OnlyDoor -> if (dpsConnected && isClosed) 1 else 15
                    isGateClose -> 15
                    else -> null
                }
            }

            else -> null
        }
            ?: (if (isOper1OnlyDoor) {
                when {
                    isOpen -> 0
                    else -> 1
                }
            } else {
                when {
                    // LOCKED gives 2 and UNLOCK gives 3 when closed. When open, UNLOCK gives 16 or
                    // 17 by rule, or 0. Any other lock value gives -1.
                    hubDevice.location_states?.firstOrNull {
                        it.locationId == locationId
                    }?.lock == Lock.LOCKED -> {
                        // device status: lock
                        2
                    }

                    hubDevice.location_states?.firstOrNull {
                        it.locationId == locationId
                    }?.lock == Lock.UNLOCK -> {
                        // device status: unlock
                        if (isOpen) {
                            when (hubDevice.location_states?.firstOrNull {
                                it.locationId == locationId
                            }?.remainUnlock?.type) {
                                RemainUnlockType.KEEP_UNLOCK, RemainUnlockType.CUSTOM -> 16
                                RemainUnlockType.SCHEDULE -> 17
                                else -> 0
                            }
                        } else {
                            3
                        }
                    }

                    else -> -1
                }
            }
                )
    }

    /*
     * Returns whether the device reports an evacuation and a lockdown, read from its emergency configs.
     */
    private fun fetchDeviceEmerState(
        configs: List<DeviceConfig>,
        device: Device,
    ): Pair<Boolean, Boolean> {
        // A null emergency_mode is treated as evacuation further down, so a device without this
        // key that reports an active input shows evacuation.
        val emergencyMode =
            configs.find { it.key == "emergency_mode" }?.value

        // The first key found in this order wins. For example, configs holding both "input_emer"
        // and "EMERGY" read "input_emer". If none exists, "input_hw_emer" is looked up, and a
        // missing value is null, which counts as inactive.
        val emergyValueKey =
            when {
                configs.any { it.key == "input_state_EMERGY" } -> "input_state_EMERGY"
                configs.any { it.key == "input_emer" } -> "input_emer"
                configs.any { it.key == "EMERGY" } -> "EMERGY"
                else -> "input_hw_emer"
            }
        val emergyValue = configs.find { it.key == emergyValueKey }?.value

        val isNormalInputLogic = hardwareEmergencyValues.contains(emergyValue)

        // Normally-closed logic applies only to Uah door types whose input_emer_mode is exactly
        // "nc".
        val isNCInputLogic =
            DeviceHelper.isUahDoorType(device.deviceType) &&
                    configs.find { it.key == "input_emer_mode" }
                        ?.value == "nc"

        // a normally closed input is active when it reads "off"
        val hasEmergencyInput = if (isNCInputLogic) {
            // Under NC logic "on" means inactive and "off" means active. Any other value, such as
            // "1" or "lockdown", falls back to the normal value list.
            when (emergyValue) {
                "on" -> false
                "off" -> true
                else -> isNormalInputLogic
            }
        } else isNormalInputLogic

        // Evacuation needs mode "evacuate" or no mode at all, and lockdown needs mode "lockdown".
        // Any other mode string gives neither, even with an active input.
        val hasEvacuation =
            hasEmergencyInput &&
                    (emergencyMode == "evacuate" || emergencyMode == null)

        val hasLockdown =
            hasEmergencyInput &&
                    (emergencyMode == "lockdown")

        return Pair(hasEvacuation, hasLockdown)
    }

    /**
     * Returns the keys for input state, positive wiring and negative wiring, in that order, or
     * null when the device has no sensor keys. Both getDoorState variants and hasDps read configs
     * with these keys.
     */
    private fun getDpsAndWiringSateKey(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
    ): Triple<String, String, String>? {
        val uahDoorType = DeviceHelper.isUahOrUahDoorType(device.deviceType)
        if (uahDoorType) {
            return Triple(
                "input_state_dps",
                "wiring_state_dps-pos",
                "wiring_state_dps-neg",
            )
        } else {
            val uaUlatra = DeviceHelper.isUAUltraType(device.deviceType)
            if (uaUlatra) {
                val isSupportLockRule =
                    DeviceHelper.isSupportLockRule(device, deviceExtensionsExtras?.targetValue)
                // Ultra devices get sensor keys only when they support lock rules. Otherwise they
                // are treated as having no sensor.
                return if (isSupportLockRule)
                    return Triple(
                        "input_d1_dps",
                        "wiring_state_d1-dps-pos",
                        "wiring_state_d1-dps-neg",
                    )
                else null
            } else {
                val uahDoorMiniType = DeviceHelper.isUahDoorMiniType(device.deviceType)
                if (uahDoorMiniType) {
                    return Triple(
                        "input_d1_dps",
                        "wiring_state_d1-dps-pos",
                        "wiring_state_d1-dps-neg",
                    )
                } else {
                    val uahEntType = DeviceHelper.isUahEntType(device.deviceType)
                    val retrofitType = DeviceHelper.isRetrofitType(device)
                    if (uahEntType || retrofitType) {
                        // The door number is the last character of sourceId. For example, "port2"
                        // gives "input_d2_dps", "wiring_state_d2-dps-pos" and
                        // "wiring_state_d2-dps-neg". A null sourceId gives null.
                        return deviceExtensionsExtras?.sourceId?.last()?.toString()?.let { number ->
                            Triple(
                                "input_d${number}_dps",
                                "wiring_state_d${number}-dps-pos",
                                "wiring_state_d${number}-dps-neg",
                            )
                        }
                    } else {
                        val dps_key =
                            deviceExtensionsExtras?.targetConfig?.firstOrNull {
                                it.key == "dps_key"
                            }?.value
                        val dps_wiring_pos_key =
                            deviceExtensionsExtras?.targetConfig?.firstOrNull {
                                it.key == "dps_wiring_pos_key"
                            }?.value
                        val dps_wiring_neg_key =
                            deviceExtensionsExtras?.targetConfig?.firstOrNull {
                                it.key == "dps_wiring_neg_key"
                            }?.value
                        // All three keys must be present in the extension's targetConfig. If any
                        // one is missing, the door is treated as having no sensor.
                        return if (dps_key == null || dps_wiring_pos_key == null || dps_wiring_neg_key == null) {
                            null
                        } else Triple(dps_key, dps_wiring_pos_key, dps_wiring_neg_key)
                    }
                }
            }
        }
    }

    /**
     * The checks run in this order, so a type matching several DeviceHelper tests takes the first
     * branch. Only the Ent/retrofit and hub-gate branches, plus the final else, can return null.
     */
    private fun getLockRelayKey(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        operatorId: String?,
    ): String? {
        if (DeviceHelper.isUahOrUahDoorType(device.deviceType)) {
            return "input_state_rly-lock_dry"
        } else if (DeviceHelper.isUahDoorMiniType(device.deviceType)) {
            return "output_d1_lock_relay"
        } else if (DeviceHelper.isUAUltraType(device.deviceType)) {
            return "output_d1_lock_relay"
        } else {
            val uahEntType = DeviceHelper.isUahEntType(device.deviceType)
            val retrofitType = DeviceHelper.isRetrofitType(device)
            if (uahEntType || retrofitType) {
                val sourceId =
                    deviceExtensionsExtras?.sourceId ?: return null
                // As with the sensor keys, the last character of sourceId gives the door number.
                // For example, "port3" gives "output_d3_lock_relay".
                return "output_d${sourceId.last()}_lock_relay"
            } else if (DeviceHelper.isHubGate(device.deviceType)) {
                // Operator "oper2" always uses the fixed second gate relay. Any other or null
                // operatorId takes relay_key from the extension.
                return if (operatorId == "oper2")
                    "output_oper2_relay"
                else
                    deviceExtensionsExtras?.targetConfig?.firstOrNull {
                        it.key == "relay_key"
                    }?.value
            } else {
                return deviceExtensionsExtras?.targetConfig?.firstOrNull {
                    it.key == "relay_key"
                }?.value
            }
        }
    }

    /**
     * Reports a sensor as present only when the device is online and both wiring readings are
     * "on". The input reading is not used.
     */
    private fun hasDps(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
    ): Boolean {
        if (!device.isOnline) return false
        val configs = device.configs ?: return false
        val dpsKeyTriple = getDpsAndWiringSateKey(device, deviceExtensionsExtras) ?: return false

        val wiringDpsPos = configs.firstOrNull {
            it.key == dpsKeyTriple.second
        }?.value
        val wiringDpsNeg = configs.firstOrNull {
            it.key == dpsKeyTriple.third
        }?.value

        return wiringDpsPos == "on" && wiringDpsNeg == "on"
    }

    /**
     * True only for Ultra devices whose first extension sets rex_button_mode to "dps". In that
     * case isOpen trusts the input alone.
     */
    private fun isUltraDpsConfig(device: Device): Boolean {
        if (!DeviceHelper.isUAUltraType(device.deviceType)) return false

        val rexButtonMode = device.extensions?.firstOrNull()?.targetConfig?.firstOrNull {
            it.key == "rex_button_mode"
        }?.value
        return rexButtonMode == "dps"
    }

    /**
     * Returns null for a null or offline device, or when no configs can be found. The configs
     * source matches getLockRuleType's, except that target configs are copied into DeviceConfig
     * with null keys and values turned into empty strings.
     */
    fun getDoorLockRule(
        device: Device?,
        deviceExtensionsExtra: DeviceExtensionsExtras? = null
    ): LockRule? {
        if (device == null) return null
        if (!device.isOnline) return null

        // This is a var because the single-extension fallback below may replace it.
        var configs: List<DeviceConfig>? = if (DeviceHelper.isUAUltraType(device.deviceType)) {
            device.extensions?.firstOrNull()?.targetConfig?.map { DeviceConfig(it.key.orEmpty(), it.value.orEmpty()) }
        } else {
            if (DeviceHelper.isMultiDoorHubCategoryType(device) && deviceExtensionsExtra != null) {
                deviceExtensionsExtra.targetConfig?.map { DeviceConfig(it.key.orEmpty(), it.value.orEmpty()) }
            } else {
                device.configs
            }
        }
        // The fallback also runs when configs is null. It takes the sole extension's configs even
        // if they too lack lock_type.
        if (configs?.firstOrNull { it.key == "lock_type" } == null) {
            // fall back to the configs of the only extension
            val extensions = device.extensions
            if (extensions != null && extensions.size == 1) {
                configs = extensions.first().targetConfig?.map { cfg -> DeviceConfig(cfg.key.orEmpty(), cfg.value.orEmpty()) }
            }
        }
        if (configs.isNullOrEmpty()) return null

        val strType = configs.firstOrNull { it.key == "lock_type" }?.value
        val lockRuleType = LockRuleType.forRuleValue(strType)
        // A missing or non-numeric end time becomes 0. fetchDoorStateUxInfo multiplies this value
        // by 1000 before formatting it.
        val endTime = configs.firstOrNull { it.key == "lock_end_time" }?.value?.toLongOrNull() ?: 0L
        return LockRule(
            lockRuleType,
            endTime,
        )
    }

    /**
     * Returns false whenever getLockRelayKey gives null. Otherwise it is true only for gate relay
     * keys without confirmed sensor wiring.
     */
    fun isHubGateHasNotDps(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        operatorId: String? = null
    ): Boolean {
        val lockRelayKeyPair = getLockRelayKey(device, deviceExtensionsExtras, operatorId) ?: return false
        val isGATEDoorType = lockRelayKeyPair == "output_oper1_relay" || lockRelayKeyPair == "output_oper2_relay"
        return isGATEDoorType && !hasDps(device, deviceExtensionsExtras)
    }

    /**
     * Returns (drawable id, resolved color int, text). Codes not listed, such as 4, keep icon 0,
     * color 0 and empty text. -1 gets an icon and a color but empty text.
     */
    fun fetchDoorStateUxInfo(
        context: Context,
        doorState: Int,
        lockRule: LockRule?,
        isGateDoorType: Boolean,
        isGateDoorNotDps: Boolean
    ): Triple<Int, Int, String> {
        var icon = 0
        var color = 0
        var text = ""
        when (doorState) {
            -1 -> {
                icon = R.drawable.icon_door_state_close
                color = ContextCompat.getColor(context, R.color.uum2_text_73)
            }

            // A gate without a sensor keeps the closed icon even though the text says opened,
            // because its position is not known.
            0, 16, 17 -> {
                icon = if (isGateDoorNotDps) R.drawable.icon_door_state_close else R.drawable.icon_door_state_open
                text = context.getString(R.string.uum_opened)
                color = ContextCompat.getColor(context, R.color.uiBlue6)
            }

            1 -> {
                icon = R.drawable.icon_door_state_close
                text = context.getString(R.string.uum_closed)
                color = ContextCompat.getColor(context, R.color.uum2_text_73)
            }

            2 -> {
                icon = R.drawable.icon_door_state_close
                text = context.getString(R.string.uum_locked)
                color = ContextCompat.getColor(context, R.color.uum2_text_73)
            }

            3 -> {
                icon = R.drawable.icon_door_state_unlock
                text = context.getString(R.string.uum_unlocked)
                color = ContextCompat.getColor(context, R.color.uiBlue6)
            }

            5 -> {
                icon = R.drawable.icon_door_state_close
                text = context.getString(R.string.uum_offline)
                color = ContextCompat.getColor(context, R.color.uum2_text_73)
            }

            6 -> {
                icon = R.drawable.icon_door_state_unauthorized_opening
                text = context.getString(R.string.uum_unauthorized_opening)
                color = ContextCompat.getColor(context, R.color.red6)
            }

            7, 11, 14 -> {
                icon = R.drawable.icon_emergency_lockdown
                text = context.getString(R.string.uum_lockdown)
                color = ContextCompat.getColor(context, R.color.red6)
            }

            // remain state
            8 -> {
                // isGateDoorNotDps is checked first, so a sensorless gate shows the closed icon
                // even though it is a gate type.
                icon = when {
                    isGateDoorNotDps -> R.drawable.icon_door_state_close
                    isGateDoorType -> R.drawable.icon_door_state_open
                    else -> R.drawable.icon_door_state_unlock
                }
                text = context.getString(if (isGateDoorType) R.string.uum_remain_open else R.string.uum_remain_unlocked)
                color = ContextCompat.getColor(context, R.color.uum2_text_73)
            }

            9, 15 -> {
                // A null lockRule or end time formats 0 milliseconds. For example, an end time of
                // 1700 becomes 1700000 before formatting.
                val gapString = TimeZoneHelper.getFriendlyTimeString(
                    context,
                    lockRule?.lockEndTime?.times(1000) ?: 0L
                )
                icon = when {
                    isGateDoorNotDps -> R.drawable.icon_door_state_close
                    isGateDoorType -> R.drawable.icon_door_state_open
                    else -> R.drawable.icon_door_state_unlock
                }
                text =
                    if (isGateDoorType) context.getString(
                        R.string.uum_open_rule_tip,
                        gapString,
                    )
                    else
                        context.getString(
                            R.string.uum_unlock_rule_tip,
                            gapString,
                        )
                color = ContextCompat.getColor(context, R.color.uum2_text_73)
            }

            10, 13 -> {
                icon = R.drawable.icon_emergency_evacuation
                text = context.getString(R.string.uum_evacuation)
                color = ContextCompat.getColor(context, R.color.green6)
            }

            12 -> {
                icon = R.drawable.icon_elevator_resource
                text = "-"
                color = ContextCompat.getColor(context, R.color.svg_icon_tint)
            }
        }
        return Triple(icon, color, text)
    }

    /**
     * When the validator reports isAccessAppReadOnly, the user needs both the general unlock scope
     * and this door's flag. Otherwise only the general unlock scope counts, and
     * hasUnlockScopeWithThisDoor is ignored.
     */
    fun hasUnlockScopeWithDoor(
        uniFiScopesValidator: UniFiScopesValidator,
        hasUnlockScopeWithThisDoor: Boolean
    ): Boolean {
        val hasUnlockScope = uniFiScopesValidator.canUnlockDoor()
        val isDeviceIdentifier = uniFiScopesValidator.isAccessAppReadOnly()

        return if (isDeviceIdentifier) hasUnlockScope && hasUnlockScopeWithThisDoor else hasUnlockScope
    }
}
