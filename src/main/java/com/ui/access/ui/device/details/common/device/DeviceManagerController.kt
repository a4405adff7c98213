/*
 * Builds the Epoxy rows of a device details page from a DetailsViewState. buildContentModels works
 * out the edit and delete privileges first, then hands off to buildDeviceContentModels. By default
 * that adds a read-only tip, a manage section and a bottom space. Subclasses plug in
 * device-specific rows through the open hooks (getTerminalsModel, getLockdownModel,
 * isDeviceSupportReboot, buildDeviceContentModels). Row clicks are forwarded to nullable callback
 * interfaces that the host assigns. state must be set before a build runs; while it or its device
 * is null, nothing is added.
 */
package com.ui.access.ui.device.details.common.device

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Loading
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.model.DeviceSFTaskModel
import com.ui.access.ui.device.details.model.DeviceSFTaskModel_
import com.ui.access.ui.device.details.model.EntTerminalItemModel_
import com.ui.access.ui.device.details.model.HubGateTerminalDetailsItemModel_
import com.ui.access.ui.device.details.model.HubMiniTerminalItemModel_
import com.ui.access.ui.device.details.model.HubTerminalItemModel_
import com.ui.access.ui.device.details.uel.UelTerminalItemModel_
import com.ui.access.ui.device.details.ultra.overview.UltraTerminalItemModel_
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

/**
 * The Context is used to resolve every string shown in the rows. uniFiScopesValidator decides
 * which actions the user may see.
 */
