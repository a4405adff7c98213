/*
 * Builds the Epoxy list for a camera's detail screen from a CameraDetailsViewState. The list has a
 * paired-device row, a connected-device header, an optional license-plate unlock section, a
 * recording setting and an unpair action. The caller must set state before a build runs: with a
 * null state no models are added. Clicks, toggles and config edits are not handled here. They go
 * to the Callback, including the config hooks that the base terminals controller calls. Config
 * values are looked up by key from the state's difConfigs and the device's own configs through
 * DeviceHelper.
 */
package com.ui.access.ui.device.camera

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.terminals.BaseTerminalsController
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.model.DoorConnectDeviceItemModel
import com.ui.access.ui.device.details.model.DoorConnectDeviceItemModel_
import com.ui.access.ui.device.details.model.HeaderConnectedModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.ProtectDeviceInfo

class CameraDetailsController(context: Context) : BaseTerminalsController(context) {
    companion object {
        /**
         * Passed as the fallback value for the "capture" config when neither config source has
         * one.
         */
        const val DEFAULT_CAPTURE_VALUE = "yes"
        /**
         * Also the key of the first directionMap entry, so the map gives the label shown when no
         * direction is set.
         */
        const val DEFAULT_DIRECTION_VALUE = "in"
    }

    /**
     * Each section reads state with safe calls. buildContentModels skips the whole build while it
     * is null.
     */
    var state: CameraDetailsViewState? = null
    /**
     * Maps stored direction values to localized labels, e.g. "out" maps to the exit string.
     * linkedMapOf keeps "in" before "out", so the options keep that order.
     */
    val directionMap = linkedMapOf(
        DEFAULT_DIRECTION_VALUE to context.getString(R.string.uum_enter),
        "out" to context.getString(R.string.uum_exit),
    )

    var callback: Callback? = null

    override fun buildContentModels() {
        // Adds no models at all, not even the titles, until a state is set.
        if (state == null) return
        showPairedDevice()
        showConnectedDevice()
        showAccessMethods()
        showVideoRecording()
        showManage()
    }

    private fun showPairedDevice() {
        val protectDeviceInfo = state?.protectDevice
        val isGateDoor = state?.isConnectedWithHubGateDoor() ?: false
        val model = DoorConnectDeviceItemModel_()
            .id_4("paired device")
            .device(protectDeviceInfo)
            .gateType(isGateDoor)
            .callback(object : DoorConnectDeviceItemModel.Callback {
                override fun onDeviceClicked() {
                    // Sends the device captured when the model was built, not one read when the
                    // click happens.
                    callback?.onPairedClicked(protectDeviceInfo)
                }
            })
        add(model)
    }

    private fun showConnectedDevice() {
        showSpace("connected info")
        val protectDeviceInfo = state?.protectDevice
        val model = HeaderConnectedModel_()
            .id_4("connected device")
            .device(protectDeviceInfo)
            .accessDeviceName(state?.pairedHubDeviceName)
            .connectClickListener {
                callback?.onConnectedClicked(protectDeviceInfo)
            }
            .protectClickListener { callback?.onGotoProtect() }
        add(model)
    }

    private fun showAccessMethods() {
        // The title and every row in this section are skipped unless showLprView is true. A null
        // value counts as false.
        if (!(state?.showLprView ?: false)) return
        val title = TitleDefaultBgModel_()
            .id("access methods title")
            .title(context.getString(R.string.uum_device_access_method))
        add(title)
        val models = mutableListOf<EpoxyModel<*>>()

        // The unlock switch shows as on exactly when the state holds a current smart detect zone.
        // There is no separate flag for it.
        val isEnableSmartDetectZones = state?.curSmartDetectZone != null
        val hasEditLprPrivilege = state?.hasEditLprPrivilege ?: false
        val isConnectedWithHubGateDoor = state?.isConnectedWithHubGateDoor() ?: false
        val model = CredentialModel_()
            .id_4("license plate unlock switch")
            .editable(hasEditLprPrivilege)
            .checked(isEnableSmartDetectZones)
            .typeIconRes(R.drawable.ic_credential_license_plate)
            .typeTextRes(R.string.uum_license_plate_unlock)
            .checkedChangeListener { isChecked -> callback?.onPlateUnlockChanged(isChecked!!) }
        // The warning icon and its explanation dialog appear only when the camera is not connected
        // with a hub gate door.
        if (!isConnectedWithHubGateDoor) {
            model.tipRes(R.drawable.icon_light_blue_warn)
            model.tipListener {
                DialogUtils.showDialogWithTitle(
                    it.context,
                    context.getString(R.string.uum_license_plate_unlock),
                    context.getString(R.string.uum_license_plate_unlock_tip),
                    confirm = context.getString(R.string.uum_close)
                )
            }
        }
        models.add(model)
        val smartDetectZone = state?.curSmartDetectZone
            ?: state?.protectDevice?.getSmartDetectZone(true)
        val info = smartDetectZone?.name
        // The detection zone row and the entry/exit row are added only while the switch is on.
        if (isEnableSmartDetectZones) {
            //detection zone
            models.add(InfoRoundModel_().id("detection zone")
                .title(context.getString(R.string.uum_detection_zone))
                .showArrow(hasEditLprPrivilege)
                .canEdit(hasEditLprPrivilege)
                .info(info)
                .deviceRes(R.drawable.icon_detection_zone)
                .height(24f)
                .titleMarginStartIvType(8f)
                .clickListener { callback?.onDetectionZoneClicked() })
            //entry-exit
            models.add(
                getInfoRoundModel(
                    R.string.uum_direction_key,
                    key = "door_entry_method",
                    configTipMap = directionMap,
                    defaultValueTip = directionMap[DEFAULT_DIRECTION_VALUE], editable = hasEditLprPrivilege
                )
            )
        }
        // Adds the collected rows together, so the divider and background helper can treat them as
        // one group.
        this@CameraDetailsController.addModelsAutoBgDivider(models)
    }

