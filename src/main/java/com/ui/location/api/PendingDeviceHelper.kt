/*
 * Sorts the pending (not yet adopted) devices of the first building into three lists of device
 * groups: UA, elevator and ENT. Each stored group is a new list that holds only the pending
 * devices of a source group. Source groups come from the building's own device groups, the device
 * groups of every door on every floor, and the building's pendingDeviceGroups. Hub ids collected
 * in the first pass decide whether a door device goes to ENT. onDeviceStatusUpdated later removes
 * devices from these same lists, in place, once they stop being pending.
 */
package com.ui.location.api

import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.Building
import com.privovio.data.models.device.AdoptDevices
import com.privovio.data.models.device.Device
import timber.log.Timber

class PendingDeviceHelper(private val uniFiScopesValidator: UniFiScopesValidator) {


    /**
     * Only buildings[0] is used. A null or empty list returns three empty lists.
     */
    fun mapper(
        buildings: List<Building>?,
    ): AdoptDevices {
        val hasEntRole = uniFiScopesValidator.isAccessSupportEnt()
        val uaDevices = mutableListOf<MutableList<Device>>()
        val elevatorDevices = mutableListOf<MutableList<Device>>()
        val entDevices = mutableListOf<MutableList<Device>>()
        val builds = buildings?.takeIf { it.isNotEmpty() }?.get(0) ?: run {
            return AdoptDevices(uaDevices, elevatorDevices, entDevices)
        }
        // unique ids of the multi-door hubs found in the building's own device groups
        val passDeviceGateHubIds = mutableSetOf<String?>()
        // A hub's uniqueId is recorded before the pending filter runs, so it counts even when the
        // hub is already adopted. Doors wired to that hub can still be routed to ENT.
        builds.deviceGroups?.forEach { deviceGroup ->
            deviceGroup.firstOrNull()?.let {
                if (isMultiDoorHubCategoryType(it)) {
                    passDeviceGateHubIds.add(it.uniqueId)
                }
            }
            deviceGroup.filter { it.isPending() }.toMutableList().takeIf { it.isNotEmpty() }
                ?.let { groupList ->
                    when {
                        // Groups are classified by the first device of the unfiltered group, not
                        // the first pending one. The elevator test runs first. A multi-door hub
                        // group goes to ENT only with the ENT role; otherwise it goes to UA.
                        deviceGroup.firstOrNull()?.let { DeviceHelper.isUelType(it.deviceType) }
                            ?: false -> {
                            elevatorDevices.add(groupList)
                        }
                        deviceGroup.firstOrNull()?.let { isMultiDoorHubCategoryType(it) } ?: false -> {
                            if (hasEntRole) {
                                entDevices.add(groupList)
                            } else {
                                uaDevices.add(groupList)
                            }
                        }
                        else -> {
                            uaDevices.add(groupList)
                        }
                    }
                }
        }
        // Only the first pending device of a door group is tested. For example, with pending
        // [A(connectedUahId=h1), B] and h1 recorded, ENT gets [A] and UA gets [B]. If only B were
        // connected to h1, both would stay in UA.
        builds.floors?.forEach { floor ->
            floor.doors?.forEach { door ->
                door.deviceGroups?.forEach { deviceGroup ->
                    deviceGroup.filter { it.isPending() }.toMutableList().takeIf { it.isNotEmpty() }
                        ?.let {
                            val hubGroup = mutableListOf<Device>()
                            val iterator = it.iterator()
                            // only the first pending device of the group is checked for a hub connection
                            if (iterator.hasNext()) {
                                val device = iterator.next()
                                if (passDeviceGateHubIds.contains(device.connectedUahId)) {
                                    iterator.remove()
                                    hubGroup.add(device)
                                }
                            }
                            if (hubGroup.isNotEmpty()) {
                                entDevices.add(hubGroup)
                            }
                            if (it.isNotEmpty()) {
                                uaDevices.add(it)
                            }
                        }
                }
            }
        }
        // Unlike the building's own groups, these are classified by it[0], the first pending
        // device.
        builds.pendingDeviceGroups?.forEach { deviceGroup ->
            deviceGroup.filter { it.isPending() }.toMutableList().takeIf { it.isNotEmpty() }
                ?.let {
                    when {
                        it[0].deviceType.let { deviceType -> DeviceHelper.isUelType(deviceType) } -> {
                            elevatorDevices.add(it)
                        }
                        isMultiDoorHubCategoryType(it[0]) -> {
                            if (hasEntRole) {
                                entDevices.add(it)
                            } else {
                                uaDevices.add(it)
                            }
                        }
                        else -> {
                            uaDevices.add(it)
                        }
                    }
                }
        }
        uaDevices.forEach { devices ->
            devices.size
        }
        entDevices.forEach { devices ->
            devices.size
        }

        elevatorDevices.forEach { devices ->
            devices.size
        }

        // The constructor takes the lists in the order UA, elevator, ENT.
        return AdoptDevices(uaDevices, elevatorDevices, entDevices)
    }
    // 是否是 多门禁hub
    private fun isMultiDoorHubCategoryType(device: Device?): Boolean {
        return DeviceHelper.isHubGate(device?.deviceType) || DeviceHelper.isUahEntType(device?.deviceType)
    }

    // 更新 pending设备
    fun onDeviceStatusUpdated(device: Device, adoptDevices: AdoptDevices) {
        val p = adoptDevices.pendingUaDevices
        val entPendingList = adoptDevices.pendingEntDevices
        val l = adoptDevices.pendingElevatorDevices
        val isElevator = device.deviceType.let { DeviceHelper.isUelType(it) }
        val isEnt = isMultiDoorHubCategoryType(device)
        if (isElevator) {
            l.forEach {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val ele = iterator.next()
                    // The status check uses the incoming device, not ele, so a device that is
                    // still pending is never removed.
                    if (ele.uniqueId == device.uniqueId && !device.isPending()) {
                        Timber.d("change to no pending ${device.name()}")
                        iterator.remove()
                    }
                }
            }
        } else if (isEnt) {
            (entPendingList + p).forEach {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val ele = iterator.next()
                    if (ele.uniqueId == device.uniqueId && !device.isPending()) {
                        Timber.d("change to no pending ${device.name()}")
                        iterator.remove()
                    }
                }
            }
        } else {
            (p + entPendingList).forEach {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val ele = iterator.next()
                    if (ele.uniqueId == device.uniqueId && !device.isPending()) {
                        Timber.d("change to no pending ${device.name()}")
                        iterator.remove()
                    }
                }

            }
        }
    }
}
