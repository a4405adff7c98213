/*
 * Builds the overview tab list for a sub-door hub as Epoxy models, reading the shared uahState
 * from the hub base class. buildDeviceContentModels adds rows in this order: an offline tip when
 * offline, an optional live view selector, the unlock layout, the paired devices and a bottom
 * spacer. getUnlockModel chooses between a multi-button layout, a double-driveway entry/exit
 * layout and the base layout. Taps on these models reach the host through deviceCallback,
 * hubCallback and the two nullable callback fields declared here.
 */
package com.ui.access.ui.device.details.common.hub.subdoor

import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.common.hub.HubOverviewController
import com.ui.access.ui.device.details.model.DeviceHubDoubleDrivewayModel
import com.ui.access.ui.device.details.model.DeviceHubDoubleDrivewayModel_
import com.ui.access.ui.device.details.model.DeviceHubMultiBtnModel
import com.ui.access.ui.device.details.model.DeviceHubMultiBtnModel_
import com.ui.access.ui.device.details.model.DeviceLiveSelectorButtonModel
import com.ui.access.ui.device.details.model.DeviceLiveSelectorButtonModel_
import com.ui.access.ui.device.details.model.DoorConnectDeviceItemModel
import com.ui.access.ui.device.details.model.DoorConnectDeviceItemModel_
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ManuallyControlAction
import com.privovio.data.models.device.ManuallyControlValue
import com.privovio.data.models.device.UniFiDevice

