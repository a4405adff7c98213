/*
 * Builds the Epoxy model list for a hub door's detail screen on top of DeviceManagerController,
 * reading everything from `uahState`, which the caller must set before a build runs.
 * `buildDeviceContentModels` always adds the tip, door-name, action and bottom-space sections. It
 * adds terminals, access methods, attendant/leave-unlock and double-badge sections only while
 * `isOnline()` holds. Each row's click goes to `hubCallback`, looked up at click time, so rows
 * built earlier stop reacting once `onClear` nulls it.
 */
package com.ui.access.ui.device.details.common.hub

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.model.AccessMethodsSettingsModel_
import com.ui.access.ui.device.details.uah.UahDetailsViewState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.LockRuleType
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.permission.UnlockScheduleBean

/**
 * Open so subclasses can swap the leave-unlock sources and the paired-device list, which default
 * to `uahState` values.
 */
open class HubManagerController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator
) : DeviceManagerController(context, uniFiScopesValidator) {

    /**
     * Receives every row interaction; while null, clicks do nothing because each listener uses a
     * safe call.
     */
    var hubCallback: HubCallback? = null
    /**
     * Sole state read by the builders; when null, `buildDeviceContentModels` adds no models and
     * the getters return null or false.
     */
    var uahState: UahDetailsViewState? = null

    open val leaveUnlockState: LeaveUnlockState?
        get() = uahState?.leaveUnlockState

    open val unlockScheduleBean: UnlockScheduleBean?
        get() = uahState?.leaveUnlockSchedule

    /**
     * The label starts as the state's string resource, or empty when no state is known. For
     * `CUSTOM_SCHEDULE` with a predefined schedule it is replaced by the schedule's name; for
     * example, a predefined schedule named "Weekdays" shows "Weekdays".
     */
    fun getLeaveLockModel(): InfoRoundModel_ {
        var strRes = ""
        var state = leaveUnlockState
        if (state != null) {
            strRes = context.getString(state.strRes)
        }
        if (state == LeaveUnlockState.CUSTOM_SCHEDULE) {
            unlockScheduleBean?.scheduleInfo?.apply {
                if (isPredefinedType) {
                    strRes = name
                }
            }
        }
        val isHubGateOperByUser = isHubGateOperByUser()
        // Editing needs the edit privilege and is also blocked while the gate is operated by a
        // user.
        val clickable = hasEditPrivilege && !isHubGateOperByUser
        return InfoRoundModel_()
            .id("leave unlock")
            .info(strRes)
            .showArrow(clickable)
            .canEdit(clickable)
            .title(context.getString(R.string.uum_unlock_schedule))
            .apply {
                // In the user-operated case the info is dimmed and a warning icon is added; its
                // listener opens a dialog explaining why the schedule can't be changed.
                if (isHubGateOperByUser) {
                    infoAlphaEnable(true)
                    actionIconRes(R.drawable.icon_light_blue_warn)
                    actionListener { view ->
                        DialogUtils.showDialogWithTitle(
                            view.context,
                            title = context.getString(R.string.uum_unlock_schedule),
                            tip = context.getString(R.string.uum_gate_close_by_user_unlock_schedule_tip),
                            confirm = context.getString(R.string.uum_close)
                        )
                    }
                }
            }
            .clickListener { _ ->
                hubCallback?.onLeaveUnlock()
            }
    }

    /**
     * Returns before adding anything, the bottom space included, when no state has been set.
     */
    override fun buildDeviceContentModels(device: Device) {
        val observer = uahState ?: return
        //标题tip
        showTip()
        showHubGeneral1(observer)
        // The sections inside depend on live device data and are skipped entirely while offline.
        if (isOnline()) {
            //门所集成的access设备模块
            showTerminalsModel()
            //授权认证
            showAccessMethodsModel()
            //保持常开/离开解锁/Door Attendant
            showHubGeneral2()
            //Double badge Override
            showDoubleBadgeModel()
        }
        //操作
        showAction()
        SpaceModel_().id_4("bottom space")
            .height(getDp(16))
            .addTo(this)
    }

    /**
     * Returns null, hiding the row, for a read-only app scope, a missing device, a UEL-type
     * device, or a pending manual control action. Otherwise the label follows the current lock
     * rule: under `KEEP_LOCK` it offers to deactivate and passes false to `onLockdown`; under any
     * other rule it offers lockdown and passes true.
     */
    override fun getLockdownModel(): EpoxyModel<*>? {
        if (uniFiScopesValidator.isAccessAppReadOnly()) {
            return null
        }
        //检查门是否为门禁类型的门
        val device = uahState?.device ?: return null
        if (DeviceHelper.isUelType(device.deviceType)) return null
        if (uahState?.manuallyControlAction != null) {
            return null
        }
        val isKeepLock =
            DoorUtils.getLockRuleType(device, uahState?.deviceExtensionsExtras) == LockRuleType.KEEP_LOCK
        val strRes = if (isKeepLock) {
            context.getString(R.string.uum_deactivate_lockdown)
        } else {
            context.getString(R.string.uum_lockdown)
        }
        return InfoManageModel_()
            .id("lockdown manage")
            .title(strRes)
            .titleColor(R.color.uum_red_6)
            .clickListener { _ ->
                hubCallback?.onLockdown(!isKeepLock)
            }
    }

    /**
     * Merges the paired readers with qualifying Protect devices into a new list, which stays empty
     * when `uahState` is null. A Protect device is kept if it is bound to the same door and
     * supports license plates, or if it supports NFC. It is then dropped if its type is a camera
     * already supported as a reader, even when it has NFC.
     */
    open fun getPairDevices(): List<AccessDevice> {
        val list = arrayListOf<AccessDevice>()
        uahState?.apply {
            pairedReadersRequest?.invoke()?.apply {
                list.addAll(this)
            }
            pairedProtectDevicesRequest?.invoke()?.let { protectList ->
                //protect设备：绑定相同的门，需要带有license,plate, 或者这2个都有才支持,或者支持nfc读卡器
                val protectAccessDevices = protectList.filter {
                    (it.bindSamePaired && protectDeviceSupportLicensePlate(it)) || protectDeviceSupportNfc(
                        it
                    )
                }.filter { protect ->
                    //Skip cameras that are supported as readers
                    !DeviceHelper.isCameraSupportAsReader(protect.type())
                }
                list.addAll(protectAccessDevices)
            }
        }
        return list
    }

    /**
     * Needs both app-level license-plate support and the device's own flag; a null device flag
     * counts as false.
     */
    private fun protectDeviceSupportLicensePlate(protectDevice: ProtectDeviceInfo): Boolean =
        uniFiScopesValidator.supportLicensePlate && (protectDevice.supportLicensePlate
            ?: false)

    private fun protectDeviceSupportNfc(protectDevice: ProtectDeviceInfo): Boolean {
        return protectDevice.isSupportNfc
    }

    /**
     * Adds nothing, not even the title, when there are no paired devices.
     */
    protected fun showAccessMethodsModel() {
        val list = getPairDevices()
        if (list.isEmpty()) {
            return
        }
        val count = list.size
        TitleDefaultBgModel_()
            .id("access methods title")
            .title(context.getString(R.string.uum_access_method_settings))
            .addTo(this)
        // A lone item gets the fully rounded background, while longer lists take position-based
        // backgrounds. Every item except the last shows a divider; with three devices, dividers
        // appear under indexes 0 and 1.
        list.forEachIndexed { index, device ->
            AccessMethodsSettingsModel_()
                .id_3("access methods $index")
                .device(device)
                .layoutBg(if (count == 1) R.drawable.bg_round_item_not_ripple else ViewUtilsK.getOuterBGRes(index, count))
                .showDivider(list.lastIndex != index)
                .itemClickListener { _ ->
                    hubCallback?.onAccessDeviceClicked(device)
                }
                .addTo(this)
        }
    }

    /**
     * Returns null when either the state or its device is missing; otherwise pairs the device with
     * the state's wiring configs.
     */
    override fun getTerminalsModel(): Pair<Device, List<DeviceConfig>>? {
        val details = uahState ?: return null
        val device = details.device
        return if (device != null) Pair(device, details.wiringConfigs) else null
    }

    /**
     * Adds 16dp of spacing, then the door-name row through `addModelsAutoBgDivider` so it gets the
     * grouped background.
     */
    fun showHubGeneral1(observer: UahDetailsViewState) {
        SpaceModel_().id_4("general1 space top")
            .height(getDp(16))
            .addTo(this)

        val models = mutableListOf<EpoxyModel<*>>()
        //Door Name
        models.add(getDoorNameModel(observer))
        addModelsAutoBgDivider(models)
    }

    /**
     * The attendant row appears only when assigning a location to a door guard is unsupported and
     * `getDoorAttendantModel` yields a row.
     */
    fun showHubGeneral2() {
        val models = mutableListOf<EpoxyModel<*>>()
        if (!uniFiScopesValidator.isSupportAssignLocationToDoorGuard()) {
            //Door Attendants
            getDoorAttendantModel()?.let {
                models.add(it)
            }
        }
        //Leave Unlock 保持常开。离开解锁
        models.add(getLeaveLockModel())
        // The leave-unlock row is always added, so this check always passes and the spacer is
        // always added.
        if (models.isNotEmpty()) {
            SpaceModel_().id_4("general2 space top")
                .height(getDp(16))
                .addTo(this)
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * Returns early when there is no device or it doesn't support double badge. `enable` falls
     * back to false when `doubleBadgeInfo` or its flag is null.
     */
    fun showDoubleBadgeModel() {
        val device = uahState?.device ?: return
        if (!device.supportDoubleBadge()) {
            return
        }
        var enable = false
        uahState?.apply {
            enable = doubleBadgeInfo?.enable ?: false
        }
        val models = mutableListOf<EpoxyModel<*>>()
        SpaceModel_().id_4("double badge top space")
            .height(getDp(16))
            .addTo(this)
        InfoRoundModel_()
            .id("double badge manage")
            .info(
                if (enable) context.getString(R.string.uum_enabled)
                else context.getString(R.string.uum_disabled)
            ).showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .title(context.getString(R.string.uum_double_badge_override))
            .clickListener { _ ->
                hubCallback?.onDoubleBadgeClicked()
            }.also { models.add(it) }
        addModelsAutoBgDivider(models)
    }

    /**
     * For a sub-door, the name comes from the local custom config under the door-name key, merged
     * from the diff and origin configs. It falls back to the extension's `targetName`, then to
     * empty. Otherwise it uses the "alias" device config and falls back to `state?.aliasName` when
     * that is null or blank. The click hands the resolved name, the sub-door flag and the floor's
     * unique id to the rename callback.
     */
    fun getDoorNameModel(observer: UahDetailsViewState): InfoRoundModel_ {
        //Door Name
        var aliasName: String?
        val isSubDoorState = observer.isSubDoorUIState
        if (isSubDoorState) {
            aliasName =
                DeviceHelper.getLocalCustomConfigValue(
                    state?.difLocalCustomConfigs,
                    state?.originLocalCustomConfigs,
                    "key_local_custom_door_name"
                ) as String?
            if (aliasName == null) {
                aliasName = observer.deviceExtensionsExtras?.targetName ?: ""
            }
        } else {
            val deviceName = getDeviceConfig("alias")
            aliasName = deviceName?.value
            if (aliasName == null || aliasName.isBlank()) {
                aliasName = state?.aliasName
            }
        }
        return InfoRoundModel_()
            .id("alias name")
            .info(aliasName)
            .showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .title(context.getString(R.string.uum_door_name))
            .clickListener { _ ->
                deviceReNameCallback?.onDeviceReNameClicked(
                    aliasName,
                    observer.isSubDoorUIState,
                    observer.floor?.uniqueId
                )
            }
    }

    /**
     * False when no state is set.
     */
    private fun isHubGateOperByUser() = uahState?.isHubGateOperByUser ?: false

    /**
     * False while offline or when door guards are unsupported. The `return` inside `apply` leaves
     * the whole function. If a paired-readers list is available, the row shows only when no reader
     * is both online and able to call. With no request, or a null result, the row shows.
     */
    private fun showDoorAttendant(): Boolean {
        if (!isOnline()) return false
        if (!uniFiScopesValidator.isSupportDoorGuard()) return false
        uahState?.apply {
            pairedReadersRequest?.invoke()?.apply {
                //Hidden when a paired online reader already supports calling
                return none { device -> DeviceHelper.isSupportCaller(device) && device.isOnline }
            }
        }
        return true
    }

    /**
     * The info is the number of door guards, 0 when the list is missing. The row is clickable if
     * viewing or editing is allowed. The keep-alive flag is both used to add the warning icon and
     * passed on to the callback.
     */
    fun getDoorAttendantModel(): InfoRoundModel_? {
        if (!showDoorAttendant()) {
            return null
        }

        val doorGuards = uahState?.doorGuards?.size ?: 0
        val isUaKeepAliveVersion = uniFiScopesValidator.isUaKeepAliveVersion()
        val canEditStatus = uahState?.canEditDoorAttendant == true
        val canClick = uahState?.canViewDoorAttendant == true || canEditStatus
        return InfoRoundModel_()
            .id("door attendant")
            .info(doorGuards.toString())
            .showArrow(canClick)
            .canEdit(canClick)
            .apply {
                //UA Keep Alive Version Door Guard, when door attendants cannot be edited
                if (isUaKeepAliveVersion && !canEditStatus) {
                    // The warning icon appears only on the keep-alive version when editing is not
                    // allowed, and it opens a left-aligned explanatory dialog.
                    titleDescRes(R.drawable.icon_light_blue_warn)
                    titleDescListener { view ->
                        val context = view.context
                        DialogUtils.showDialogWithTitle(
                            context,
                            context.getString(R.string.uum_ua_keep_alive_title),
                            context.getString(R.string.uum_ua_keep_alive_door_guard_tip),
                            R.color.transparent,
                            R.color.uum_action_action,
                            context.getString(R.string.uum_close),
                            gravity = 3
                        )
                    }
                }
            }
            .title(context.getString(R.string.uum_door_attendants))
            .clickListener { _ ->
                hubCallback?.onDoorAttendantClicked(isUaKeepAliveVersion)
            }
    }

    /**
     * Drops the callback after the base cleanup, so listeners on models that are still displayed
     * become no-ops.
     */
    override fun onClear() {
        super.onClear()
        hubCallback = null
    }

    /**
     * Implemented by the screen host; each method answers a click on one row built here.
     */
    interface HubCallback {
        fun onLeaveUnlock()
        fun onAccessDeviceClicked(device: AccessDevice)
        /**
         * True asks to start lockdown; false asks to deactivate it.
         */
        fun onLockdown(enable: Boolean)
        fun onDoubleBadgeClicked()
        fun onDoorAttendantClicked(isUaKeepAliveVersion: Boolean)
    }

}