    private fun showVideoRecording() {
        val title = TitleDefaultBgModel_()
            .id("video recording title")
            .title(context.getString(R.string.uum_recordings))
        add(title)
        val models = mutableListOf<EpoxyModel<*>>()
        // The base class builds this row from the "capture" config key. Editing here depends on
        // the general edit privilege, while the license-plate rows depend on hasEditLprPrivilege.
        models.add(
            getCredentialModel(
                R.string.uum_record_video_upon_door_unlock,
                key = "capture",
                defaultValueTip = DEFAULT_CAPTURE_VALUE,
                editAble = hasEditPrivilege(),
            )
        )
        this@CameraDetailsController.addModelsAutoBgDivider(models)
    }

    private fun showManage() {
        val title = TitleDefaultBgModel_()
            .id("manage title")
            .title(context.getString(R.string.uum_manage))
        add(title)
        val models = mutableListOf<EpoxyModel<*>>()
        // Without edit privilege the row is drawn at half alpha. Its click listener checks only
        // that state and protectDevice are present.
        val deleteItem = InfoManageModel_()
            .id("unpair")
            .title(context.getString(R.string.uum_unpair))
            .halfAlpha(!hasEditPrivilege())
            .clickListener { v ->
                state?.let { state ->
                    state.protectDevice?.let {
                        val name = it.name
                        // Uses the name of the first location entry. If location is null or empty,
                        // floor is "" and the tip is formatted with an empty floor.
                        val floor = it.location?.firstOrNull()?.name ?: ""
                        // Unpairing is sent to the callback only when the user confirms this
                        // dialog. Cancelling does nothing.
                        DialogUtils.showDialogWithTitleV2(
                            v.context,
                            context.getString(R.string.uum_unpair_title, name),
                            context.getString(R.string.uum_unpair_tip, name, floor),
                            R.color.uum_action_delete,
                            confirm = context.getString(R.string.uum_unpair),
                            confirmAction = { callback?.onUnpairedClicked() }
                        )
                    }
                }
            }
        models.add(deleteItem)
        this@CameraDetailsController.addModelsAutoBgDivider(models)
    }

    /**
     * Returns false while state is null, so rows that use it are locked before the first state
     * arrives.
     */
    fun hasEditPrivilege() = state?.hasEditPrivilege ?: false

    private fun showSpace(id: String) {
        val model = SpaceModel_()
            .id_4(id)
            .height(16.getDp())
        add(model)
    }

    /**
     * Nothing changes locally. The edited value shows only after a new state with updated
     * difConfigs is set and the list is rebuilt.
     */
    override fun refreshDifConfig(key: String, value: String) {
        callback?.refreshDifConfig(key, value)
    }

    /**
     * Only the key is used for the lookup. isExtensionConfig and extensionPortId are ignored for
     * cameras.
     */
    override fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        val difConfigs = state?.difConfigs
        val deviceConfigs = state?.protectDevice?.configs
        // Both sources may be null when state or protectDevice is missing. DeviceHelper receives
        // them as they are.
        return DeviceHelper.getDeviceConfig(
            difConfigs = difConfigs,
            defaultConfigs = deviceConfigs,
            key
        )
    }

    /**
     * Unpacks the config key, its allowed values and the select arguments, and passes them on as
     * plain parameters.
     */
    override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
        callback?.gotoSelectCheck(
            commonSelectConfigArg.commonSelectConfig.configKey,
            commonSelectConfigArg.commonSelectConfig.configValues,
            commonSelectConfigArg.commonSelectConfig.args,
        )
    }

    /**
     * Implemented by the screen that owns the controller. Every user action and config change in
     * this list reaches the screen only through these methods.
     */
    interface Callback {
        fun onPairedClicked(device: ProtectDeviceInfo?)
        fun onUnpairedClicked()
        fun onPlateUnlockChanged(check: Boolean)
        fun onDetectionZoneClicked()
        fun onConnectedClicked(device: ProtectDeviceInfo?)
        fun onGotoProtect()
        fun gotoSelectCheck(key: String, configValues: List<String>, args: SelectCheckArg)
        fun refreshDifConfig(key: String, value: String)
    }
}