class SubDoorOverviewController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator
) :
    HubOverviewController(context, uniFiScopesValidator) {

    /**
     * Set by the host; while it is null, entry and exit taps from the double-driveway layout are
     * dropped.
     */
    var doubleDrivewayCallback: DoubleDrivewayCallback? = null
    /**
     * Receives the manual control value chosen in the multi-button layout; while it is null, the
     * tap is dropped.
     */
    var multiBtnCallback: MultiBtnCallback? = null

    override fun buildDeviceContentModels(device: Device) {
        // Without hub state nothing is added at all, not even the bottom spacer.
        val state = uahState ?: return
        // When offline, a 16dp spacer and a warning tip are added, and the remaining steps still
        // run, although the live view selector then returns early.
        if (!isOnline()) {
            val topHeight = SpaceModel_()
                .id_4("offline tip top")
                .height(getDp(16))
            add(topHeight)

            val deviceName = DeviceHelper.getDeviceAliasName(context, device)
            val tips = context.getString(R.string.uum_sub_door_offline_tip, deviceName)
            // The device name is both embedded in the tip text and set as its clickable part, and
            // tapping it opens the device through deviceCallback.
            UumTipModel_()
                .id_4("offline tip")
                .tip(tips)
                .tipClick(deviceName)
                .tipRes(ContextCompat.getDrawable(context, R.drawable.icon_light_blue_warn))
                .tipClickedListener {
                    deviceCallback?.onDeviceClicked(device)
                }.run {
                    add(this)
                }
        }

        //Current Selected Live View
        showLiveViewSelector(device)

        // Models are shown in the order they are added, so the sequence of these calls is the row
        // order on screen.
        showHubUnlockLayout()

        showPairedDevices(state)

        // The bottom spacer is added whether the device is online or offline.
        val bottomHeight = SpaceModel_()
            .id_4("space bottom")
            .height(getDp(16))
        add(bottomHeight)
    }

    override fun getUnlockModel(): EpoxyModel<*>? {
        // Without state, the unlock controls are built as not editable.
        val canUnlock = uahState?.canUnlockDoor ?: false
        val manuallyControlAction = uahState?.manuallyControlAction

        // Manual control buttons 2 or 3 take precedence over the double-driveway check, so a gate
        // matching both gets the multi-button layout.
        if (manuallyControlAction == ManuallyControlAction.BTN_2
            || manuallyControlAction == ManuallyControlAction.BTN_3
        ) {
            return getMultiBtnUnlockModel(canUnlock)
        } else {
            /*DoubleDriveway 类型，显示 entry/exit 两个unlock btn*/
            val isDoubleDriveway = uahState?.run {
                // Both flags must be true. With the one-location flag false, the base unlock model
                // is used here and showLiveViewSelector shows its selector instead.
                isOneLocationHubGateDoubleDriveway && isHubGateDoubleDriveway
            } ?: false
            if (isDoubleDriveway) {
                return getDoubleDrivewayModel(canUnlock)
            }
            // Any other gate falls back to the base class unlock model.
            return super.getUnlockModel()
        }
    }

    private fun showLiveViewSelector(device: Device) {
        if (!isOnline()) return
        // The selector appears only for a double-driveway gate whose one-location flag is false,
        // which is the opposite of the case that gets the double-driveway unlock layout.
        uahState?.takeIf { state ->
            !state.isOneLocationHubGateDoubleDriveway && state.isHubGateDoubleDriveway
        }?.run {
            val indexOfSelected = indexOfSelectedLiveReader
            val extensionsConfig = DeviceHelper.getHubGateDeviceExtensionsConfig(device)
            val firstDriveway = deviceExtensionsExtras?.targetName
            // Option labels join the target name with each operator alias. For example, target
            // Gate with operator1_name Entry gives Gate-Entry, and a missing part is rendered as
            // the text null.
            val entryAlias =
                extensionsConfig?.firstOrNull { it.key == "operator1_name" }?.value
            val exitAlias =
                extensionsConfig?.firstOrNull { it.key == "operator2_name" }?.value
            val firstRelayGate = "$firstDriveway-$entryAlias"
            val secondRelayGate = "$firstDriveway-$exitAlias"

            addSpaceTopIfNeed("showLiveViewSelector")

            DeviceLiveSelectorButtonModel_()
                .id_4("live view selector")
                .indexOfSelected(indexOfSelected)
                .option1Name(firstRelayGate)
                .option2Name(secondRelayGate)
                .checkedChangeListener(object : DeviceLiveSelectorButtonModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isFirstButtonChecked: Boolean) {
                        /*first button -> 0, second button -> 1*/
                        val selectedPosition = if (isFirstButtonChecked) 0 else 1
                        // The host gets 0 or 1 through hubCallback, and nothing is sent when
                        // hubCallback is null.
                        hubCallback?.onLiveViewDeviceSelected(selectedPosition)
                    }
                }).addTo(this@SubDoorOverviewController)
        }
    }

    /**
     * Copies the hub state into the multi-button layout. Missing values become false, -1 for door
     * state, or null, and manual action support is on whenever an action is set.
     */
    private fun getMultiBtnUnlockModel(canUnlock: Boolean): EpoxyModel<*> {
        return DeviceHubMultiBtnModel_()
            .id_3("unlock layout")
            .thumbnailUrl(uahState?.thumbnailUrl)
            .showChangePencil(hasEditPrivilege)
            .deviceExtensionsExtra(uahState?.deviceExtensionsExtras)
            .hubGateHasNotDps(uahState?.isHubGateHasNotDps ?: false)
            .hubDevice(uahState?.device)
            .doorLockRuleStatus(uahState?.doorLockRuleStatus)
            .doorState(uahState?.doorState ?: -1)
            .manuallyControlAction(uahState?.manuallyControlAction)
            .doorBtnLockStatus(uahState?.doorMultiBtnLockStatus)
            .editable(canUnlock)
            .supportLockNowRuleType(uniFiScopesValidator.isSupportLockNowRuleType)
            .supportManuAction(uahState?.manuallyControlAction != null)
            .callback(getUnlockCallback())
            .clickListener { oldUrl ->
                hubCallback?.uploadThumbnail(oldUrl)
            }
            .multiBtnCallback(object : DeviceHubMultiBtnModel.MultiBtnCallback {
                // Relays the chosen value to the multiBtnCallback field set by the host.
                override fun onMultiBtnUnlockClicked(manuallyValue: ManuallyControlValue) {
                    multiBtnCallback?.onMultiBtnUnlockClicked(manuallyValue)
                }
            })
    }

    private fun showConnectDevice(device: Device) {
        addSpaceTopIfNeed("showConnectDevice")

        val callback = object : DoorConnectDeviceItemModel.Callback {
            override fun onDeviceClicked() {
                deviceCallback?.onDeviceClicked(device)
            }
        }
        DoorConnectDeviceItemModel_()
            .id_4("connect device")
            .device(device)
            .doorName(state?.aliasName ?: "")
            .callback(callback).addTo(this)
    }

    /**
     * Takes the same state fields as the multi-button layout, plus separate entry and exit lock
     * statuses and the lock rule type, with taps relayed to doubleDrivewayCallback.
     */
    private fun getDoubleDrivewayModel(
        canUnlock: Boolean
    ): EpoxyModel<*> {
        return DeviceHubDoubleDrivewayModel_()
            .id("unlock layout")
            .thumbnailUrl(uahState?.thumbnailUrl)
            .showChangePencil(hasEditPrivilege)
            .deviceExtensionsExtra(uahState?.deviceExtensionsExtras)
            .hubGateHasNotDps(uahState?.isHubGateHasNotDps ?: false)
            .hubDevice(uahState?.device)
            .doorLockRuleStatus(uahState?.doorLockRuleStatus)
            .doorState(uahState?.doorState ?: -1)
            .doorEntryLockStatus(uahState?.doorEntryLockStatus)
            .doorExitLockStatus(uahState?.doorExitLockStatus)
            .editable(canUnlock)
            .doorLockRuleType(uahState?.doorLockRuleType)
            .supportLockNowRuleType(uniFiScopesValidator.isSupportLockNowRuleType)
            .callback(getUnlockCallback())
            .clickListener { oldUrl ->
                hubCallback?.uploadThumbnail(oldUrl)
            }
            .doubleDrivewayCallback(object : DeviceHubDoubleDrivewayModel.DoubleDrivewayCallback {
                override fun onDoubleDrivewayEntryClicked() {
                    doubleDrivewayCallback?.onDoubleDrivewayEntryClicked()
                }

                override fun onDoubleDrivewayExitClicked() {
                    doubleDrivewayCallback?.onDoubleDrivewayExitClicked()
                }
            })
    }

    /**
     * Returns null when there is no state or no parent device. In double-driveway mode, the paired
     * device title becomes the target name plus the operator name found by AccessUtils, for
     * example Gate-Exit. If no operator name is found, or the gate is not double-driveway, the
     * base title is used.
     */
    override fun getPairDeviceTitleTip(device: UniFiDevice): String? {
        val state = uahState ?: return null
        val parentDevice = state.device ?: return null
        val isDoubleDriveway = state.isHubGateDoubleDriveway
        return if (isDoubleDriveway) {
            val operName = AccessUtils.fetchDevicePairOperName(parentDevice, device) ?: return super.getPairDeviceTitleTip(device)
            val firstDrivewayName = state.deviceExtensionsExtras?.targetName
            "$firstDrivewayName-$operName"
        } else {
            super.getPairDeviceTitleTip(device)
        }
    }

    /**
     * Host-facing listener that getDoubleDrivewayModel relays the entry and exit taps to.
     */
    interface DoubleDrivewayCallback {
        fun onDoubleDrivewayEntryClicked()
        fun onDoubleDrivewayExitClicked()
    }

    /**
     * Host-facing listener for the manual control value chosen in the multi-button layout.
     */
    interface MultiBtnCallback {
        fun onMultiBtnUnlockClicked(manuallyValue: ManuallyControlValue)
    }
}
