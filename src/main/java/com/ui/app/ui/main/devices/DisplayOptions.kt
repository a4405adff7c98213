/*
 * Builds the filter state for a device list: per-model checkboxes, per-status checkboxes and two
 * tri-state summaries. getDisplayOptions turns fresh DeviceStats into a DisplayOptions. It keeps
 * each checkbox's previous check from curDisplayOptions where a matching entry exists, and
 * otherwise uses a default. statusStatsByFilterType builds a preset in which only the status tied
 * to a DeviceFilterType is checked and the models are reset to their defaults. isChanged reports
 * whether the current checks differ from those defaults. Both builders set check in place, through
 * onEach, on the DeviceModelStats objects taken from deviceStats, so those objects are shared with
 * the result.
 */
package com.ui.app.ui.main.devices

import androidx.annotation.Keep
import com.privovio.basebusiness.events.DeviceFilterType
import com.privovio.data.models.device.DeviceModelStats
import com.privovio.data.models.device.DeviceOverviewStats
import com.privovio.data.models.device.DeviceStats

@Keep
data class DisplayOptions(
    val total: Int = 0,
    val totalPairedCameras: Int = 0,

    val showAllDeviceType: DisplayOptionsChooseType? = null,
    val showPairedCameras: DisplayOptionsChooseType? = null,

    val modelStats: List<DeviceModelStats> = emptyList(),
    val statusStats: List<DisplayStatusOptions> = emptyList()
) {

    /**
     * The default state is every access-type model checked, every protect-type model unchecked and
     * every status checked, and any departure from it returns true. Models that are neither type
     * are never compared. Empty lists give false.
     */
    fun isChanged(): Boolean {
            val accessChanged = modelStats.any { it.isAccessType() && it.check.not() }
            if (accessChanged) return true

            val protectChanged = modelStats.any { it.isProtectType() && it.check }
            if (protectChanged) return true

            val statusChanged = statusStats.any { it.check.not() }
            if (statusChanged) return true

            return false
        }

    companion object {

        fun getDisplayOptions(
            deviceStats: DeviceStats?,
            curDisplayOptions: DisplayOptions? = null
        ): DisplayOptions {
            // Null stats yield a plain default instance with zero totals, null summaries and empty
            // lists.
            if (deviceStats == null) {
                return DisplayOptions()
            }

            val curModelStats = curDisplayOptions?.modelStats
            val curStatusStats = curDisplayOptions?.statusStats

            val overViewStats: DeviceOverviewStats? = deviceStats.overviewStat
            val total: Int = overViewStats?.total ?: 0
            val totalPairedCameras: Int = overViewStats?.totalPairedCameras ?: 0

            // device model options
            val modelStats: List<DeviceModelStats> =  deviceStats.modelStats
                ?.filter { it.canShow() }
                ?.onEach { modelStats ->
                    modelStats.check = curModelStats?.find {
                        // Previous entries are matched on both deviceType and source. A model with
                        // no match starts checked only if it is access type, which is the same
                        // default that isChanged compares against.
                        it.deviceType == modelStats.deviceType && it.source == modelStats.source
                    }?.check ?: modelStats.isAccessType()
                }
                ?: emptyList()

            // device status options
            val statusStats: MutableList<DisplayStatusOptions> = ArrayList()
            // A status row is added only when its count is present and above zero, so a zero or
            // null count drops the row. Rows go in the order pending, online, offline, update
            // available, managed, and a new row starts checked.
            deviceStats.statusStat?.pending?.run {
                if (this > 0) {
                    val pendingStats = DisplayStatusOptions(
                        statusType = DisplayStatusType.PENDING,
                        count = this
                    )
                    pendingStats.check = curStatusStats?.find {
                        it.statusType == DisplayStatusType.PENDING
                    }?.check ?: true
                    statusStats.add(pendingStats)
                }
            }
            deviceStats.statusStat?.online?.run {
                if (this > 0) {
                    val onlineStats = DisplayStatusOptions(
                        statusType = DisplayStatusType.ONLINE,
                        count = this
                    )
                    onlineStats.check = curStatusStats?.find {
                        it.statusType == DisplayStatusType.ONLINE
                    }?.check ?: true
                    statusStats.add(onlineStats)
                }
            }
            deviceStats.statusStat?.offline?.run {
                if (this > 0) {
                    val offlineStats = DisplayStatusOptions(
                        statusType = DisplayStatusType.OFFLINE,
                        count = this
                    )
                    offlineStats.check = curStatusStats?.find {
                        it.statusType == DisplayStatusType.OFFLINE
                    }?.check ?: true
                    statusStats.add(offlineStats)
                }
            }
            deviceStats.statusStat?.updateAvailable?.run {
                if (this > 0) {
                    val updateAvailableStats = DisplayStatusOptions(
                        statusType = DisplayStatusType.UPDATE_AVAILABLE,
                        count = this
                    )
                    updateAvailableStats.check = curStatusStats?.find {
                        it.statusType == DisplayStatusType.UPDATE_AVAILABLE
                    }?.check ?: true
                    statusStats.add(updateAvailableStats)
                }
            }
            deviceStats.statusStat?.managedByOther?.run {
                if (this > 0) {
                    val managedByCloudRemoteCore = DisplayStatusOptions(
                        statusType = DisplayStatusType.MANAGED_BY_CAMERAS,
                        count = this
                    )
                    managedByCloudRemoteCore.check = curStatusStats?.find {
                        it.statusType == DisplayStatusType.MANAGED_BY_CAMERAS
                    }?.check ?: true
                    statusStats.add(managedByCloudRemoteCore)
                }
            }

            // options
            val curProtectModelTypes = modelStats.filter { it.isProtectType() }
            // For example, 3 shown models with 2 checked gives false. With no models both sizes
            // are 0, so the result is true.
            val allSelected = modelStats.size == modelStats.filter { it.check }.size
            // This compares the number of protect models with the number of checked protect
            // models. With no protect models both are 0, so it is true.
            val allProtectSelected = curProtectModelTypes.size == modelStats.filter{ it.check }.filter { it.isProtectType() }.size

            // Order matters here. A zero total gives null before any check is read. When the total
            // is above zero but no models are shown, none is true, so NONE wins over ALL.
            val showAllDeviceType = when {
                total == 0 -> null
                modelStats.none { it.check } -> DisplayOptionsChooseType.NONE
                allSelected -> DisplayOptionsChooseType.ALL
                else -> DisplayOptionsChooseType.PART
            }
            val showPairedCameras = when {
                totalPairedCameras == 0 -> null
                // This summary looks only at protect-type models. For example, 2 protect models
                // with 1 checked gives PART, and 0 checked gives NONE.
                modelStats.filter { it.check }.none { it.isProtectType() } -> DisplayOptionsChooseType.NONE
                allProtectSelected -> DisplayOptionsChooseType.ALL
                else -> DisplayOptionsChooseType.PART
            }

            return DisplayOptions(
                total,
                totalPairedCameras,
                showAllDeviceType,
                showPairedCameras,
                modelStats,
                statusStats
            )
        }

        fun statusStatsByFilterType(
            deviceStats: DeviceStats?,
            curDisplayOptions: DisplayOptions?,
            deviceFilterType: DeviceFilterType
        ): DisplayOptions {
            // This always lists all five statuses, with no counts passed, in an order different
            // from getDisplayOptions. AdoptFilter checks only pending, OfflineFilter checks only
            // offline, and any other filter type leaves every status unchecked.
            val newStatusStats = listOf(
                DisplayStatusOptions(DisplayStatusType.PENDING).apply {
                    check = deviceFilterType == DeviceFilterType.AdoptFilter
                },
                DisplayStatusOptions(DisplayStatusType.OFFLINE).apply {
                    check = deviceFilterType == DeviceFilterType.OfflineFilter
                },
                DisplayStatusOptions(DisplayStatusType.ONLINE).apply {
                    check = false
                },
                DisplayStatusOptions(DisplayStatusType.UPDATE_AVAILABLE).apply {
                    check = false
                },
                DisplayStatusOptions(DisplayStatusType.MANAGED_BY_CAMERAS).apply {
                    check = false
                }
            )
            // Models are reset to their defaults and any earlier checks in curDisplayOptions are
            // ignored. A null deviceStats gives an empty list.
            val newModelStatus: List<DeviceModelStats> = deviceStats?.modelStats?.filter { it.canShow() }?.onEach {
                it.check = it.isAccessType()
            } ?: emptyList()

            // Totals and both summaries are copied unchanged from curDisplayOptions and are not
            // recomputed for the new checks. Without curDisplayOptions they take the constructor
            // defaults.
            return if (curDisplayOptions != null) {
                curDisplayOptions.copy(statusStats = newStatusStats, modelStats = newModelStatus)
            } else {
                DisplayOptions(statusStats = newStatusStats, modelStats = newModelStatus)
            }
        }

    }

}
