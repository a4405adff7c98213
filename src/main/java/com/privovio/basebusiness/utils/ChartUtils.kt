/*
 * Returns sorted copies of model lists for display and leaves the inputs untouched. Every ordering
 * ends with a name comparison through getStringSort, and null names are compared as empty strings.
 * Some sorts put stronger keys first: policies by active state, and dashboard device groups by
 * online hub, then pinned location, then alias name. sortPairedDevices sorts twice, and because
 * sortedWith is stable, the second pass by device kind keeps the port-and-name order within each
 * kind.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.getStringSort
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.UserGroup

object ChartUtils {
    fun sortGroups(data: List<UserGroup>): List<UserGroup> {
        return data.sortedWith { g1, g2 ->
            getStringSort(g1.name, g2.name)
        }
    }

    fun sortDoorGroupResource(data: List<DoorGroupResource>): List<DoorGroupResource> {
        return data.sortedWith { g1, g2 ->

            getStringSort(g1.resource_name ?: "", g2.resource_name ?: "")
        }
    }

    fun sortDoorGroupDetail(data: List<DoorGroupDetail>): List<DoorGroupDetail> {
        return data.sortedWith { g1, g2 ->
            getStringSort(g1.name ?: "", g2.name ?: "")
        }
    }

    fun sortPolicies(data: List<Policy>): List<Policy> {
        return data.sortedWith { p1, p2 ->
            if (p1.isActive() && !p2.isActive()) return@sortedWith -1
            if (!p1.isActive() && p2.isActive()) return@sortedWith 1

            getStringSort(p1.showName, p2.showName)
        }
    }




    /**
     * Returns a single comma-joined string rather than a list, so an empty input gives "".
     */
    fun sortStrings(data: List<String>): String {
        return data.sortedWith { s1, s2 ->
            getStringSort(s1, s2)
        }.joinToString(",")
    }

    /**
     * Each device's key is its port index followed by its name, compared as text, so port 2 with
     * name "Gate" gives "2Gate". The lookup uses the uppercased MAC, so portMap keys must be
     * uppercase, and an unmapped device gets 99.
     */
    fun sortPairedDevices(unifiDevices: List<UniFiDevice>, portMap: Map<String, Int> = mapOf()): List<UniFiDevice> {
        return unifiDevices.sortedWith { d1, d2 ->
            // Local function to get the port index or default to 99
            fun getPortIndex(device: UniFiDevice) = portMap[device.deviceMac().uppercase()] ?: 99
            // Compare port index followed by name
            getStringSort(
                "${getPortIndex(d1)}${d1.name()}",
                "${getPortIndex(d2)}${d2.name()}"
            )
        }.sortedWith { d1, d2 ->
            when {
                // Comparator results are -1 and 1 where one device comes first. A result of 0
                // keeps the port-and-name order from the first pass.
                d1 is Device && d2 is ProtectDeviceInfo -> -1 // d1 before d2
                d1 is ProtectDeviceInfo && d2 is Device -> 1 // d1 after d2
                d1 is ProtectDeviceInfo && d2 is ProtectDeviceInfo -> {
                    // Both are ProtectDeviceInfo, so cameras come first
                    if (d1.isCamera && !d2.isCamera)
                        -1 // d1 before d2
                    else if (!d1.isCamera && d2.isCamera)
                        1 // d1 after d2
                    else 0 // maintain the current order if both are of the same type
                }
                else -> 0 // maintain the current order
            }
        }
    }

    fun sortAccessDoorGroups(data: List<DoorGroupBean>): List<DoorGroupBean> {
        // If sorting throws, the input list is returned in its original order.
        return runCatching {
            data.sortedWith { g1, g2 ->
                getStringSort(
                    g1.name ?: "",
                    g2.name ?: ""
                )
            }
        }.getOrDefault(data)
    }

    fun sortDashboardDevices(context: Context, data: List<List<Device>>, pinLocationIds: List<String>): List<List<Device>> {
        // A list without a hub-category device sorts after one that has a hub. Two lists without
        // hubs compare as equal. Only the first hub device in each list decides the online check.
        return data.sortedWith { l1, l2 ->
            // Lists with no hub category device sort after lists that have one.
            val hubDevice1 = l1.firstOrNull { DeviceHelper.isHubCategoryType(it) }
                ?: return@sortedWith (if (l2.any { DeviceHelper.isHubCategoryType(it) }) 1 else 0)
            val hubDevice2 = l2.firstOrNull { DeviceHelper.isHubCategoryType(it) } ?: return@sortedWith -1

            val deviceAliasName1 = DeviceHelper.getDashboardDeviceAliasName(context, l1)
            val deviceLocationId1 = DeviceHelper.getDashboardDeviceLocationId(l1)
            val deviceAliasName2 = DeviceHelper.getDashboardDeviceAliasName(context, l2)
            val deviceLocationId2 = DeviceHelper.getDashboardDeviceLocationId(l2)
            // A list counts as pinned when its location id appears in pinLocationIds.
            val isPinDevice1 = pinLocationIds.contains(deviceLocationId1)
            val isPinDevice2 = pinLocationIds.contains(deviceLocationId2)
            when {
                hubDevice1.isOnline && !hubDevice2.isOnline -> -1 // Prioritize lists with an online hub device.
                !hubDevice1.isOnline && hubDevice2.isOnline -> 1
                isPinDevice1 && !isPinDevice2 -> -1 // Then prioritize pinned locations.
                !isPinDevice1 && isPinDevice2 -> 1
                else -> {
                    // Same online and pin state: compare by name
                    getStringSort(
                        deviceAliasName1,
                        deviceAliasName2
                    )
                }
            }
        }
    }

    fun sortDevicesByName(data: List<AccessDevice>): List<AccessDevice> {
        // A null displayName falls back to name().
        return data.sortedWith { d1, d2 ->
            getStringSort(d1.displayName ?: d1.name(), d2.displayName ?: d2.name())
        }
    }
}