open class DeviceManagerController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
) : AccessMultiStatusController() {
    /**
     * Both privilege flags are overwritten at the start of each build that has a device. Read them
     * only after buildContentModels has run.
     */
    var hasEditPrivilege = false
    var hasDeletePrivilege = false
    /**
     * The single source of data for every row. Assign a new value and rebuild to refresh the page.
     */
    var state: DetailsViewState? = null
    var deviceCallback: DeviceCallback? = null
    var deviceReNameCallback: DeviceReNameCallback? = null
    var terminalsCallback: TerminalsCallback? = null
    var webViewCallback: WebViewCallback? = null

    /**
     * Final, so subclasses change the page through buildDeviceContentModels rather than this entry
     * point. The privileges are computed here, before any row is built, because showAction and the
     * subclasses read the fields during the build.
     */
    public final override fun buildContentModels() {
        state?.device?.let { device ->
            hasEditPrivilege = uniFiScopesValidator.canEditAccessDevice()
            // Retrofit readers get the remove action only when the scope allows it, the device is
            // not updating and it is offline. For example, an online retrofit reader gets no
            // remove row even for a user with delete scope.
            hasDeletePrivilege = if (DeviceHelper.isRetrofitReaderType(device)) {
                uniFiScopesValidator.canDeleteAccessDevice() && !device.isUpdating() && !device.isOnline
            } else {
                uniFiScopesValidator.canDeleteAccessDevice()
            }

            buildDeviceContentModels(device)
        }
    }

    /**
     * Base order: tip first, then the manage section, then a 16dp space that closes the list.
     * Overrides that still want these rows must call them in their own order.
     */
    open fun buildDeviceContentModels(device: Device) {
        showTip()
        showAction()
        add(SpaceModel_().apply {
            id("bottom space")
            height(16.getDp())
        })
    }

    /**
     * Not called by the base build; subclasses call it where the terminal section belongs. Nothing
     * is added when getTerminalsModel returns null.
     */
    open fun showTerminalsModel() {
        getTerminalsModel()?.let {
            val (device, wiringConfigs) = it
            add(TitleDefaultBgModel_().apply {
                id("terminal title")
                title(context.getString(R.string.uum_terminal))
            })
            // The checks run top to bottom and the first match wins. A type that satisfies two
            // helpers therefore gets the earlier row. Each branch passes its own path string to
            // onTerminalsClicked so the host can tell which terminal page to open.
            when {
                DeviceHelper.isUahOrUahDoorType(device.deviceType) -> {
                    add(HubTerminalItemModel_().apply {
                        id("terminal item")
                        clickListener {
                            terminalsCallback?.onTerminalsClicked(
                                device,
                                wiringConfigs,
                                "/da/uah/terminals"
                            )
                        }

                        device(device)
                        wireConfigs(wiringConfigs)
                    })
                }

                DeviceHelper.isUahDoorMiniType(device.deviceType) -> {
                    add(HubMiniTerminalItemModel_().apply {
                        id("terminal item")
                        clickListener {
                            terminalsCallback?.onTerminalsClicked(
                                device,
                                wiringConfigs,
                                "/da/uah/terminals"
                            )
                        }
                        device(device)
                        wireConfigs(wiringConfigs)
                    })
                }

                DeviceHelper.isUAUltraType(device.deviceType) -> {
                    add(UltraTerminalItemModel_().apply {
                        id("terminal item")
                        clickListener {
                            terminalsCallback?.onTerminalsClicked(
                                device,
                                wiringConfigs,
                                "/da/ultra/terminals"
                            )
                        }
                        device(device)
                        wireConfigs(wiringConfigs)
                    })
                }

                DeviceHelper.isUahEntType(device.deviceType) -> {
                    add(EntTerminalItemModel_().apply {
                        id("terminal item")
                        clickListener {
                            terminalsCallback?.onTerminalsClicked(
                                device,
                                wiringConfigs,
                                "/da/ent/terminals"
                            )
                        }
                        device(device)
                        wireConfigs(wiringConfigs)
                    })
                }

                DeviceHelper.isHubGate(device.deviceType) -> {
                    add(HubGateTerminalDetailsItemModel_().apply {
                        id("terminal item")
                        // Passes an empty string when the device supports the three-buttons
                        // scenario, and null otherwise.
                        controlAction(if (device.supportThreeButtonsScenario()) "" else null)
                        clickListener {
                            terminalsCallback?.onTerminalsClicked(device, wiringConfigs, "/da/terminals")
                        }
                        // Unlike the other branches, the hub gate row gets a wiring state derived
                        // by AccessUtils rather than the raw device and configs.
                        hubGateWiringState(AccessUtils.initHubGateDeviceWiringState(wiringConfigs))
                    })
                }

                DeviceHelper.isUelType(device.deviceType) -> {
                    add(UelTerminalItemModel_().apply {
                        id("terminal item")
                        clickListener {
                            terminalsCallback?.onTerminalsClicked(
                                device,
                                wiringConfigs,
                                "/da/uel/terminals"
                            )
                        }
                        device(device)
                        wireConfigs(wiringConfigs)
                    })
                }

                else -> {
                    // Fallback for any other device type: a plain row whose click always sends an
                    // empty config list, whatever wiringConfigs held.
                    add(InfoManageModel_().apply {
                        id("terminal item")
                        title(context.getString(R.string.uum_terminal_manager))
                        hideDivider(true)
                        layoutBg(ViewUtilsK.getOuterBGRes())
                        clickListener { _ ->
                            terminalsCallback?.onTerminalsClicked(
                                device,
                                listOf(),
                                "/retrofit/terminal"
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * Hook for subclasses. Returning the device with its wiring configs enables the terminal
     * section; the default null disables it.
     */
    open fun getTerminalsModel(): Pair<Device, List<DeviceConfig>>? {
        return null
    }

    /**
     * The tip helper is told whether the user is not an org site admin; a null state counts as
     * false. The read-only device tip string is passed as the default tip text.
     */
    fun showTip() {
        addUumTip(
            TipModelHelper(
                context, uniFiScopesValidator, state?.isNotOrgSiteAdmin == true
            ),
            TipModelHelper.TipType.Default(
                true,
                R.string.uum_ua_read_only_device_tip,
            ),
            TipModelHelper.SpaceLayout.TOP,
        )
    }

    /**
     * The manage title appears when there is at least one row that can follow it: the online rows,
     * or the remove row.
     */
    open fun showAction() {
        val isOnline = isOnline()
        // The online flag and delete privilege are read once here. All rows built below use these
        // values, not later reads.
        val hasDeletePrivilege = this.hasDeletePrivilege
        if (isOnline || hasDeletePrivilege) {
            add(TitleDefaultBgModel_().apply {
                id("manage")
                title(context.getString(R.string.uum_manage))
            })
        }
        // Each row inside this block is wrapped in WithData, or marked Otherwise when skipped. The
        // helper uses these results to place backgrounds and dividers.
        addModelsAutoBgDivider {
            // Lockdown, upgrade, export, locate and reboot rows exist only for an online device.
            // An offline device can show only the remove row.
            if (isOnline) {

                // The lockdown row comes from a subclass hook and is skipped when the hook returns
                // null.
                getLockdownModel()?.apply {
                    add(this)
                }

                val updating = state?.device?.isUpdating() == true
                val deviceUpgrade = state?.isDeviceUpgrade == true
                // True while an update is in progress, either from the device itself or from the
                // state's upgrade flag.
                val needUpgradeDevice = (updating || deviceUpgrade)
                // Offered only when the user has update scope and DeviceHelper accepts the
                // device's upgrade status. A null device or update object is passed through as
                // null.
                val needUpgradeFirmware = uniFiScopesValidator.canUpdateAccessDevice() && DeviceHelper.canUpdate(
                    state?.device?.update?.deviceVersionUpgradeStatus
                )
                if (needUpgradeDevice || needUpgradeFirmware) {
                    // Removes every "v" character from the version. For example, "v1.2.3" becomes
                    // "1.2.3" before it is formatted into the upgrade title.
                    val latestVersion = state?.device?.update?.latestVersion?.replace("v", "")
                    val string =
                        context.getString(R.string.uum_device_upgrade, latestVersion)
                    // While upgrading, the row shows the upgrading text instead of the target
                    // version.
                    val title = if (needUpgradeDevice) {
                        context.getString(R.string.uum_device_upgrading)
                    } else {
                        string
                    }
                    val upgradeBlocked = state?.device?.upgradeBlocked ?: false
                    add(InfoManageModel_().apply {
                        id("upgrade")
                        title(title)
                        // needUpgradeDevice is captured at build time, so clicks during an upgrade
                        // do nothing until the next build.
                        clickListener { _ ->
                            if (!needUpgradeDevice) {
                                deviceCallback?.onUpgradeClicked()
                            }
                        }
                        // A blocked upgrade is dimmed and gets a warning icon that opens an
                        // explanation dialog. Its click still reaches onUpgradeClicked when no
                        // upgrade is running.
                        if (upgradeBlocked) {
                            halfAlpha(true)
                            warnRes(R.drawable.icon_light_blue_warn)
                            warnListener { view ->
                                DialogUtils.showDialogWithTitle(
                                    view.context,
                                    title,
                                    context.getString(R.string.uum_upgrade_blocked_tip),
                                    confirm = context.getString(R.string.uum_close),
                                )
                            }
                        }
                    })
                }

                // export-sf
                add(getDeviceSfModel())

                // Locate needs only the edit privilege, but sits inside the online-only block.
                if (hasEditPrivilege) {
                    WithData(add(InfoManageModel_().apply {
                        id("locate")
                        title(context.getString(R.string.uum_locate))
                        clickListener { _ ->
                            deviceCallback?.onLocateClicked()
                        }
                    }))
                } else {
                    Otherwise
                }
                // Reboot needs both the edit privilege and the hook. The hook defaults to the
                // online check, which is always true inside this block.
                val supportReboot = isDeviceSupportReboot()
                val rebootResult = if (hasEditPrivilege && supportReboot) {
                    WithData(add(InfoManageModel_().apply {
                        id("reboot")
                        title(context.getString(R.string.uum_restart))
                        clickListener { _ ->
                            deviceCallback?.onRebootClicked()
                        }
                    }))
                } else {
                    Otherwise
                }
                WithData(rebootResult)
            } else {
                Otherwise
            }
            //remove
            if (hasDeletePrivilege) {
                // Remove is built whenever the delete privilege holds, online or not. It is drawn
                // in red with its divider hidden.
                WithData(add(InfoManageModel_().apply {
                    id("forget")
                    title(context.getString(R.string.uum_remove))
                    titleColor(R.color.uum_red_6)
                    hideDivider(true)
                    clickListener { _ ->
                        deviceCallback?.onForgotClicked()
                    }
                    // For an offline device, a warning icon opens a dialog explaining the removal.
                    // The online variant has no icon.
                    if (!isOnline) {
                        warnRes(R.drawable.icon_light_blue_warn)
                        warnListener { v ->
                            DialogUtils.showDialogWithTitle(
                                v.context,
                                context.getString(R.string.uum_remove_device),
                                context.getString(R.string.uum_remove_device_tip),
                                confirm = context.getString(R.string.uum_close),
                                bgColor = R.color.transparent,
                                textColor = R.color.uum_action_action,
                                gravity = 3
                            )
                        }
                    }
                }))
            } else {
                Otherwise
            }
        }
    }

    /**
     * Returns one of two row types for the export action. When the state supports download tasks,
     * a task row shows progress and can cancel. Otherwise a plain row only starts the export.
     */
    protected fun getDeviceSfModel(): EpoxyModel<*> {

        if (state != null && state!!.supportDownloadSFTask) {
            // support export-sf
            val exportSFBlocked = state?.device?.exportSFBlocked ?: false
            // The row shows the downloading state only while the download request is in the
            // Loading state.
            val downloading = state?.downloadSFRequest is Loading
            return DeviceSFTaskModel_().apply {
                id("export")
                // The task info may be null when the state holds none; it is passed through
                // unchanged.
                deviceSFTaskInfo(state?.deviceSFTaskInfo)
                downloading(downloading)
                exportSFBlocked(exportSFBlocked)
                callback(object : DeviceSFTaskModel.Callback {
                    override fun cancelSFTask() {
                        deviceCallback?.onCancelExportFileClicked()
                    }

                    override fun startDownloadSFTask() {
                        deviceCallback?.onExportFileClicked()
                    }

                    // Uses the Context handed in by the model. The text chosen depends on the
                    // blocked flag captured when the row was built.
                    override fun downloadWarnTip(context: Context) {
                        val string = if (exportSFBlocked) {
                            context.getString(R.string.uum_download_sf_blocked_tip)
                        } else {
                            context.getString(R.string.uum_download_sf_tip)
                        }
                        DialogUtils.showDialogWithTitle(
                            context,
                            context.getString(R.string.uum_export_file),
                            string,
                            confirm = context.getString(R.string.uum_close),
                        )
                    }
                })
            }
        } else {
            // Without task support there is no progress or cancel. A click only calls
            // onExportFileClicked.
            return InfoManageModel_().apply {
                id("export")
                title(context.getString(R.string.uum_export_file))
                clickListener { _ ->
                    deviceCallback?.onExportFileClicked()
                }
            }
        }
    }

    /**
     * Hook for a device-specific lockdown row. The default null leaves it out.
     */
    open fun getLockdownModel(): EpoxyModel<*>? {
        return null
    }

    /**
     * Defaults to online status. Subclasses can narrow it for devices that cannot reboot.
     */
    open fun isDeviceSupportReboot(): Boolean {
        return isOnline()
    }

    /**
     * Looks up a config by key from the state's difConfigs and the device's own configs through
     * DeviceHelper. Both may be null when there is no state. The base build does not call it.
     */
    fun getDeviceConfig(key: String): DeviceConfig? {
        return DeviceHelper.getDeviceConfig(state?.difConfigs, state?.device?.configs, key)
    }

    /**
     * False when the state, its device or the device's online flag is missing.
     */
    fun isOnline(): Boolean {
        return state?.let {
            it.device?.isOnline == true
        } == true
    }

    /**
     * Receives row actions from this controller and its subclasses. Of its methods, the base build
     * calls only upgrade, locate, reboot, forget, export and cancel-export.
     */
    interface DeviceCallback {
        fun onMobileUnlockSettingClick(hasEditPrivilege: Boolean)
        fun onDoorBellTriggerClicked(
            device: Device,
            deviceConfig: DeviceConfig?,
            accessMethodConfig: DeviceConfig?,
            hasEditPrivilege: Boolean
        )

        fun onHandWaveSensitivityClicked(sensitivity: String)
        fun onFaceUnlockClicked(check: Boolean)
        fun onPinCheckItemClicked(selectIndex: Int)
        fun onFaceUnlockCheckItemClicked(selectIndex: Int, supportFaceSensitivity: Boolean)
        fun onGreetEnableClicked(check: Boolean, isIn: Boolean)
        fun onGreetMessageCheckItemClicked(selectIndex: Int, isIn: Boolean)
        fun onGreetSalutationCheckItemClicked(selectIndex: Int)
        fun gotoSelectCheck(
            tag: String,
            key: String,
            configValues: List<String>,
            args: SelectCheckArg
        )

        fun onSingleConfigChanged(tag: String, key: String, value: String)
        fun onMultiConfigChanged(changedConfigs: List<DeviceConfig>)

        fun onUpgradeClicked()
        fun onLocateClicked()
        fun onRebootClicked()
        fun onForgotClicked()
        fun onExportFileClicked()
        fun onCancelExportFileClicked()
    }

    /**
     * The base build never invokes this callback. It is held for subclasses that render a rename
     * row.
     */
    interface DeviceReNameCallback {
        fun onDeviceReNameClicked(
            aliasName: String?,
            isSubDoorUIState: Boolean = false,
            floorId: String? = null
        )
    }

    /**
     * The path argument carries the branch-specific string chosen in showTerminalsModel. The
     * fallback row sends "/retrofit/terminal" with an empty config list.
     */
    interface TerminalsCallback {
        fun onTerminalsClicked(
            device: Device,
            wiringConfigs: List<DeviceConfig>,
            path: String,
        )
    }

    /**
     * The base build never invokes this callback.
     */
    interface WebViewCallback {
        fun onWebViewClicked(path: String, name: String)
    }

    /**
     * Only the device and rename callbacks are reset here; terminalsCallback and webViewCallback
     * keep their values after clearing.
     */
    override fun onClear() {
        super.onClear()
        deviceCallback = null
        deviceReNameCallback = null
    }
}
