/*
 * Builds the list of screen models for a hub device's overview: an unlock header with an optional
 * tip shown while unlocking is suspended, a paired devices section for readers and protect
 * devices, then device information and a bottom space. All data is read from uahState, which the
 * owner must set before a build; while it is null nothing hub-specific is added. Taps inside the
 * models go to hubCallback, except the more-options action, which opens a leave-unlock bottom
 * sheet and so needs fragmentManager to be set. showPairedDevicesLoading is kept across builds, so
 * the skeleton can switch off but never back on.
 */
package com.ui.access.ui.device.details.common.hub

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.model.DeviceHubHeadModel
import com.ui.access.ui.device.details.model.DeviceHubHeadModel_
import com.ui.access.ui.device.details.model.ManageTitleModel_
import com.ui.access.ui.device.details.model.PairedDeviceModel_
import com.ui.access.ui.device.details.skeleton.PairDevicesSkeletonModel_
import com.ui.access.ui.device.details.uah.UahDetailsViewState
import com.ui.access.ui.device.details.uah.dialog.LeaveUnlockDialogFragment
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumInnerTipModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import java.util.Locale

/**
 * Subclasses can replace the header model, the door name, the paired device rows and the entry or
 * exit tip through the open members below.
 */
open class HubOverviewController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator,
) : DeviceOverviewController(context, uniFiScopesValidator) {

    // 约十年（秒），剩余时长超过此值时显示为保持解锁
    private val keepUnlockTimePeriod = 10 * 365 * 24 * 60 * 60L

    /**
     * Needed only to show the leave-unlock dialog; while it is null, tapping more options does
     * nothing.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * The view state each build reads; buildDeviceContentModels skips all hub content while it is
     * null.
     */
    var uahState: UahDetailsViewState? = null

    /**
     * Every call on it is null-safe, so once onClear sets it to null, later taps are dropped
     * without error.
     */
    var hubCallback: HubCallback? = null

    /**
     * The host implements these; the controller starts no requests itself and only forwards taps.
     */
    interface HubCallback {

        fun onLiveViewDeviceSelected(index: Int)

        /**
         * successTip is a string the controller passes along: a locked or unlocked tip from the
         * header actions, and an empty string from the suspend tip's buttons.
         */
        fun onDoorRuleClicked(param: DoorUnlockTypeParam, successTip: String)

        fun onNormalUnlockClicked()

        fun onResetEmerClicked()

        fun onReaderDeviceClicked(device: Device)

        fun onProtectDeviceClicked(protectDeviceInfo: ProtectDeviceInfo)

        /**
         * port is null when the reader's port is not in the port map.
         */
        fun onReaderPoeClicked(port: Int?, id: String)

        fun onPairedDevicesManageClicked()

        fun onConfigureUnlockSchedule()

        /**
         * 上传缩略图
         */
        fun uploadThumbnail(url: String?)
    }

    /**
     * The order of these calls is the order on screen: header, paired devices, information, then
     * space.
     */
    override fun buildDeviceContentModels(device: Device) {
        uahState?.let {
            // 显示解锁布局
            showHubUnlockLayout()
            // 显示外围设备View状态, 恒显示,用于初始化and默认显示loading
            showPairedDevices(uahState = it)
            // 显示设备信息
            showInformation(device)

            add(SpaceModel_().apply {
                id("space bottom")
                height(getDp(16))
            })
        }
    }

    /**
     * 构建Hub头部的门锁解锁状态模型
     */
    open fun getUnlockModel(): EpoxyModel<*>? {
        val tempState = uahState
        // With no state the header is not editable; this uses canUnlockDoor, while
        // showChangePencil below uses the base edit privilege.
        val isEdit = tempState?.canUnlockDoor ?: false
        return DeviceHubHeadModel_().apply {
            id("live view")
            thumbnailUrl(tempState?.thumbnailUrl)
            deviceExtensionsExtra(tempState?.deviceExtensionsExtras)
            hubGateHasNotDps(tempState?.isHubGateHasNotDps ?: false)
            doorLockRuleStatus(tempState?.doorLockRuleStatus)
            hubDevice(tempState?.device)
            showChangePencil(hasEditPrivilege)
            // -1 is passed when there is no state.
            doorState(tempState?.doorState ?: -1)
            doorLockStatus(tempState?.doorLockStatus)
            unlockText(tempState?.unlockText)
            editable(isEdit)
            // Manual action is offered only when the state carries a manuallyControlAction.
            supportManuAction(tempState?.manuallyControlAction != null)
            doorLockRuleType(tempState?.doorLockRuleType)
            supportLockNowRuleType(uniFiScopesValidator.isSupportLockNowRuleType)
            callback(getUnlockCallback())
            clickListener {
                hubCallback?.uploadThumbnail(it)
            }
        }
    }

    fun showHubUnlockLayout() {
        // An offline hub gets neither the unlock header nor the suspend tip.
        if (!isOnline()) return
        // A subclass that returns null here removes the whole section, including its top space.
        val unLockLayout = getUnlockModel() ?: return
        addSpaceTopIfNeed("showLiveView")
        val models = mutableListOf<EpoxyModel<*>>()
        models += unLockLayout
        getLeaveUnlockResumeViewModel()?.let {
            models += it
        }
        // The header and the optional tip are added as one group, so they share the background and
        // divider handling.
        addModelsAutoBgDivider(models)
    }

    /**
     * Returns a tip only when every check passes: the device supports suspending, its status
     * config is "suspend", a suspend type is set and the lock rule has a non-zero end time;
     * otherwise null and only the header is shown.
     */
    private fun getLeaveUnlockResumeViewModel(): EpoxyModel<*>? {
        val state = uahState ?: return null
        val device = state.device ?: return null
        val canUnlockDoor = state.canUnlockDoor
        val configs = device.configs ?: return null
        if (device.supportUnlockSuspend().not()) return null
        val suspendStatus = configs.firstOrNull { it.key == "unlock_suspend_status" }?.value
            ?: return null
        if (suspendStatus != "suspend") return null
        val suspendType = configs.firstOrNull { it.key == "unlock_suspend_type" }?.value
            ?: return null
        val isSchedule = suspendType == "unlock_schedule"
        val doorLockRule = DoorUtils.getDoorLockRule(device, state.deviceExtensionsExtras)
        // The end time is in seconds: it is compared with the current time divided by 1000 and
        // multiplied by 1000 before formatting.
        val endTime = doorLockRule?.lockEndTime ?: 0L
        if (endTime == 0L) return null
        // The limit is 315,360,000 seconds. An end 400,000,000 seconds away shows the keep-unlock
        // tip. An end 3,600 seconds away shows the formatted time in the schedule or temporary
        // tip, chosen by the suspend type.
        val endFriendlyStr = if (endTime - System.currentTimeMillis() / 1000 >= keepUnlockTimePeriod) {
            context.getString(R.string.uum_leave_unlock_keep_unlock_tip)
        } else {
            val endTimeStr = TimeZoneHelper.getFriendlyTimeString(context, endTime * 1000)
            if (isSchedule) {
                context.getString(R.string.uum_leave_unlock_schedule_tip, endTimeStr)
            } else {
                context.getString(R.string.uum_leave_unlock_temporary_tip, endTimeStr)
            }
        }
        // A schedule suspension gets a configure-schedule button and no close; a temporary one
        // gets close, and positiveRes is 0. Both get resume now.
        return UumInnerTipModel_()
            .id("leave unlock resume")
            .tipRes(ContextCompat.getDrawable(context, R.drawable.ic_info_24_outlined))
            .tip(endFriendlyStr)
            .editable(canUnlockDoor)
            .showClose(isSchedule.not())
            .positiveRes(if (isSchedule) R.string.uum_configure_schedule else 0)
            .negativeRes(R.string.uum_resume_now)
            .positiveListener {
                hubCallback?.onConfigureUnlockSchedule()
            }
            .negativeListener {
                // Resume now sends a "resume" rule and close sends "reset", both with an empty
                // success tip.
                val param = DoorUnlockTypeParam("resume")
                hubCallback?.onDoorRuleClicked(param, "")
            }
            .closeListener {
                val param = DoorUnlockTypeParam("reset")
                hubCallback?.onDoorRuleClicked(param, "")
            }
    }

    open fun getDoorName(): String {
        // Reads the base controller's state and falls back to an empty name.
        return state?.aliasName ?: ""
    }

    /**
     * Builds a new callback object on each call; its taps go to hubCallback except the door status
     * and more-options actions.
     */
    protected fun getUnlockCallback(): DeviceHubHeadModel.Callback {
        return object : DeviceHubHeadModel.Callback {
            override fun onLockDeactivateClicked() {
                val param = DoorUnlockTypeParam("reset")
                // Deactivating the lock rule sends "reset" with the door-unlocked tip.
                hubCallback?.onDoorRuleClicked(param, context.getString(R.string.uum_door_unlocked_tip))
            }

            override fun onLockNowClicked(type: String) {
                hubCallback?.let {
                    // The rule type chosen in the header is sent as given, with the door-locked
                    // tip.
                    val param = DoorUnlockTypeParam(type)
                    it.onDoorRuleClicked(param, context.getString(R.string.uum_door_locked_tip))
                }
            }

            override fun onNormalUnlockClicked() {
                hubCallback?.onNormalUnlockClicked()
            }

            override fun onMoreOptionsClicked() {
                val manager = this@HubOverviewController.fragmentManager ?: return
                // A new dialog is made on each tap, and every dialog action dismisses it.
                val dialog = LeaveUnlockDialogFragment()
                dialog.setCallback(object : LeaveUnlockDialogFragment.Callback {
                    override fun onCloseClicked() {
                        dialog.dismiss()
                    }

                    override fun onGoUnlockSchedule() {
                        dialog.dismiss()
                        hubCallback?.onConfigureUnlockSchedule()
                    }

                    override fun onStartClicked(body: DoorUnlockTypeParam) {
                        // The rule is sent before the dismiss, and the tip is read through the
                        // dialog's own getString while it is still shown.
                        hubCallback?.onDoorRuleClicked(
                            body, dialog.getString(R.string.uum_door_unlocked_tip)
                        )
                        dialog.dismiss()
                    }

                    override fun onCancelClicked() {
                        dialog.dismiss()
                    }
                })
                // The style has to be set before show for the bottom-sheet theme to take effect.
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                dialog.show(manager, "LeaveUnlockDialogFragment")
            }

            override fun onDoorStatusClicked(context: Context) {
                // Uses the context passed in by the header, not the controller's own context.
                DialogUtils.showDialogWithTitle(
                    context,
                    context.getString(R.string.uum_gate_relay_position),
                    context.getString(R.string.uum_gate_relay_not_dps_tip),
                    gravity = Gravity.START
                )
            }

            override fun onResetGlobalEmerClicked() {
                hubCallback?.onResetEmerClicked()
            }
        }
    }

    /**
     * Starts true so the first build shows the skeleton; once a build computes false it is never
     * recomputed here.
     */
    var showPairedDevicesLoading = true

    /**
     * 显示外围设备View状态,每次请求都显示
     */
    fun showPairedDevices(uahState: UahDetailsViewState) {

        // A failure in either request leaves out the whole section, title included.
        if (uahState.pairedProtectDevicesRequest is Fail || uahState.pairedReadersRequest is Fail) {
            return
        }

        val pairedProtectDevices = uahState.pairedProtectDevicesRequest() ?: emptyList()
        if (showPairedDevicesLoading) {
            // Example: protect devices loaded as empty and readers still loading gives true, so
            // the skeleton stays. Next build, both loaded as empty gives false, and rows and the
            // add-devices title follow.
            showPairedDevicesLoading = (uahState.pairedProtectDevicesRequest is Loading ||
                uahState.pairedReadersRequest is Loading) &&
                pairedProtectDevices.isEmpty() &&
                (uahState.pairedReadersRequest() ?: emptyList()).isEmpty()
        }
        val pairedReaders = uahState.pairedReadersRequest() ?: emptyList()
        // Offline with nothing loaded hides the section; online with empty lists still shows the
        // title.
        if (!showPairedDevicesLoading && !isOnline() && pairedReaders.isEmpty() && pairedProtectDevices.isEmpty()) {
            return
        }
        addSpaceTopIfNeed("showPairedDevices")
        // A reader whose port is not known yet gets no port label.
        val portReaderMacMap = uahState.portReaderMacMap.entries.mapNotNull { (mac, port) ->
            port.port?.let { mac to it }
        }.toMap()
        showPairDeviceView(
            pairedReaders = pairedReaders,
            portReaderMacMap = portReaderMacMap,
            poeIconMap = uahState.poeIconMap,
            pairedProtectDevices = pairedProtectDevices,
            isLoading = showPairedDevicesLoading
        )
    }

    fun showPairDeviceView(
        pairedReaders: List<Device> = emptyList(),
        pairedProtectDevices: List<ProtectDeviceInfo> = emptyList(),
        portReaderMacMap: Map<String, Int> = emptyMap(),
        poeIconMap: Map<String, Int> = emptyMap(),
        isLoading: Boolean
    ) {
        val models = mutableListOf<EpoxyModel<*>>()
        val manageTitleModel = ManageTitleModel_().apply {
            id("paired devices manage title")
            titleRes(R.string.access_device_paired_devices)
            // Managing is allowed only with edit privilege and after loading is done.
            canManage(hasEditPrivilege && !isLoading)
            online(isOnline())
            manageClickListener {
                hubCallback?.onPairedDevicesManageClicked()
            }
            // The title is always the first model, which showPairDeviceItem relies on when it
            // counts models.
            also {
                models += it
            }
        }
        // While loading, one skeleton row takes the place of all device rows.
        if (isLoading) {
            PairDevicesSkeletonModel_().apply {
                id("Pair Device Loading")
                layoutBg(R.drawable.bg_round_bottom_item)
                also {
                    models += it
                }
            }
        } else {
            showPairDeviceItem(
                pairedReaders,
                models,
                portReaderMacMap,
                poeIconMap,
                pairedProtectDevices,
                manageTitleModel
            )
        }
        addModelsAutoBgDivider(models)
    }

    open fun showPairDeviceItem(
        pairedReaders: List<Device>,
        models: MutableList<EpoxyModel<*>>,
        portReaderMacMap: Map<String, Int> = emptyMap(),
        poeIconMap: Map<String, Int> = emptyMap(),
        pairedProtectDevices: List<ProtectDeviceInfo>,
        manageTitleModel: ManageTitleModel_
    ) {
        // Readers are listed before protect devices.
        pairedReaders.forEach { device ->

            val statusIconRes = if (device.isOnline) {
                R.drawable.icon_online_green_point_24dp
            } else {
                R.drawable.icon_offline_gray_point_24dp
            }
            // Locale.ROOT keeps the upper-casing the same under every device language.
            val macKey = device.mac.uppercase(Locale.ROOT)

            val fetchPort = portReaderMacMap[macKey]

            PairedDeviceModel_().apply {
                id("paired device ${device.uniqueId}")
                title1(DeviceHelper.getDeviceAliasName(context, device))
                statusIconRes(statusIconRes)
                title1Tip(getPairDeviceTitleTip(device))
                // When no port is known, title2 gets null instead of a number.
                title2(fetchPort?.toString())
                device(device)
                editable(hasEditPrivilege)
                // 0 is passed when the reader has no PoE icon.
                lastIconRes(poeIconMap[device.uniqueId] ?: 0)
                itemClickListener { _ ->
                    hubCallback?.onReaderDeviceClicked(device)
                }
                poeClickListener { _ ->
                    hubCallback?.onReaderPoeClicked(fetchPort, device.uniqueId)
                }
                also { models += it }
            }
        }

        pairedProtectDevices.forEachIndexed { index, protectDevice ->
            val statusIconRes = if (protectDevice.isOnline) {
                R.drawable.icon_online_green_point_24dp
            } else {
                R.drawable.icon_offline_gray_point_24dp
            }
            PairedDeviceModel_().apply {
                // The index keeps ids distinct even when two protect devices share a mac.
                id("paired device $index ${protectDevice.mac}")
                title1(protectDevice.name ?: "")
                title1Tip(getPairDeviceTitleTip(protectDevice))
                statusIconRes(statusIconRes)
                protectDeviceInfo(protectDevice)
                itemClickListener { _ ->
                    hubCallback?.onProtectDeviceClicked(protectDevice)
                }
                also { models += it }
            }
        }

        manageTitleModel.apply {
            // A size of one or less means only the title was added, so no devices are paired and
            // the button reads add devices. The title was already added, and is changed in place
            // before the list is shown.
            if (models.size <= 1) {
                manageRes(R.string.access_device_add_devices)
            } else {
                manageRes(R.string.uum_manage)
            }
        }
    }

    /**
     * Returns the enter text only when the door entry method config is "in"; any other value or a
     * missing config gives exit.
     */
    open fun getPairDeviceTitleTip(device: UniFiDevice): String? {
        val vale = device.deviceConfigs?.firstOrNull { it.key == "door_entry_method" }
        return context.getString(
            if ("in" == vale?.value) {
                R.string.uum_enter
            } else {
                R.string.uum_exit
            }
        )
    }

    /**
     * Drops the host callback when the controller is cleared.
     */
    override fun onClear() {
        super.onClear()
        hubCallback = null
    }
}
