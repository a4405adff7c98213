/*
 * Builds the dashboard's Epoxy model list from an AccessDashboardViewState and a MainViewState,
 * and sends every tap back through the callback interfaces that the host assigns.
 * buildContentModels is the entry point. With no search text and no search focus it adds, in
 * order, the app-update banner, the notifications, the locations, the recent unlocks and a bottom
 * space. During a search it adds only the locations. Locations and logs show skeleton placeholders
 * until their first data arrives; two flags record that they have been shown, so later loading
 * passes skip the skeletons. The host must set state before a build, and onClear drops every
 * callback.
 */
package com.ui.app.ui.main.dashboard

import android.content.Context
import android.view.View
import com.airbnb.epoxy.ComposeEpoxyModel
import com.airbnb.mvrx.Incomplete
import com.ui.access.app.R
import com.ui.app.ui.main.MainViewState
import com.ui.app.ui.main.dashboard.model.DashboardLocationItemModel_
import com.ui.app.ui.main.dashboard.model.DashboardLocationsTitleModel
import com.ui.app.ui.main.dashboard.model.DashboardRecentUnlocksItemModel
import com.ui.app.ui.main.dashboard.model.dashboardAppUpdateModel
import com.ui.app.ui.main.dashboard.model.dashboardEmerTipModel
import com.ui.app.ui.main.dashboard.model.dashboardLocationEmptyModel
import com.ui.app.ui.main.dashboard.model.dashboardLocationGroupEmptyTipModel
import com.ui.app.ui.main.dashboard.model.dashboardLocationsTitleModel
import com.ui.app.ui.main.dashboard.model.dashboardRecentUnlockEmptyModel
import com.ui.app.ui.main.dashboard.model.dashboardRecentUnlockSkeletonViewModel
import com.ui.app.ui.main.dashboard.model.dashboardRecentUnlocksItemModel
import com.ui.app.ui.main.dashboard.model.dashboardRecentUnlocksTitleModel
import com.ui.app.ui.main.dashboard.model.dashboardSkeletonView2Model
import com.ui.app.ui.main.dashboard.model.dashboardSkeletonViewModel
import com.ui.core.ui.component.notifications.UiNotificationColorPalette
import com.ui.core.ui.component.notifications.UiNotificationsList
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.DashboardLoadTimeUtils
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.ui.model.emptyWithTipModel
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.device.ManuallyControlValue
import com.privovio.data.models.log.CommonLogEventInfo
import kotlinx.collections.immutable.toPersistentList

/**
 * Most models span the full row through totalSpanSize; only location items may take a single
 * column.
 */
