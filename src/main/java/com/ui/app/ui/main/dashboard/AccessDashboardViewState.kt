/*
 * Holds the immutable MvRx state of the access dashboard screen, combining request progress,
 * loaded dashboard data, door lock states, emergency-mode flags, notification settings and display
 * counters in one value. Every field has a default, so an empty state can be built with no
 * arguments. The request fields start as Uninitialized and are typed as Async, so a screen can
 * tell whether each call has started, is loading, has failed or has succeeded. As a data class it
 * is changed by copying with new field values, never by mutation.
 */
package com.ui.app.ui.main.dashboard

import androidx.collection.ArrayMap
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.app.ui.main.dashboard.notification.NotificationUtils
import com.privovio.data.args.BaseRemoteViewArg
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.building.LocationPinWithDevice
import com.privovio.data.models.dashboard.LocationV2
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.log.CommonLogEventInfo

/**
 * Several collections are nullable and default to null (doorGroups, locationDevices,
 * locationByGroupDevices, locationGroups), as does building. Most other lists and maps start
 * empty, so null and empty are distinct starting values for those fields. The four lock-status
 * maps default to androidx ArrayMap instances but are exposed as read-only Map.
 * indexSelectedLocation starts at 0, and numeric totals and times start at zero until filled in.
 */
data class AccessDashboardViewState(
    val userCountsRequest: Async<Any> = Uninitialized,//用户总数量
    val accessLogsRequest: Async<Any> = Uninitialized,//有条件的访问日志
    val consoleSettingsRequest: Async<Any> = Uninitialized,
    val locationsRequest: Async<Any> = Uninitialized,//布局上的位置请求
    val emerRequest: Async<String> = Uninitialized,//紧急锁定全部门
    val emerResetRequest: Async<String> = Uninitialized,
    val doorOperatorsRequest: Async<Any> = Uninitialized,
    val notificationSettingRequest: Async<Long> = Uninitialized,
    val notificationUntilTimeRequest: Async<Long> = Uninitialized,
    val notificationSettingSaveRequest: Async<Any> = Uninitialized,
    val doorGroupRequest: Async<Any> = Uninitialized,//请求设备组
    val locationClickRequest: Async<BaseRemoteViewArg> = Uninitialized,//点击了地点

    val dashboardLogInfo: List<CommonLogEventInfo> =
        listOf(),    //记录日志信息

    val doorOperators: List<DoorOperator> = listOf(),
    val doorAttendantDoorIds: List<String> = listOf(),
    val doorGroups: List<DoorGroupBean>? = null,
    val building: Building? = null,
    val finishLoadLocations: Boolean = false,
    val locationPinWithDevices: List<LocationPinWithDevice> = listOf(),
    val locationDevices: List<List<Device>>? = null,
    val locationByGroupDevices: Map<String, List<List<Device>>>? = null,
    val indexSelectedLocation: Int = 0,
    val showingGroupList: Boolean = false,
    val locationDevicesTip: String = "",
    val doorEmergencyLockdown: Boolean = false,
    val doorEmergencyEvacuation: Boolean = false,
    val doorEmergencyEnable: Boolean = false,
    val emerLoadingTip: String = "",
    val showEmerLoading: Boolean = false,
    val showEmerResetLoading: Boolean = false,
    val lockdownLoadingMap: Map<String, String> = mapOf(),
    val pushNotificationEnable: Boolean = false,
    val notificationUntilTime: Long = 0,
    val notificationSettingItems: List<NotificationUtils.NotificationSetting> = listOf(),
    //门锁状态
    val doorUnlockStateMap: Map<String, DoorLockStatus> = ArrayMap(),
    val doorEntryUnlockStateMap: Map<String, DoorLockStatus> = ArrayMap(),
    val doorExitUnlockStateMap: Map<String, DoorLockStatus> = ArrayMap(),
    val controlActionUnlockStateMap: Map<String, DoorLockStatus> = ArrayMap(),

    val userTotalNum: Int = 0,//总用户数
    val userEntriesNum: Int = 0,//在屋内的用户数
    val userEntriesTime: Long = 0,//存储的时间
    val accessLogTotal: Int = 0,//总的访问列表
    val totalDeviceCount: Int = 0, //所有的设备数
    val healthScore: Int = 0, //健康评分
    val isOnlyDoorGuard: Boolean = false, //是否为只有门卫管理权限的账号
    val showLoading: Boolean = false,
    val update: Boolean = false,
    val uiEffect: Async<UIEffect> = Uninitialized,

    val lockRuleRequest: Async<Any> = Uninitialized,    //锁定规则请求

    val isTalkDevice: Boolean = false,
    val roleShowDeviceEntry: Boolean = false,

    val locationSearchKey: String = "",
    val notifications: List<Notification> = listOf(), // 通知面板

    val locationV2List: List<LocationV2> = listOf(),
    val locationV2ListByGroup: Map<String, List<LocationV2>> = mapOf(),
    val locationGroups: List<DashboardLocationGroup>? = null,
) : MvRxState
