/*
 * Builds the Epoxy rows for a camera device's detail screen from a CameraDetailsViewState. Which
 * rows appear depends on whether the device is a camera reader, whether it is online and whether
 * the user has edit privilege. buildContentModels reads `state` and calls the section builders in
 * a fixed order; each builder adds a title and rows to this controller, either directly with addTo
 * or grouped with addModelsAutoBgDivider. Row clicks never change `state`; they are forwarded
 * through Callback or ReaderCallback, so the host has to set the new state itself and rebuild.
 * showTwoStepAuth, showReaderAccessMethods(models, isOnline) and showGreetView are empty here and
 * left for subclasses to fill.
 */
package com.ui.access.ui.device.camera

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.camera.model.DescInfoModel_
import com.ui.access.ui.device.details.common.terminals.BaseTerminalsController
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.model.DeviceCallerModel_
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.ILocalCustomConfig

open class CameraManagerController(
    context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : BaseTerminalsController(context) {
    /**
     * Every section builder reads this view state; while it is null, buildContentModels adds no
     * models at all.
     */
    var state: CameraDetailsViewState? = null
    /**
     * Every listener calls this with a safe call, so while it is null, clicks and toggles in the
     * built rows do nothing.
     */
    var callback: Callback? = null
    /**
     * In this class only the caller section calls this callback.
     */
    var readerCallback: ReaderCallback? = null
    companion object {
        /**
         * Key looked up in directionMap to give the direction row its default tip.
         */
        const val DEFAULT_DIRECTION_VALUE = "in";
        /**
         * Passed as the default tip for the video-capture row.
         */
        const val DEFAULT_CAPTURE_VALUE = "yes";
    }

    /**
     * A LinkedHashMap keeps "in" ahead of "out", so the direction options keep the order they were
     * inserted in; the values are the localized labels shown for each key.
     */
    private val directionMap: LinkedHashMap<String, String> =
        linkedMapOf<String, String>().apply {
            put("in", context.getString(R.string.uum_enter))
            put("out", context.getString(R.string.uum_exit))
        }

    private val tipHelper: TipModelHelper by lazy {
        TipModelHelper(context, uniFiScopesValidator, false)
    }
    /**
     * Sections are built in this order: tip, general, caller, access, then manage or padding.
     * Example: an online reader gets reader access methods, two-step auth, recordings, greet and a
     * bottom spacer. An online non-reader gets access methods, recordings and manage.
     */
    override fun buildContentModels() {
        val s = state ?: return
        val isReader = DeviceHelper.isCameraReader(s.protectDevice)
        showTip()
        showGeneral()
        showCallerView()
        // An offline reader goes to the else branch. There showAccessMethods and
        // showVideoRecording both return at once when offline, so it ends up with only the tip,
        // the general rows and the bottom spacer.
        if (isReader && isOnline()) {
            showReaderAccessMethods()
            showTwoStepAuth()
            showVideoRecording()
            showGreetView()
        } else {
            showAccessMethods()
            showVideoRecording()
        }
        // Only non-reader cameras get the unpair section; readers get 16dp of bottom padding
        // instead.
        if (!isReader) {
            showManage()
        } else {
            showSpace("bottom space")
        }
    }

    /**
     * Hook for subclasses; here it adds nothing.
     */
    open fun showTwoStepAuth() {

    }

    /**
     * A new TipModelHelper is built on each call. Its third argument comes from isNotOrgSiteAdmin,
     * and a null value counts as false. It carries the read-only device tip placed with top
     * spacing.
     */
    private fun showTip() {
        addUumTip(
            TipModelHelper(context, uniFiScopesValidator, state?.isNotOrgSiteAdmin == true),
            TipModelHelper.TipType.Default(
                true,
                R.string.uum_ua_read_only_device_tip
            ),
            TipModelHelper.SpaceLayout.TOP
        )
    }

    /**
     * When the device is offline, only the name row is added; the direction row also needs the
     * device to be online.
     */
    private fun showGeneral() {
        showSpace("showGeneral")
        val models = mutableListOf<EpoxyModel<*>>()
        getAliasNameModel()?.let {
            models.add(it)
        }
        if (isOnline()) {
            // The direction row is backed by config key "door_entry_method". It shows an arrow
            // only when the user has edit privilege.
            models.add(
                getInfoRoundModel(
                    R.string.uum_direction_key,
                    "door_entry_method",
                    configTipMap = directionMap,
                    defaultValueTip = directionMap[DEFAULT_DIRECTION_VALUE],
                    showArrow = hasEditPrivilege()
                )
            )
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * Returns null only when there is no state. The arrow and edit flag need both edit privilege
     * and the alias-name scope. The click listener is set in every case and passes the current
     * name, which is "" when there is no protect device.
     */
    private fun getAliasNameModel(): InfoRoundModel_? {
        val s = state ?: return null
        val showArrow =
            hasEditPrivilege() && uniFiScopesValidator.canEditCameraAliasName()
        val name = s.protectDevice?.name() ?: ""
        return InfoRoundModel_()
            .id("alias name")
            .info(name)
            .showArrow(showArrow)
            .canEdit(showArrow)
            .title(context.getString(R.string.uum_name_v2))
            .clickListener { callback?.onDeviceReNameClicked(name) }
    }

    /**
     * Offline devices get nothing. G6 Entry types get a title and a hub-connection tip, with no
     * credential rows. Other devices need the LPR view or NFC support. When both apply, only the
     * LPR row is built.
     */
    private fun showAccessMethods() {
        val showLprView = state?.showLprView ?: false
        val isSupportNfc = state?.protectDevice?.isSupportNfc ?: false
        if (!isOnline()) {
            return
        }
        val type = state?.protectDevice?.type
        val isG6Entry = DeviceHelper.isG6EntryType(type)
        // G6 Entry devices use the plural access-methods title; all others use the singular one.
        val accessMethodsRes =
            if (isG6Entry) R.string.uum_device_access_methods else R.string.uum_device_access_method
        if (isG6Entry) {
            TitleDefaultBgModel_()
                .id("access methods title")
                .title(context.getString(accessMethodsRes)).addTo(this)
            var connectHubTipDrawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.ic_tab_port_wan_blue)
            UumTipModel_()
                .id_4("access methods tip")
                .tip(context.getString(R.string.uum_camera_connect_hub_tip))
                .tipRes(connectHubTipDrawable).addTo(this)
            // This return keeps G6 Entry devices from ever reaching the LPR and NFC rows below.
            return
        }
        // A device with neither LPR nor NFC gets no access-method section, not even a title.
        if (!showLprView && !isSupportNfc) {
            return
        }
        val models = mutableListOf<EpoxyModel<*>>();
        val isOnline = isOnline()
        if (showLprView) {
            showLpr(models, isOnline)
        } else {
            showNfc(models, isOnline)
        }
        // The title is added only when rows exist. showLpr and showNfc each add exactly one row,
        // so every path that gets here adds the title.
        if (models.isNotEmpty()) {
            TitleDefaultBgModel_()
                .id("access methods title")
                .title(context.getString(accessMethodsRes)).addTo(this)
            WithData(Unit)
        } else {
            Otherwise
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * Being an access reader counts as having LPR privilege, hub LPR support and same-hub pairing
     * all at once. Example: an online non-reader with LPR privilege whose hub supports LPR but is
     * not paired to the same hub is editable but drawn dimmed, and it shows the warning icon.
     */
    private fun showLpr(models: MutableList<EpoxyModel<*>>, isOnline: Boolean) {
        // True only when "licensePlate" is one of the current smart-detect zone's trigger types; a
        // missing zone or list gives false.
        val hasLicensePlate =
            state?.curSmartDetectZone?.triggerAccessTypes?.firstOrNull { it == "licensePlate" } != null

        val isReader = state?.protectDevice?.isAccessReader ?: false
        val canEditLpr = isReader || state?.hasEditLprPrivilege == true
        val supportLpr = isReader || state?.isConnectedHubSupportLPR == true
        val isBindSamePaired = isReader || state?.protectDevice?.bindSamePaired == true
        val editable = isOnline && supportLpr && canEditLpr

        CredentialModel_()
            .id_4("license plate unlock switch")
            .withNotAlpha(isOnline && isBindSamePaired && supportLpr)
            .editable(editable)
            .checked(supportLpr && hasLicensePlate)
            .typeIconRes(R.drawable.ic_credential_license_plate)
            .typeTextRes(R.string.uum_license_plate_unlock)
            .checkedChangeListener { checked -> callback?.onPlateUnlockChanged(checked) }
            .also {
                // The warning icon and dialog appear when LPR is unsupported or the device is not
                // paired to the same hub.
                if (!supportLpr || !isBindSamePaired) {
                    it.tipRes(R.drawable.icon_light_blue_warn)
                    val supportLPRTip = state?.supportLPRTip
                    // With no supportLPRTip, the generic tip is shown whatever the pairing.
                    // Otherwise, an unpaired device gets the pairing tip with the hub name, taken
                    // from pairedHubDeviceName and falling back to the paired hub's name(). A
                    // paired device gets supportLPRTip itself.
                    val tipMessage =
                        if (supportLPRTip.isNullOrEmpty()) {
                            context.getString(R.string.uum_license_plate_unlock_tip)
                        } else {
                            if (!isBindSamePaired) {
                                val name = state?.pairedHubDeviceName ?: state?.pairedHubDevice?.name()
                                context.getString(
                                    R.string.uum_license_plate_unlock_not_bind_same_paired_tip,
                                    name
                                )
                            } else {
                                state?.supportLPRTip
                            }
                        }
                    // tipMessage is worked out when the row is built, so the dialog shows the
                    // state from the last build.
                    it.tipListener { view ->
                        DialogUtils.showDialogWithTitle(
                            context = view.context,
                            title = context.getString(R.string.uum_license_plate_unlock),
                            tip = tipMessage,
                            confirm = context.getString(R.string.uum_close)
                        )
                    }
                }
            }.also {
                // The zone description shows only when license plates are a trigger. It is
                // editable under the same conditions as the switch, and its action text opens the
                // detection-zone screen through the callback.
                val showNewZoneView = state?.showNewZoneView ?: false
                val zoneDesc = context.getString(
                    if (showNewZoneView) {
                        R.string.uum_unlock_zone
                    } else {
                        R.string.uum_detection_zone
                    }
                )
                val action = context.getString(R.string.uum_edit)
                it.showDesc(hasLicensePlate).descEditable(editable)
                    .desc("$zoneDesc $action").actionDesc(action)
                    .descActionListener { callback?.onDetectionZoneClicked() }
            }.also { models.add(it) }
    }

    /**
     * A hub means a non-empty hubMac. Full opacity needs same-hub pairing, a hub and the device
     * online. Editing also needs edit privilege. Example: a paired, online device with a hub but
     * no privilege is drawn opaque but cannot be toggled.
     */
    private fun showNfc(models: MutableList<EpoxyModel<*>>, isOnline: Boolean) {
        val hubMac = state?.protectDevice?.hubMac
        val hasHub = hubMac.isNullOrEmpty().not()
        val hasEditPrivilege = hasEditPrivilege()
        val enableNfc = state?.enableNfc ?: false
        val bindSamePaired = state?.protectDevice?.bindSamePaired ?: false
        CredentialModel_().id_4("nfc")
            .withNotAlpha(bindSamePaired && hasHub && isOnline)
            .typeIconRes(R.drawable.ic_credential_nfc)
            .typeTextRes(R.string.uum_access_card)
            .editable(bindSamePaired && hasEditPrivilege && hasHub && isOnline)
            .checked(hasHub && enableNfc)
            .checkedChangeListener { checked ->
                callback?.onNfcChanged(
                    checked
                )
            }.also {
                // Without a hub or same-hub pairing, a warning icon opens a dialog telling the
                // user to connect the hub.
                if (!hasHub || !bindSamePaired) {
                    it.tipRes(R.drawable.icon_light_blue_warn).tipListener { view ->
                        DialogUtils.showDialogWithTitle(
                            view.context,
                            title = view.context.getString(R.string.uum_access_card),
                            tip = view.context.getString(R.string.uum_nfc_card_connect_hub_tip),
                            confirm = view.context.getString(R.string.uum_close),
                        )
                    }
                }
            }.also { models.add(it) }
    }

    /**
     * Adds a 16dp spacer. Callers pass different ids ("showGeneral", "bottom space") so the two
     * spacers stay apart in Epoxy's model diffing.
     */
    private fun showSpace(id: String) {
        SpaceModel_()
            .id_4(id)
            .height(getDp(16))
            .addTo(this)
    }

    /**
     * A missing state, device or flag counts as offline.
     */
    fun isOnline(): Boolean {
        return state?.protectDevice?.isOnline ?: false
    }

    /**
     * A missing state or flag counts as having no edit privilege.
     */
    fun hasEditPrivilege(): Boolean {
        return state?.hasEditPrivilege ?: false
    }

    /**
     * Offline devices get no recordings section.
     */
    private fun showVideoRecording() {
        if (!isOnline()) {
            return
        }
        TitleDefaultBgModel_()
            .id("video recording title")
            .title(context.getString(R.string.uum_recordings))
            .addTo(this)
        val models = mutableListOf<EpoxyModel<*>>()
        // This always equals isOnline(), and is true here because offline devices returned above.
        val online = (state?.protectDevice?.isOnline ?: false)
        models.add(
            getCredentialModel(
                R.string.uum_record_video_upon_door_unlock,
                if (uniFiScopesValidator.supportNewCameraCaptureEnable()) "capture_enable" else "capture",
                defaultValueTip = DEFAULT_CAPTURE_VALUE,
                editAble = hasEditPrivilege() && online,
                enable = online,
            )
        )
        val clickableStr = context.getString(R.string.uum_camera_recording_desc_info_clickable_text)
        // The clickable text is appended to the description, followed by a period, so the text
        // passed to clickableText appears inside descInfo. Tapping it calls onGotoProtect.
        val descInfo =
            context.getString(R.string.uum_camera_recording_desc_info) + " $clickableStr."
        DescInfoModel_()
            .id("desc info").descInfo(descInfo).clickableText(clickableStr)
            .iconRes(R.drawable.icon_camera_view_protect_gray)
            .onTextSpanClicked {
                callback?.onGotoProtect()
            }.also { models.add(it) }
        addModelsAutoBgDivider(models)
    }

    /**
     * Reader variant of the access-methods section. The title is added even when no rows follow,
     * and it gets a warning icon when the reader device has a template. Rows come from the
     * subclass hook, then LPR when showLprView is true.
     */
    private fun showReaderAccessMethods() {
        if (!isOnline()) {
            return
        }
        TitleDefaultBgModel_()
            .id("access methods title")
            .also { title ->
                state?.asReaderDevice?.let { it ->
                    if (it.hasTemplate()) {
                        title.titleDescRes(R.drawable.icon_light_blue_warn)
                            .titleDescListener {
                                callback?.onAccessMethodsTitleDescClicked()
                            }
                    }
                }
            }
            .title(context.getString(R.string.uum_device_access_methods)).addTo(this)
        val models = mutableListOf<EpoxyModel<*>>();
        val isOnline = isOnline()
        showReaderAccessMethods(models, isOnline)
        if (state?.showLprView == true) {
            showLpr(models, isOnline)
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * Hook where subclasses add reader credential rows to `models`; by default it adds none.
     */
    open fun showReaderAccessMethods(
        models: MutableList<EpoxyModel<*>>,
        isOnline: Boolean
    ) {

    }

    /**
     * Adds nothing unless there is state, the caller layout flag is set, asCallReceiveDevice
     * exists, the device is online and accessDeviceCaller exists.
     */
    private fun showCallerView() {
        val s = state ?: return
        if (!s.showCallerReceiveLayout) {
            return
        }
        val asCallReceiveDevice = s.asCallReceiveDevice ?: return
        if (!isOnline()) {
            return
        }
        val hubPassDevice = s.connectedHubDevice
        // The name comes from the "alias" device config and falls back to DeviceHelper's alias
        // when that is null or blank.
        var deviceName = getDeviceConfig("alias")?.value
        if (deviceName.isNullOrBlank()) {
            deviceName = DeviceHelper.getDeviceAliasName(context, asCallReceiveDevice)
        }

        // With no connected hub this is false, so clicks go to the normal caller manager.
        val hasNoSet = hubPassDevice?.isHubGateNoSetUp() ?: false
        val supportDirect = asCallReceiveDevice.isSupportDirectoryDirect()
                && uniFiScopesValidator.isSupportTouchPassSearch()
        val hasTemplate = asCallReceiveDevice.hasTemplate()
        // Editing needs the edit scope, a non-read-only app, no template, and isKuaNotUIDUser not
        // being true; a null isKuaNotUIDUser is allowed.
        val canEdit = uniFiScopesValidator.canEditAccessDevice()
                && !uniFiScopesValidator.isAccessAppReadOnly()
                && state?.isKuaNotUIDUser != true
                && !hasTemplate
        // This is checked before any model is added, so a missing caller never leaves a title with
        // no rows under it.
        val deviceCaller = s.accessDeviceCaller ?: return
        TitleDefaultBgModel_()
            .id("caller methods")
            .also {
                if (hasTemplate) {
                    it.titleDescRes(R.drawable.icon_light_blue_warn)
                        .titleDescListener {
                            readerCallback?.onCallerManagerTitleDescClicked()
                        }
                }
            }
            .title(context.getString(R.string.access_manage_caller_and_receivers))
            .addTo(this)

        DeviceCallerModel_()
            .id_4("caller")
            .canEdit(canEdit)
            .deviceName(deviceName)
            .device(asCallReceiveDevice)
            .supportDirectoryDirect(supportDirect)
            .hasNoSet(hasNoSet)
            .deviceCaller(deviceCaller)
            .clickListener {
                // When the hub gate is not set up, the click goes to the setup handler with the
                // hub device. Otherwise the listener's argument is forwarded as the count,
                // together with the directory and edit flags.
                if (hasNoSet) {
                    readerCallback?.onCallerManagerNoSetUpClicked(hubPassDevice)
                } else {
                    readerCallback?.onCallerManagerClicked(supportDirect, it, canEdit)
                }
            }.addTo(this)
    }

    /**
     * The unpair row is drawn at half alpha without edit privilege but stays clickable. Its dialog
     * names the device and its first location ("" if it has none). Only confirming calls
     * onUnpairedClicked. With no protect device, the click does nothing.
     */
    private fun showManage() {
        val models = mutableListOf<EpoxyModel<*>>()
        TitleDefaultBgModel_()
            .id("manage title")
            .title(context.getString(R.string.uum_manage))
            .addTo(this)
        InfoManageModel_()
            .id("unpair")
            .title(context.getString(R.string.uum_unpair))
            .halfAlpha(!hasEditPrivilege())
            .clickListener { view ->
                state?.protectDevice?.let { device ->
                    val name = device.name
                    val siteName = device.location?.firstOrNull()?.name ?: ""
                    DialogUtils.showDialogWithTitleV2(
                        context = view.context,
                        title = context.getString(R.string.uum_unpair_title, name),
                        tip = context.getString(R.string.uum_unpair_tip, name, siteName),
                        bgColor = R.color.uum_action_delete,
                        confirm = context.getString(R.string.uum_unpair),
                        confirmAction = {
                            callback?.onUnpairedClicked()
                        }
                    )
                }
            }.also { models.add(it) }

        addModelsAutoBgDivider(models)
    }

    /**
     * Unpacks the select config's key, values and args into the host callback.
     */
    override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
        callback?.gotoSelectCheck(
            commonSelectConfigArg.commonSelectConfig.configKey,
            commonSelectConfigArg.commonSelectConfig.configValues,
            commonSelectConfigArg.commonSelectConfig.args
        )
    }
    /**
     * Forwards the changed key and value to the host without touching `state`; the screen changes
     * only after the host updates the state and rebuilds.
     */
    override fun refreshDifConfig(key: String, value: String) {
        callback?.refreshDifConfig(key, value)
    }

    /**
     * Ignores the extension flag and port id, so extension lookups get the same result as a plain
     * key lookup.
     */
    override fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        return getDeviceConfig(key)
    }

    /**
     * Searches difConfigs together with the reader device's configs. It falls back to the protect
     * device's configs when the reader or its config list is null.
     */
    protected fun getDeviceConfig(key: String): DeviceConfig? {
        return DeviceHelper.getDeviceConfig(
            state?.difConfigs,
            state?.asReaderDevice?.configs ?: state?.protectDevice?.configs,
            key
        )
    }

    /**
     * Hook for subclasses to add greeting rows; here it adds nothing.
     */
    open fun showGreetView() {

    }

    /**
     * Implemented by the host screen. Every method here is a request for an action; the
     * controller's own state is never changed by these events.
     */
    interface Callback {
        fun gotoSelectCheck(key: String, configValues: List<String>, args: SelectCheckArg)
        fun refreshDifConfig(key: String, value: String)
        fun onGotoProtect()
        fun onDetectionZoneClicked()
        fun onNfcChanged(check: Boolean)
        fun onPlateUnlockChanged(check: Boolean)
        fun onUnpairedClicked()
        fun onDeviceReNameClicked(aliasName: String)
        fun onAccessMethodsTitleDescClicked()
    }

    /**
     * In this class only the caller-section methods are called; the others are not called here.
     */
    interface ReaderCallback {
        fun onMultiConfigChanged(changedConfigs: List<DeviceConfig>)
        fun onSingleConfigChanged(tag: String, key: String, value: String)
        fun onCallerManagerTitleDescClicked()
        fun onMobileUnlockSettingClick(hasEditPrivilege: Boolean)
        /**
         * `count` receives whatever argument the caller row's click listener passes.
         */
        fun onCallerManagerClicked(isSupportDirectoryDirect: Boolean, count: Int, canEdit: Boolean)
        fun onCallerManagerNoSetUpClicked(device: Device?)
        fun onGreetEnableClicked(check: Boolean, isIn: Boolean)
        fun onGreetMessageCheckItemClicked(selectIndex: Int, isIn: Boolean)
        fun onGreetSalutationCheckItemClicked(selectIndex: Int)
        fun onFaceUnlockCheckItemClicked(
            selectIndex: Int,
            supportFaceSensitivity: Boolean
        )

        fun onPinCheckItemClicked(selectIndex: Int)
        fun onTwoStepAuthClicked()
        fun onFaceUnlockClicked(check: Boolean)
    }

}