open class BaseAccessDashboardController(
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val appPreference: AppPreference
) : AccessMultiStatusController() {

    /**
     * Read on each build; while null, buildContentModels and every section builder add nothing.
     * The unlock handlers also read it at click time, so they see the latest evacuation flag
     * rather than the one from the build.
     */
    var state: AccessDashboardViewState? = null
    /**
     * Used only for apkUpdateTip in the update banner.
     */
    var mainState: MainViewState? = null
    var locationCallback: LocationCallback? = null
    var recentUnlockCallback: RecentUnlockCallback? = null
    var callback: Callback? = null
    var emerCallback: EmerCallback? = null
    var notificationCallback: NotificationCallback? = null
    /**
     * Set by the host. When true it counts as a search even with an empty key, which hides the
     * banners, the locations title, the notifications and the logs.
     */
    var isLocationSearchFocus: Boolean = false

    /**
     * Becomes true the first time locations get past the loading check and is never reset. After
     * that, an incomplete request or an empty first group no longer brings the skeleton back.
     */
    private var hasShowLocation = false
    /**
     * Same one-way flag for the recent-unlocks skeleton.
     */
    private var hasShowLog = false

    /**
     * If the selected group has at least this many doors, the log list is cut to 5 entries instead
     * of 10.
     */
    private val SHOW_5_LOGS_THRESHOLD = 3

    /**
     * The thumbnail setting changed: the locations are built again, reading the setting from
     * AppPreference, with or without their thumbnails.
     */
    fun invalidateThumbnail(enable: Boolean) {
        requestModelBuild()
    }

    /**
     * Adds nothing when the tip is null or empty. Otherwise it adds an 8dp spacer and a full-width
     * banner that reports clicks to callback.
     */
    private fun showAppUpdateView() {
        val apkUpdateTip = mainState?.apkUpdateTip
        if (apkUpdateTip.isNullOrEmpty()) {
            return
        }
        spaceModel {
            id("update space")
            height(8.getDp())
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
        dashboardAppUpdateModel {
            id("update")
            updateTip(apkUpdateTip)
            clickListener { _ ->
                callback?.onAppUpdateClicked()
            }
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
    }

    private fun showLocations() {
        val state = state ?: return
        val locationsRequest = state.locationsRequest
        // Counts as loading when the first group is missing or has zero doors, or when the request
        // is still incomplete. So an empty first group looks like loading until hasShowLocation is
        // set.
        val isLocationLoading =
            (state.locationGroups?.firstOrNull()?.locationCount ?: 0) == 0 || locationsRequest is Incomplete
        if (isLocationLoading && !hasShowLocation) {
            // The skeleton variant follows the thumbnail preference, so the placeholder matches
            // the layout that replaces it.
            if (appPreference.dashboardThumbnailEnable) {
                dashboardSkeletonViewModel {
                    id("dashboard skeleton")
                    spanSizeOverride { _, _, _ -> totalSpanSize }
                }
            } else {
                dashboardSkeletonView2Model {
                    id("dashboard skeleton 2")
                    spanSizeOverride { _, _, _ -> totalSpanSize }
                }
            }
            return
        }
        hasShowLocation = true
        var locationGroups = state.locationGroups
        // A request that has not succeeded and has no cached groups renders no location section at
        // all, not even a title.
        if (!ViewUtilsK.isSuccess(locationsRequest) && locationGroups == null) {
            return
        }
        // A blank key with search focus still counts as searching.
        val hasKey = !state.locationSearchKey.isNullOrBlank() || isLocationSearchFocus
        val isEvac = state.doorEmergencyEvacuation
        val isLock = state.doorEmergencyLockdown
        val indexSelectedLocation = state.indexSelectedLocation
        val canEdit = uniFiScopesValidator.canEditAccessSettings()
        locationGroups = locationGroups ?: emptyList()
        // Out-of-range selection falls back to the first group
        val selectedIndex = if (indexSelectedLocation >= locationGroups.size) 0 else indexSelectedLocation
        // Marks exactly one group as selected when the list is not empty. For example, index 5
        // with 3 groups selects group 0.
        val locationGroupsCopy: List<DashboardLocationGroup> =
            locationGroups.mapIndexed { index, dashboardLocationGroup ->
                dashboardLocationGroup.copy(isSelected = index == selectedIndex)
            }
        // Compares the raw index, not the clamped selectedIndex.
        val isSelectFirst = indexSelectedLocation == 0
        // The dropdown shows when there are several groups and the first one has doors. It also
        // shows whenever the user can edit door groups, whatever the count.
        val showDropDownIcon =
            (locationGroups.size > 1 && (locationGroupsCopy.firstOrNull()?.locationCount
                ?: 0) > 0) || uniFiScopesValidator.canEditDoorGroup()
        // The selection is honoured only when the first group has doors; otherwise the first group
        // is used. Example: groups with 0 and 4 doors and index 1 give the first group, so
        // locationCount is 0.
        val selectGroup = if ((locationGroupsCopy.firstOrNull()?.locationCount
                ?: 0) > 0
        ) locationGroupsCopy.firstOrNull { it.isSelected } else locationGroupsCopy.firstOrNull()
        val locationCount = selectGroup?.locationCount ?: 0
        val isShowingGroupList = state.showingGroupList
        // The emergency button is hidden without edit rights, with no groups, or while an
        // evacuation or lockdown is already active.
        val hideEmer = !canEdit || locationGroups.isEmpty() || isEvac || isLock
        // It is also hidden when the first group is selected and has no doors.
        val emer = if (isSelectFirst && selectGroup?.locationCount == 0) false else !hideEmer
        // The title and the emergency tip are left out while searching.
        if (hasKey.not()) {
            val hasEmer = isEvac || isLock
            dashboardLocationsTitleModel {
                id("location title")
                locationTitle(selectGroup?.groupName)
                locationTip(context.getString(R.string.uum_door_count, locationCount))
                showDropdownIcon(showDropDownIcon)
                checked(isShowingGroupList)
                showEmer(emer)
                clickListener { _ ->
                    emerCallback?.onEmerClicked()
                }
                onLocationTitleCheckedListener(object :
                    DashboardLocationsTitleModel.OnLocationTitleCheckedListener {
                    override fun onLocationTitleChecked(view: View, isChecked: Boolean) {
                        locationCallback?.onShowLocationGroupList(locationGroupsCopy, view, isChecked)
                    }
                })
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
            if (hasEmer) {
                dashboardEmerTipModel {
                    id("emer tip")
                    emerEvacuation(isEvac)
                    // Lockdown is shown as the inverse of evacuation, so when both are active the
                    // tip shows evacuation. The tip only appears when at least one of them is set.
                    emerLockdown(isEvac.not())
                    editAble(canEdit)
                    listener {
                        emerCallback?.onEmerTurnOffClicked()
                    }
                    spanSizeOverride { _, _, _ -> totalSpanSize }
                }
                spaceModel {
                    id("emer space")
                    height(16.getDp())
                    spanSizeOverride { _, _, _ -> totalSpanSize }
                }
            }
        }
        // An empty selected group ends the section with the group-empty tip. Editing is offered
        // only with more than one group, door-group edit rights and a mobile flavor.
        if (locationCount == 0) {
            val canEditGroup = locationGroups.size > 1 && uniFiScopesValidator.canEditDoorGroup() && FlavorsUtils.isMobileFlavors()
            dashboardLocationGroupEmptyTipModel {
                id("location group empty tip")
                editAble(canEditGroup)
                listener {
                    locationCallback?.onEditLocationGroupClicked(selectGroup)
                }
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
            return
        }

        val isUseThumbnail = appPreference.dashboardThumbnailEnable
        // Tells the load-time tracker how many location items to expect.
        DashboardLoadTimeUtils.setCountOfShouldLoadingDashboardItem(locationCount)
        // A group without a locations list stops after the title.
        selectGroup?.locations ?: return
        // composeItemData can return an empty list while locationCount is non-zero, for example
        // when a search matches nothing; that case gets the empty view below.
        val data = DashboardLocationHelper.composeItemData(context, selectGroup, state)
        if (data.isEmpty()) {
            emptyWithTipModel {
                id("location search empty view")
                spanSizeOverride { _, _, _ -> totalSpanSize }
                emptyRes(R.drawable.icon_doors_empty)
                emptyDesc(context.getString(R.string.uum_locations_empty))
                emptyTip(context.getString(R.string.uum_locations_empty_tip))
            }
            return
        }
        // The search bar is requested only for more than 6 items, and only outside a search, so
        // the bar is not hidden while the user types.
        val displaySearch = data.size > 6
        if (hasKey) {
            spaceModel {
                id("location search space")
                height(10.getDp())
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
        } else {
            locationCallback?.refreshSearchLayout(displaySearch)
        }
        // The id joins the item id and the index, and fetchLocationItem appends the item name.
        data.forEachIndexed { index, it ->
            fetchLocationItem("location item ${it.id} $index", it)
                .spanSizeOverride { totalSpanCount, _, _ ->
                    if (isUseThumbnail) {
                        if (data.size == 1) totalSpanCount else 1
                    } else {
                        if (data.size > 3) 1 else totalSpanCount
                    }
                }
                .addTo(this)
        }
    }

    /**
     * isTalkDevice is captured when the model is built, while the evacuation check reads state
     * when the user clicks.
     */
    private fun fetchLocationItem(id: String, itemData: DashboardItemData): DashboardLocationItemModel_ {
        val isTalkDevice = state?.isTalkDevice ?: false
        return DashboardLocationItemModel_()
            .id(id + itemData.name)
            .itemData(itemData)
            .dashboardItemCallback(object : DashboardItemCallback {
                override fun onItemClicked() {
                    // On talk devices, taps and long presses on items are ignored.
                    if (isTalkDevice) {
                        return
                    }
                    locationCallback?.onLocationClicked(itemData)
                }

                override fun onLiveViewClicked() {
                    locationCallback?.onLiveViewClicked(itemData)
                }

                override fun unlockDoor() {
                    val isEvacuation = state?.doorEmergencyEvacuation ?: false
                    // During an evacuation the four unlock actions are dropped before they reach
                    // locationCallback.
                    if (isEvacuation) {
                        return
                    }
                    locationCallback?.unlockDoor(itemData)
                }

                override fun unlockEntryDoor() {
                    val isEvacuation = state?.doorEmergencyEvacuation ?: false
                    if (isEvacuation) {
                        return
                    }
                    locationCallback?.unlockEntryDoor(itemData)
                }

                override fun unlockExitDoor() {
                    val isEvacuation = state?.doorEmergencyEvacuation ?: false
                    if (isEvacuation) {
                        return
                    }
                    locationCallback?.unlockExitDoor(itemData)
                }

                override fun unlockDoorByControlAction(value: ManuallyControlValue) {
                    val isEvacuation = state?.doorEmergencyEvacuation ?: false
                    if (isEvacuation) {
                        return
                    }
                    locationCallback?.unlockDoorByControlAction(value, itemData)
                }

                override fun onItemLongClicked(view: View) {
                    if (isTalkDevice) {
                        return
                    }
                    locationCallback?.onLocationLongClicked(itemData, view)
                }

                override fun onWarnClicked() {
                    locationCallback?.onWarnClicked()
                }

                override fun gateSetupClickListener() {
                    // Gate setup is forwarded only for online devices, and never on talk devices.
                    if (!itemData.isOffline && !isTalkDevice) {
                        locationCallback?.gateSetupClickListener(itemData.deviceId)
                    }
                }
            })
    }

    /**
     * Adds a single full-width empty model whose guide link goes to locationCallback.
     */
    override fun buildEmptyView() {
        dashboardLocationEmptyModel {
            id("location empty")
            guideListener {
                locationCallback?.onAccessGuideClicked()
            }
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
    }

    /**
     * The order of the calls sets the vertical order of the sections.
     */
    override fun buildContentModels() {
        val state = state ?: return
        if (state.locationSearchKey.isBlank() && !isLocationSearchFocus) {
            showAppUpdateView()
            // Door-guard-only and talk-device dashboards show neither notifications nor recent
            // unlocks.
            if (!state.isOnlyDoorGuard && !state.isTalkDevice) {
                buildNotifications()
            }
            showLocations()
            if (!state.isOnlyDoorGuard && !state.isTalkDevice) {
                showLog()
            }
            spaceModel {
                id("bottom space")
                height(16.getDp())
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
        } else {
            showLocations()
        }
    }

    private fun showLog() {
        val state = state ?: return
        // The skeleton appears only while logs are loading for the first time; later loads render
        // the current list.
        if (state.accessLogsRequest is Incomplete && !hasShowLog) {
            dashboardRecentUnlockSkeletonViewModel {
                id("recent unlocks skeleton")
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
            return
        }
        hasShowLog = true
        val logs = state.dashboardLogInfo
        val size = logs.size
        dashboardRecentUnlocksTitleModel {
            id("recent unlocks title")
            // See All is offered only when there is at least one log.
            showSeeAll(size > 0)
            seeAllClickListener { _ ->
                recentUnlockCallback?.onClickToSeeAll()
            }
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
        if (size == 0) {
            dashboardRecentUnlockEmptyModel {
                id("recent unlocks empty")
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
            return
        }
        // The index is clamped the same way as in showLocations. The count, though, comes from the
        // group at that index, with no fallback to the first group.
        var indexSelectedLocation = state.indexSelectedLocation
        if (indexSelectedLocation >= (state.locationGroups?.size ?: 0)) {
            indexSelectedLocation = 0
        }
        // filterIndexed keeps at most one group. Example: 3 groups, index 1 with 4 doors gives a
        // count of 4, so 5 logs are shown.
        val locationCount = state.locationGroups?.filterIndexed { index, _ ->
            index == indexSelectedLocation
        }?.getOrNull(0)?.locationCount ?: 0
        val showOnly5 = locationCount >= SHOW_5_LOGS_THRESHOLD
        // take returns fewer entries when fewer logs exist.
        val hits = logs.take(if (showOnly5) 5 else 10)
        hits.forEachIndexed { index, it ->
            dashboardRecentUnlocksItemModel {
                id("recent unlocks item $index")
                logEvent(it)
                onUnlockEventCallback(object :
                    DashboardRecentUnlocksItemModel.UnlockEventCallback {
                    override fun onClickedToUserDetail(userId: String?, isUser: Boolean) {
                        recentUnlockCallback?.onClickedToUserDetail(userId, isUser)
                    }

                    override fun onClickedToDeviceDetail(args: DeviceDetailsArgs) {
                        recentUnlockCallback?.onClickedToDeviceDetail(args)
                    }

                    override fun onDoorNamedClicked(deviceId: String?, doorId: String?) {
                        recentUnlockCallback?.onClickedToDoorDetail(deviceId, doorId)
                    }

                    override fun onCapturePlayClicked(captureArgs: CaptureArgs) {
                        // Passes the displayed hits list along with the tapped capture.
                        recentUnlockCallback?.onClickedToCapturePlay(captureArgs, hits)
                    }
                })
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
        }
    }

    /**
     * Adds nothing when notifications are null or map to an empty list. Otherwise it wraps a
     * Compose list in one full-width model between two spacers.
     */
    private fun buildNotifications() {
        val state = state ?: return
        val notifications = state.notifications ?: return
        val notificationsData = notifications.map { it.data }
        if (notificationsData.isEmpty()) return
        spaceModel {
            id("notification space")
            height(8.getDp())
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
        // notificationsData is the model's key, so the model is rebound when that list changes.
        val model = ComposeEpoxyModel(notificationsData) {
            AccessTheme {
                val data = notificationsData.toPersistentList()
                UiNotificationsList(
                    notifications = data,
                    maxVisible = 2,
                    onNotificationClick = { notificationId ->
                        val notificationCallback = notificationCallback
                        if (notificationCallback != null) {
                            // Maps the UI item back to its source object by id through the list
                            // captured at this build. first throws if no entry has that id.
                            val notificationCore =
                                notifications.first { it.id == notificationId.id }
                            notificationCallback.onNotificationClicked(notificationCore)
                        }
                    },
                    onNotificationCloseClick = { notificationId ->
                        val notificationCallback = notificationCallback
                        if (notificationCallback != null) {
                            val notificationCore =
                                notifications.first { it.id == notificationId.id }
                            notificationCallback.onNotificationClosed(notificationCore)
                        }
                    },
                    colorPalette = UiNotificationColorPalette.DarkBackground
                )
            }
        }
        model.id("notifications")
        model.spanSizeOverride { _, _, _ -> totalSpanSize }
        // Compose models are created directly and added by hand rather than through a builder.
        add(model)

        spaceModel {
            id("notification bottom space")
            height(15.getDp())
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
    }

    /**
     * The callbacks are cleared before super.onClear, so any listener fired after clearing does
     * nothing.
     */
    override fun onClear() {
        callback = null
        emerCallback = null
        locationCallback = null
        notificationCallback = null
        recentUnlockCallback = null
        super.onClear()
    }

    /**
     * Receives the door and group actions from the location models. The controller has already
     * dropped evacuation unlocks and talk-device taps before calling it.
     */
    interface LocationCallback {
        fun onWarnClicked()
        /**
         * 门状态 点击
         */
        fun onLocationClicked(itemData: DashboardItemData)

        /**
         * 迷你LiveView的点击
         */
        fun onLiveViewClicked(itemData: DashboardItemData)

        /**
         * 门状态 长按
         */
        fun onLocationLongClicked(itemData: DashboardItemData, view: View)

        /**
         * 点击门组
         */
        fun onShowLocationGroupList(locationGroups: List<DashboardLocationGroup>, view: View, show: Boolean)

        /**
         * 点击编辑按钮 进入门组编辑页面
         */
        fun onEditLocationGroupClicked(selectedGroup: DashboardLocationGroup?)

        /**
         * 刷新下方门搜索框
         */
        fun refreshSearchLayout(showSearch: Boolean)

        /**
         * 点击[门远程机中的]网关配置按钮
         */
        fun gateSetupClickListener(deviceId: String?)

        /**
         * 点击内置网关的进门开锁按钮
         */
        fun unlockEntryDoor(itemData: DashboardItemData)

        /**
         * 点击内置网关的出门开锁按钮
         */
        fun unlockExitDoor(itemData: DashboardItemData)

        /**
         * 点击远程开门
         */
        fun unlockDoor(itemData: DashboardItemData)


        /**
         * 点击门远程机控门
         */
        fun unlockDoorByControlAction(value: ManuallyControlValue, itemData: DashboardItemData)


        /**
         * 点击访问指南
         */
        fun onAccessGuideClicked()
    }

    /**
     * Receives navigation requests from the recent-unlocks title and items.
     */
    interface RecentUnlockCallback {
        /**
         * 点击查看全部
         */
        fun onClickToSeeAll()

        /**
         * 点击跳转用户详情页
         */
        fun onClickedToUserDetail(userId: String?, isUser: Boolean)

        /**
         * 点击跳转设备详情页
         */
        fun onClickedToDeviceDetail(args: DeviceDetailsArgs)

        /**
         * 点击跳转门详情页
         */
        fun onClickedToDoorDetail(deviceId: String?, doorId: String?)

        /**
         * 点击抓拍
         */
        fun onClickedToCapturePlay(currentCaptureArg: CaptureArgs, hits: List<CommonLogEventInfo>)
    }

    /**
     * Receives the app-update banner click.
     */
    interface Callback {
        /**
         * 点击升级提示
         */
        fun onAppUpdateClicked()
    }

    /**
     * Receives the emergency button and turn-off actions from the title and the tip.
     */
    interface EmerCallback {
        /**
         * 点击紧急按钮
         */
        fun onEmerClicked()

        /**
         * 点击关闭紧急状态
         */
        fun onEmerTurnOffClicked()
    }

    /**
     * Receives clicks and closes from the notification list, with the matched source notification.
     */
    interface NotificationCallback {
        /**
         * 点击通知
         */
        fun onNotificationClicked(notification: Notification)

        /**
         * 关闭通知
         */
        fun onNotificationClosed(notification: Notification)
    }

}
