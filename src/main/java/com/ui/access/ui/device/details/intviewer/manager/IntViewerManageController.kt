/*
 * Builds the Epoxy rows of a device details screen on top of ReaderManagerController, reading the
 * shared daState, the online flag and device configs from the base class. Each build emits a tip,
 * a general section with the alias row, the door attendant row and an Advanced section (these two
 * only while online), then the actions and a bottom spacer. The real-time monitoring switch
 * reports changes through the inherited deviceCallback as a single config change. The door
 * attendant row forwards clicks to intViewerCallback, which the hosting fragment sets and onClear
 * drops.
 */
package com.ui.access.ui.device.details.intviewer.manager

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelAutoBgDivider
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class IntViewerManageController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator
) : ReaderManagerController(context, uniFiScopesValidator) {

    /**
     * Set by the hosting fragment after construction; while null, door attendant clicks are
     * ignored.
     */
    var intViewerCallback: Callback? = null

    interface Callback {
        fun onDoorAttendantClicked(isUaKeepAliveVersion: Boolean)
        fun onDoorAttendantTipClicked(isUaKeepAliveVersion: Boolean, showAccessContainViewerAttendantTip: Boolean)
    }

    /**
     * Reboot is offered while online, or while offline when daState still reports a device port.
     */
    override fun isDeviceSupportReboot(): Boolean {
        return isOnline() || daState?.devicePort != null
    }

    /**
     * Call order here is the on-screen order; tip, general section and actions render whether or
     * not the device is online.
     */
    override fun buildDeviceContentModels(device: Device) {
        showTip()
        showIntViewerGeneral(device)
        if (isOnline()) {
            showDoorAttendants()
            showAdvanceView(device)
        }
        showAction()
        SpaceModel_().apply {
            id("bottom space")
            height(getDp(16))
        }.addTo(this)
    }


    private fun showAdvanceView(device: Device) {
        val advanceModels = mutableListOf<EpoxyModel<*>>()
        val realTimeMonitoringModel = getRealTimeMonitoringModel(device)
        if (realTimeMonitoringModel != null) {
            advanceModels.add(realTimeMonitoringModel)
        }

        // The title is added only when at least one advanced row exists, so a device without
        // real-time monitoring gets no empty Advanced header.
        if (advanceModels.isNotEmpty()) {
            TitleDefaultBgModel_()
                .id("Advanced")
                .title(context.getString(R.string.uum_device_advanced))
                .addTo(this)
        }
        addModelsAutoBgDivider(advanceModels)
    }

    private fun getRealTimeMonitoringModel(device: Device): EpoxyModel<*>? {
        // Unsupported devices get no row, which leaves advanceModels empty and suppresses the
        // section.
        if (device.supportRealTimeMonitoring().not()) return null

        val realTimeMonitoringConfig = getDeviceConfig("continuous_monitoring")
        // Only the exact value "yes" counts as on; a missing config or any other value shows the
        // switch off.
        val isRealTimeMonitoring = realTimeMonitoringConfig?.value == "yes"
        return CredentialV2Model_()
            .id("Continuous Real-Time Monitoring")
            .typeTextRes(R.string.uum_real_time_monitoring)
            .editable(hasEditPrivilege)
            .checked(isRealTimeMonitoring)
            .checkedChangeListener { newState ->
                deviceCallback?.onSingleConfigChanged(
                    "device_setting",
                    "continuous_monitoring",
                    if (newState) "yes" else "no"
                )
            }
    }

    private fun showIntViewerGeneral(device: Device) {
        SpaceModel_()
            .id_4("general space")
            .height(getDp(16))
            .backgroundColor(R.color.default_neutral_bg)
            .addTo(this)

        addModelsAutoBgDivider(
            listOf<EpoxyModel<*>>(
                getAliasNameModel()
            )
        )
    }

    private fun showDoorAttendants() {
        // The whole block, including its top spacer, is skipped unless daState asks for it; a null
        // daState counts as false.
        if (daState?.showViewerAttendant == true) {
            SpaceModel_()
                .id_4("space door attendants top")
                .height(getDp(16))
                .addTo(this)


            // Shows 0 when daState or its door guard list is null.
            val doorGuardCount = daState?.doorGuards?.size ?: 0
            val isUaKeepAliveVersion = uniFiScopesValidator.isUaKeepAliveVersion()
            // This local value reflects door attendant edit permission and hides the controller's
            // hasEditPrivilege, which the monitoring switch uses.
            val hasEditPrivilege = daState?.canEditDoorAttendant == true
            val isAccessContainViewerAttendant = daState?.isAccessContainViewerAttendant == true
            // Viewing or editing permission both make the row navigable
            val showArrow = daState?.canViewDoorAttendant == true || hasEditPrivilege

            addModelAutoBgDivider(
                InfoRoundModel_()
                    .id("door attendants")
                    .info(doorGuardCount.toString())
                    .showArrow(showArrow)
                    .canEdit(showArrow)
                    .title(context.getString(R.string.uum_door_attendants))
                    .titleDescRes(R.drawable.icon_light_blue_warn)
                    .titleDescListener {
                        intViewerCallback?.onDoorAttendantTipClicked(isUaKeepAliveVersion, false)
                    }
                    .clickListener {
                        // If access already contains the viewer attendant, a tap opens the
                        // access-specific tip instead of navigating to the attendant list.
                        if (isAccessContainViewerAttendant) {
                            intViewerCallback?.onDoorAttendantTipClicked(
                                isUaKeepAliveVersion,
                                true
                            )
                        } else {
                            intViewerCallback?.onDoorAttendantClicked(isUaKeepAliveVersion)
                        }
                    }
            )
        }
    }


    override fun onClear() {
        // Base cleanup runs first, then this controller's own listener is released.
        super.onClear()
        intViewerCallback = null
    }
}
