/*
 * Holds the immutable screen state for a devices tab as one MvRx state object: the progress of
 * each async request, the building and device lists it loads, a second set of device lists for
 * display, and the flags and options for search, loading and stats. As with any MvRx state,
 * changes produce a new copy of this data class rather than editing fields in place.
 */
package com.ui.app.ui.main.devices

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.args.ProtectDeviceInfoArgs
import com.privovio.data.models.building.Building
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceStats
import com.privovio.data.models.device.ProtectDeviceInfo

/**
 * Each default describes a fresh screen: every Async field starts Uninitialized, every list is
 * empty, every flag is false and the nullable objects are null. The toShow lists are held apart
 * from the full lists so they can differ.
 */
data class DevicesTabViewState(
        val jumpEventRequest: Async<JumpEvent> = Uninitialized,

        val buildingRequest: Async<Any?> = Uninitialized,
        val camerasRequest: Async<Any?> = Uninitialized,
        val deviceStatsRequest: Async<Any?> = Uninitialized,
        val uaDeviceClickedRequest: Async<DeviceDetailsArgs> = Uninitialized,
        val protectDeviceClickedRequest: Async<ProtectDeviceInfoArgs> = Uninitialized,

        val building: Building? = null,
        val allDevices: List<AccessDevice> = emptyList(),
        val hubDevices: List<Device> = emptyList(),
        val readerDevices: List<AccessDevice> = emptyList(),
        val viewerDevices: List<Device> = emptyList(),
        val protectDevices: List<ProtectDeviceInfo> = emptyList(),
        val searchKey: String = "",
        val tabs: List<Int> = emptyList(),

        val toShowHubDevices: List<Device> = emptyList(),
        val toShowReaderDevices: List<AccessDevice> = emptyList(),
        val toShowViewerDevices: List<Device> = emptyList(),
        val toShowAllDevices: List<AccessDevice> = emptyList(),
        val toShowProtectDevices: List<ProtectDeviceInfo> = emptyList(),

        val devicesInit: Boolean = false,
        val showLoading: Boolean = false,
        val showDoorGroupsLoading: Boolean = false,
        val isShowSearchLayout: Boolean = false,
        val supportDeviceStats: Boolean = false,
        val deviceStats: DeviceStats? = null,

        val displayOptions: DisplayOptions? = null,
        val displayOptionsChanged: Boolean = false,
        val update: Boolean = false
) : MvRxState
