/*
 * Immutable model for one dashboard entry, combining door, hub, lockdown and emergency display
 * state; only the id and the two location keys must be supplied, and every other property has a
 * default.
 */
package com.privovio.data.models.dashboard

import com.privovio.data.models.device.DoorLockStatus

/**
 * As a data class it compares by value and is changed through copy(); hasReaderConnected defaults
 * to true while every other Boolean defaults to false, and each loading flag pairs with a tip
 * string.
 */
data class DashboardItemData(
    val id: String,
    val locationWithBuildingId: String,
    val locationGroupKey: String,
    val name: String = "",
    val thumbnailPath: String? = null,
    val isThumbnailCover: Boolean = false,
    val isPinned: Boolean = false,
    val doorState: Int = -1,
    val canRemoteView: Boolean = false,
    val canUnlock: Boolean = false,
    val readOnly: Boolean = false,
    val isDoorAttendant: Boolean = false,
    val isOffline: Boolean = false,
    val multiDoorHubProp: MultiDoorHubProp? = null,
    val doorLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val groupItemsCount: Int = 0,
    val lockEndTime: Long = 0L,
    val deviceId: String? = null,
    val connectedHubId: String? = null,
    val hubDeviceType: String? = null,
    val doorId: String? = null,
    val hasReaderConnected: Boolean = true,
    val isHubCategoryType: Boolean = false,
    val isSupportLockRule: Boolean = false,
    val emerLoadingTip: String = "",
    val showEmerLoading: Boolean = false,
    val showLockdownLoading: Boolean = false,
    val lockdownLoadingTip: String = ""
)
