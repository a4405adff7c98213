/*
 * Builds the Epoxy models for a reader device's detail screen and turns user edits on those rows
 * into device config writes. buildDeviceContentModels is the entry point. It adds sections in a
 * fixed order, and each section reads current values through getDeviceConfig, the shared state,
 * daState and the feature checks on uniFiScopesValidator. Row listeners send changes out through
 * deviceCallback, either as one key (onSingleConfigChanged) or as a batch of DeviceConfig entries
 * (onMultiConfigChanged); navigation clicks go through readerCallback and webViewCallback. daState
 * should be assigned before a build, because most sections return early or fall back when it is
 * null. Several members are open so subclasses can add display, extra setting, aspect ratio or
 * doorbell rows and change the direction picker tag.
 */
package com.ui.access.ui.device.details.common.reader

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsViewState
import com.ui.access.ui.device.details.da.DisplayTimeoutType
import com.ui.access.ui.device.details.model.AutoDisplayModel_
import com.ui.access.ui.device.details.model.DeviceCallerModel_
import com.ui.access.ui.device.details.model.RecordingInProtectModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.isNumeric
import com.privovio.basebusiness.ui.model.CredentialModel
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.CredentialPinCodeModel_
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SeekInfoModel
import com.privovio.basebusiness.ui.model.SeekInfoModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.models.DoorMethod
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.device.Config
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Extends DeviceManagerController with the reader-specific sections. The parent supplies
 * getDeviceConfig, state, hasEditPrivilege, the callbacks and the online/action sections that this
 * class calls.
 */
open class ReaderManagerController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator
) : DeviceManagerController(context, uniFiScopesValidator) {

    companion object {
        /**
         * Seconds used for pre and post unlock recording when the stored config is missing or
         * cannot be parsed as a number. The default of 5 becomes seek progress 4.
         */
        private const val UNLOCK_RECORDING_DURATION_DEFAULT = 5

        /**
         * The seek bars run from 0 to MAX - MIN = 9, and every reading adds MIN back. Progress 0
         * therefore means 1 second and progress 9 means 10 seconds.
         */
        private const val UNLOCK_RECORDING_DURATION_MAX = 10
        private const val UNLOCK_RECORDING_DURATION_MIN = 1
    }

    /**
     * Holds the reader-specific view state for the screen: the caller layout, the access device,
     * visible access methods, recording UX flags and the port. Sections that read it skip
     * themselves or use defaults while it is null.
     */
    var daState: DaDetailsViewState? = null

    /**
     * Created on first use, so isNotOrgSiteAdmin is read from state only once. A later change to
     * state does not reach this helper.
     */
    private val tipHelper by lazy {
        TipModelHelper(context, uniFiScopesValidator, state?.isNotOrgSiteAdmin ?: false)
    }

    /**
     * Pattern string passed to choiceFormat together with a second count. It renders both the
     * initial info text and the live text while the user drags the recording duration bars.
     */
    private val formatSec by lazy {
        context.getString(R.string.uum_sec_count)
    }

    /**
     * A LinkedHashMap keeps insertion order, so "in" has index 0 and "out" has index 1.
     * showEntryMethodDialog depends on keys and values staying aligned by index when it builds the
     * option list.
     */
    private val directionMap = LinkedHashMap<String, String>().apply {
        put("in", context.getString(R.string.uum_enter))
        put("out", context.getString(R.string.uum_exit))
    }

    /**
     * Navigation hooks that the screen host implements. This controller only raises these events
     * and never handles them itself.
     */
    interface ReaderCallback {
        fun onCallerManagerClicked(isSupportDirectoryDirect: Boolean, count: Int, canEdit: Boolean)
        fun onCallerManagerNoSetUpClicked(device: Device?)
        fun onCallerManagerTitleDescClicked()
        fun onAccessMethodsTitleDescClicked()
        fun onTwoStepAuthClicked()
        fun onProtectRecordingClicked(isConsoleInstallProtect: Boolean)
    }

    /**
     * Every click that goes through this callback becomes a no-op while it is null.
     */
    var readerCallback: ReaderCallback? = null

    /**
     * Passed as the select tag to gotoSelectCheck when the direction picker opens. A subclass can
     * override it so its own picker result can be told apart.
     */
    open val entryMethodTag: String
        get() = "door_entry_method"

    /**
     * Intercom types and G3 Pro types always qualify. Pro and G2 Pro types depend on firmware,
     * checked through uniFiScopesValidator, and every other type returns false. This gates the pre
     * and post unlock duration rows in the older recording UX.
     */
    private fun canShowRecordExtra(device: Device): Boolean {
        if (DeviceHelper.isIntercomType(device.deviceType)) {
            return true
        }
        return when {
            DeviceHelper.isG3ProType(device.deviceType) -> {
                true
            }

            DeviceHelper.isProType(device.deviceType) -> {
                uniFiScopesValidator.isProSupportRecordExtra(device.firmware)
            }

            DeviceHelper.isG2ProType(device.deviceType) -> {
                uniFiScopesValidator.isG2ProSupportRecordExtra(device.firmware)
            }

            else -> {
                false
            }
        }
    }

    /**
     * Uses the same type ladder as canShowRecordExtra but with the ToF firmware checks. It decides
     * whether the motion detection switch is added to the recording section.
     */
    private fun canShowToF(device: Device): Boolean {
        if (DeviceHelper.isIntercomType(device.deviceType)) {
            return true
        }
        return when {
            DeviceHelper.isG3ProType(device.deviceType) -> {
                true
            }

            DeviceHelper.isProType(device.deviceType) -> {
                uniFiScopesValidator.isProSupportToF(device.firmware)
            }

            DeviceHelper.isG2ProType(device.deviceType) -> {
                uniFiScopesValidator.isG2ProSupportToF(device.firmware)
            }

            else -> {
                false
            }
        }
    }

    /**
     * Epoxy shows models in the order they are added, so this sequence is the on-screen order.
     * Offline devices get only the general rows, the action section and the bottom space.
     */
    override fun buildDeviceContentModels(device: Device) {
        showTip()
        showGeneral(device)
        if (isOnline()) {
            // Computed once because it decides three things: whether access methods show as a tip
            // or as full rows, whether the recording section is shown, and whether greetings are
            // shown.
            val connectNotHub = isConnectNotHub()
            showCallerView()
            // Devices for which isConnectNotHub holds only get an informational tip here. They get
            // no two-step auth row and no greeting section.
            if (connectNotHub) {
                showAccessMethodsViewTip()
            } else {
                showAccessMethodsView(device = device)
                showTwoStepAuth(device)
            }
            showDisplayView(device)
            showVideoRecording(device, connectNotHub)
            // Greetings need both a device that reports greeting support and a device that is not
            // in the not-hub case; showGreetView applies further checks of its own.
            if (connectNotHub.not() && device.isSupportGreetings()) {
                showGreetView(device)
            }
            showExtraSetting(device)
        }
        showAction()

        // Fixed 16 dp gap so the last card does not touch the bottom of the list.
        SpaceModel_()
            .id_4("bottom space")
            .height(16.dp)
            .addTo(this)
    }

    /**
     * Empty hook. Subclasses add extra rows here, and they appear after the greeting section.
     */
    open fun showExtraSetting(device: Device) {
    }

    /**
     * Empty hook for display rows, placed between the access and recording sections. Subclasses
     * usually fill it with getDisplayBrightnessModel, getDisplayOffModel and similar builders.
     */
    open fun showDisplayView(device: Device) {
    }

    /**
     * Picks one of three layouts from daState.readerVideoRecordUxInfo. A protect card is used when
     * recording is managed elsewhere or no disk exists; otherwise the V2 record switch with its
     * two durations is used, or else the older motion detection set. Nothing is added when the UX
     * info is missing or showVideoRecording is false.
     */
    open fun showVideoRecording(device: Device, isConnectNotHub: Boolean) {
        val uxInfo = daState?.readerVideoRecordUxInfo ?: return
        if (!uxInfo.showVideoRecording) return

        val models = mutableListOf<EpoxyModel<*>>()

        val showVideoManageInProtect = uxInfo.showVideoManageInProtect
        // In the not-hub case, recording is shown only when it is managed in protect; otherwise
        // the whole section is left out.
        if (isConnectNotHub && !showVideoManageInProtect) return
        val showRecordV2Ux = uxInfo.showRecordV2Ux
        val hasHddExist = uxInfo.hasHddExist

        // A missing disk also leads to the protect card, with noHardDrive set. needUpdate is the
        // inverse of readerSupportRecordInProtect.
        if (showVideoManageInProtect || hasHddExist.not()) {
            val consoleInstallProtect = uxInfo.isConsoleInstallProtect
            RecordingInProtectModel_()
                .id("video recording protect")
                .hasProtectApplication(consoleInstallProtect)
                .needUpdate(!uxInfo.readerSupportRecordInProtect)
                .manageInProtect(showVideoManageInProtect)
                .noHardDrive(hasHddExist.not())
                .deviceIsG1Pro(uxInfo.isG1Pro)
                .clickListener {
                    readerCallback?.onProtectRecordingClicked(consoleInstallProtect)
                }
                .webViewClickListener { url ->
                    webViewCallback?.onWebViewClicked(url, context.getString(R.string.uum_help_center))
                }
                .also { models.add(it) }
        } else {
            // V2 layout: the duration bars follow only when recording is on. For example, with
            // capture_enable "no" only the switch row is added.
            if (showRecordV2Ux) {
                val recordVideosCheck = isRecordVideosCheck()
                models.add(getRecordVideosForUnlockModel(device, recordVideosCheck))
                if (recordVideosCheck) {
                    models.add(getPreUnlockRecordingDurationModel(showRecordV2Ux = true))
                    models.add(getPostUnlockRecordingDurationModel(true))
                }

            } else {

                // Built even when ToF is not supported, because its checked state still controls
                // the sensitivity row and whether the pre-unlock bar can be edited.
                val motionDetectionModel: CredentialModel = getMotionDetectionModel(device)
                if (canShowToF(device)) {
                    models.add(motionDetectionModel)
                }
                if (motionDetectionModel.checked) {
                    models.add(getDetectionSensitivityModel())
                }
                // The duration bars need both the capture feature on the validator and device
                // support from canShowRecordExtra.
                if (uniFiScopesValidator.captureEnable) {
                    if (canShowRecordExtra(device)) {
                        models.add(getPreUnlockRecordingDurationModel(motionDetectionModel.checked))
                        models.add(getPostUnlockRecordingDurationModel())
                    }
                }
                getAspectRatioModel(device)?.let { models.add(it) }
            }
        }


        // The title is added only when at least one row exists, so an empty section leaves no
        // stray header.
        if (models.isNotEmpty()) {
            TitleDefaultBgModel_()
                .id("video recording")
                .title(context.getString(R.string.access_device_video_recording))
                .addTo(this)
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * The order of rows is fixed by this chain of checks, not by the order of
     * visibleAccessMethods. Each builder may return null for unsupported devices. The NFC builder
     * and the mobile builder never return null, although the mobile list can be empty.
     */
    open fun showAccessMethodsView(device: Device) {
        val models = mutableListOf<EpoxyModel<*>>()

        // Falls back to every DoorMethod when daState or its list is null.
        var visibleAccessMethods: Collection<DoorMethod> = daState?.visibleAccessMethods ?: DoorMethod.entries

        // QR code is removed for devices without QR support. When it was the only visible method,
        // the empty branch below shows the no-method tip.
        visibleAccessMethods.filterNot {
            device.supportQrCode().not() && it == DoorMethod.QR_CODE
        }.also {
            visibleAccessMethods = it
        }
        if (visibleAccessMethods.contains(DoorMethod.TOUCH_PASS)) {
            getApplePassModel(device)?.let { models.add(it) }
        }

        if (visibleAccessMethods.contains(DoorMethod.NFC)) {
            models.add(getNfcModel(device))
        }

        if (visibleAccessMethods.contains(DoorMethod.MOBILE_BUTTON)) {
            getMobileAccessMethods(device).also {
                models.addAll(it)
            }
        }
        if (visibleAccessMethods.contains(DoorMethod.WAVE)) {
            getHandWaveModel(device)?.let { models.add(it) }

        }
        if (visibleAccessMethods.contains(DoorMethod.FACE)) {
            getFaceUnlockModel(device)?.let { models.add(it) }
        }

        if (visibleAccessMethods.contains(DoorMethod.PIN_CODE)) {
            getPinCodeModel(device)?.let { models.add(it) }
        }

        if (visibleAccessMethods.contains(DoorMethod.QR_CODE)) {
            getQRCodeModel(device)?.let { models.add(it) }
        }
        if (visibleAccessMethods.contains(DoorMethod.FINGERPRINT)) {
            getFingerprintModel(device)?.let { models.add(it) }
        }

        // For template-managed devices a warning icon is added to the title. Its click goes to
        // onAccessMethodsTitleDescClicked.
        val hitTemplate = device.hasTemplate()

        val title = context.getString(R.string.uum_device_access_methods);
        TitleDefaultBgModel_()
            .id("access methods")
            .apply {
                if (hitTemplate) {
                    titleDescRes(R.drawable.icon_light_blue_warn)
                    titleDescListener {
                        readerCallback?.onAccessMethodsTitleDescClicked()
                    }
                }
            }
            .title(title)
            .addTo(this)
        // The check is on visible methods, not on built rows. When methods are visible but every
        // builder returns null, the title is shown with no rows under it.
        if (visibleAccessMethods.isEmpty()) {
            showNoAccessMethodTip()
        } else {
            addModelsAutoBgDivider(models)
        }
    }

    /**
     * Shows the caller and receiver card only when daState asks for it and an accessDeviceCaller
     * exists. The title is added after both checks, so the title and the card always appear
     * together.
     */
    fun showCallerView() {
        if (daState?.showCallerReceiveLayout != true) return
        val device = state?.device
        val accessDevice = daState?.accessDevice
        // The alias config is preferred, and state.aliasName is used when the alias is null or
        // blank.
        var deviceName = getDeviceConfig("alias")?.value
        val hasNoSet = accessDevice?.isHubGateNoSetUp() == true
        val supportDirectoryDirect = device?.isSupportDirectoryDirect() == true &&
                uniFiScopesValidator.isSupportTouchPassSearch()
        val hasTemplate = device?.hasTemplate() == true
        if (deviceName.isNullOrBlank()) {
            deviceName = state?.aliasName
        }
        // Editing needs the validator's edit right, a non read-only app, a user other than the
        // isKuaNotUIDUser case, and a device without a template.
        val canEdit = uniFiScopesValidator.canEditAccessDevice() &&
                !uniFiScopesValidator.isAccessAppReadOnly &&
                state?.isKuaNotUIDUser != true &&
                hasTemplate.not()
        val accessDeviceCaller = daState?.accessDeviceCaller ?: return

        TitleDefaultBgModel_()
            .id("caller methods")
            .apply {
                if (hasTemplate) {
                    titleDescRes(R.drawable.icon_light_blue_warn)
                    titleDescListener {
                        readerCallback?.onCallerManagerTitleDescClicked()
                    }
                }
            }
            .title(context.getString(R.string.access_manage_caller_and_receivers))
            .addTo(this)

        // The click goes to the setup flow when the access device reports isHubGateNoSetUp.
        // Otherwise it passes the directory-direct flag, the count reported by the card and the
        // edit flag.
        DeviceCallerModel_()
            .id_4("caller")
            .canEdit(canEdit)
            .deviceName(deviceName)
            .device(device)
            .supportDirectoryDirect(supportDirectoryDirect)
            .hasNoSet(hasNoSet)
            .deviceCaller(accessDeviceCaller)
            .clickListener { count ->
                if (hasNoSet) {
                    readerCallback?.onCallerManagerNoSetUpClicked(accessDevice)
                } else {
                    readerCallback?.onCallerManagerClicked(supportDirectoryDirect, count, canEdit)
                }
            }
            .addTo(this)
    }

    /**
     * Both the reader and its access device must support 2FA, and auth data must exist; otherwise
     * nothing is added, not even the spacer.
     */
    private fun showTwoStepAuth(device: Device) {
        if (device.isSupport2Fa().not()) return
        val accessDevice = daState?.accessDevice ?: return
        if (accessDevice.isSupport2Fa().not()) return
        val accessDeviceAuth = daState?.accessDeviceAuth ?: return

        // Enabled with SECOND_PERSON shows the approver text. Enabled with any other type shows
        // the two-methods text, and disabled shows the disabled label.
        val info = if (accessDeviceAuth.enable == true) {
            if (accessDeviceAuth.authTypeEnum == AuthType.SECOND_PERSON) {
                context.getString(R.string.uum_require_approver)
            } else {
                context.getString(R.string.uum_require_two_methods)
            }
        } else {
            context.getString(R.string.uum_disabled)
        }

        SpaceModel_()
            .id_4("two step auth space")
            .height(16.dp)
            .addTo(this)

        // With two-methods auth turned on, the error depends only on the access method count,
        // where a null count counts as 0. In all other cases it follows hasRequires. For example,
        // enabled TWO_METHODS with a count of 1 shows the error.
        val showError = if (accessDeviceAuth.enable == true && accessDeviceAuth.authTypeEnum == AuthType.TWO_METHODS) {
            (state?.accessMethodCount ?: 0) < 2
        } else {
            accessDeviceAuth.hasRequires
        }

        val authModel = InfoRoundModel_()
            .id("two step auth")
            .title(context.getString(R.string.uum_two_step_authentication))
            .info(info)
            .showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .clickListener {
                if (hasEditPrivilege) {
                    readerCallback?.onTwoStepAuthClicked()
                }
            }
        // The single row is wrapped in a list so it gets the same rounded card background as
        // multi-row sections.
        addModelsAutoBgDivider(listOf(authModel))

        if (showError) {
            // The first matching case wins. A too-small method count under TWO_METHODS comes
            // first. After it come user requirements, then role support on the validator, and
            // finally a group-based tip.
            val tipRes = when {
                (state?.accessMethodCount ?: 0) < 2 && accessDeviceAuth.authTypeEnum == AuthType.TWO_METHODS ->
                    R.string.uum_require_two_methods_tip

                accessDeviceAuth.hasUserRequires() -> R.string.uum_require_two_methods_request_two_user_tip
                uniFiScopesValidator.supportFabricRoles() -> R.string.uum_require_two_methods_request_two_role_tip
                else -> R.string.uum_require_two_methods_request_two_group_tip
            }
            TitleNoPaddingModel_()
                .id("auth error tip")
                .titleRes(tipRes)
                .titleColor(R.color.ui_red_6)
                .paddingTop(8.dp)
                .addTo(this)
        }
    }

    /**
     * Needs device-level settings support and is skipped for Lite types. The switch is always
     * added; the message and salutation rows appear only while greeting is on.
     */
    private fun showGreetView(device: Device) {
        if (isSupportDeviceLevelSetting().not() || DeviceHelper.isLiteType(device.deviceType)) return

        val models = mutableListOf<EpoxyModel<*>>()
        // The direction picks the set of messages. An entry reader offers hi, hello and welcome,
        // and an exit reader offers bye and see_you.
        val isEnter = getDeviceConfig("door_entry_method")?.value == "in"
        val greetEnable = getDeviceConfig("show_entry_greet")?.value == "yes"

        CredentialModel_()
            .id_4("play sound")
            .typeTextRes(R.string.uum_ulp_setting_play_sound)
            .editable(hasEditPrivilege)
            .checked(greetEnable)
            .checkedChangeListener { checked ->
                deviceCallback?.onGreetEnableClicked(checked, isEnter)
            }
            .also { models.add(it) }

        if (greetEnable) {
            val greetingText = getDeviceConfig("greeting_text")?.value
            // The first value of each pair is the option index sent back on click. Any unknown or
            // missing greeting_text maps to index 0 and the none label.
            val message: Pair<Int, String> = if (isEnter) {
                when (greetingText) {
                    "hi" -> 1 to context.getString(R.string.uum_hi)
                    "hello" -> 2 to context.getString(R.string.uum_hello)
                    "welcome" -> 3 to context.getString(R.string.uum_welcome)
                    else -> 0 to context.getString(R.string.uum_none)
                }
            } else {
                when (greetingText) {
                    "bye" -> 1 to context.getString(R.string.uum_bye)
                    "see_you" -> 2 to context.getString(R.string.uum_see_you)
                    else -> 0 to context.getString(R.string.uum_none)
                }
            }

            InfoRoundModel_()
                .id("greeting message")
                .showArrow(hasEditPrivilege)
                .canEdit(hasEditPrivilege)
                .title(context.getString(R.string.uum_greeting_msg))
                .info(message.second)
                .clickListener {
                    if (hasEditPrivilege) {
                        deviceCallback?.onGreetMessageCheckItemClicked(message.first, isEnter)
                    }
                }
                .also { models.add(it) }

            // Maps the name style to an index from 1 to 3; anything else, including a missing
            // config, becomes 0 with the none label.
            val salutation: Pair<Int, String> = when (getDeviceConfig("greeting_broadcast_name")?.value) {
                "first_name_only" -> 1 to context.getString(R.string.uum_first_name_only)
                "last_name_only" -> 2 to context.getString(R.string.uum_last_name_only)
                "full_name" -> 3 to context.getString(R.string.uum_full_name)
                else -> 0 to context.getString(R.string.uum_none)
            }

            // The salutation row is offered only on Pro category and intercom types.
            if (DeviceHelper.isProCategoryType(device.deviceType) || DeviceHelper.isIntercomType(device.deviceType)) {
                InfoRoundModel_()
                    .id("greeting salutation")
                    .showArrow(hasEditPrivilege)
                    .canEdit(hasEditPrivilege)
                    .title(context.getString(R.string.uum_salutation))
                    .info(salutation.second)
                    .clickListener {
                        if (hasEditPrivilege) {
                            deviceCallback?.onGreetSalutationCheckItemClicked(salutation.first)
                        }
                    }
                    .also { models.add(it) }
            }
        }

        TitleDefaultBgModel_()
            .id("greeting view")
            .title(context.getString(R.string.uum_ulp_setting_greeting))
            .addTo(this)
        addModelsAutoBgDivider(models)
    }

    /**
     * A not-hub device can reboot only while it is online and the device reports not-hub reboot
     * support. Other devices can reboot while online or when a port is known, even offline. A null
     * daState means no reboot.
     */
    override fun isDeviceSupportReboot(): Boolean {
        val device = daState?.device ?: return false
        if (device.isConnectNotHub) {
            return isOnline() && device.isConnectNotHubSupportReboot
        }
        return isOnline() || daState?.devicePort != null
    }

    /**
     * Returns the access device with an empty config list, or null when daState or its
     * accessDevice is missing.
     */
    override fun getTerminalsModel(): Pair<Device, List<DeviceConfig>>? {
        val accessDevice = daState?.accessDevice ?: return null
        return Pair(accessDevice, emptyList())
    }

    /**
     * The tip text and link depend on adoptedByUcs. In the adopted case the link is built from the
     * org domain and titled with the subdomain, which falls back to an empty string. Otherwise the
     * link is built from uidAccessPortal and titled with the app name.
     */
    fun showNoAccessMethodTip() {
        val custom = TipModelHelper.TipType.Custom(
            true,
            R.string.uum_ucs_enable_access_method_tip,
            if (uniFiScopesValidator.adoptedByUcs) {
                context.getString(R.string.uum_setting_adopt_by_ucs_tip_settings_click)
            } else {
                context.getString(R.string.uum_remote_unlock_uid_app)
            },
            true
        )
        val drawable = ContextCompat.getDrawable(context, com.privovio.basebusiness.R.drawable.icon_light_bulb)
        addUumTip(tipHelper, custom, TipModelHelper.SpaceLayout.BOTTOM, drawable) {
            val (url, title) = if (uniFiScopesValidator.adoptedByUcs) {
                val subdomain = uniFiScopesValidator.orgManage?.subdomain ?: ""
                val link = "https://%s/orgsettings/identity-hub/access".format(uniFiScopesValidator.orgManage?.domain)
                link to subdomain
            } else {
                val appName = context.getString(R.string.uum_remote_unlock_uid_app)
                val link = "%s/services/detail/door_access".format(uniFiScopesValidator.uidAccessPortal)
                link to appName
            }
            webViewCallback?.onWebViewClicked(url, title)
        }
    }

    /**
     * Replaces the access method rows for not-hub devices with one informational tip under the
     * usual title.
     */
    fun showAccessMethodsViewTip() {
        val models = mutableListOf<EpoxyModel<*>>()
        UumTipModel_()
            .id_4("access methods tip")
            .tip(context.getString(R.string.uum_reader_connect_hub_tip))
            .tipColor(R.color.neutral8)
            .tipRes(ContextCompat.getDrawable(context, R.drawable.icon_connect_wan))
            .also { models.add(it) }
        val title = context.getString(R.string.uum_device_access_methods)
        TitleDefaultBgModel_()
            .id("access methods")
            .title(title)
            .addTo(this)
        addModelsAutoBgDivider(models)
    }

    /**
     * The title reads as status LED for Lite, Flex category and G3 fingerprint types, and as
     * brightness for all others. defaultValue is used when no brightness config exists.
     */
    fun getDisplayBrightnessModel(
        device: Device,
        defaultValue: Int = 0
    ): SeekInfoModel_ {
        val brightnessConfig = getDeviceConfig("brightness")
        val name = if (DeviceHelper.isLiteType(device.deviceType) ||
            DeviceHelper.isFlexCategoryType(device.deviceType) || DeviceHelper.isG3Fingerprint(device.deviceType)
        ) {
            context.getString(R.string.uum_access_status_led)
        } else {
            context.getString(R.string.access_device_settings_brightness)
        }
        // A brightness key in the device template makes the row read-only and dims its title. The
        // info icon is added only for G2 Pro and above or Pro types.
        val templateConfig: Config? =
            device.template?.configs?.firstOrNull { it.key == "brightness" }
        val isTemplate = templateConfig != null
        val g2FloorAndAbove = DeviceHelper.isG2ProAndAboveType(device.deviceType) ||
                DeviceHelper.isProType(device.deviceType)
        // The info text shows the raw stored string, while progress parses it through Float. For
        // example, "80.0" is shown as "80.0%" with progress 80. A non-numeric value throws when
        // toFloat parses it.
        return SeekInfoModel_()
            .id_3("Display Brightness")
            .title(name)
            .halfAlphaTitle(isTemplate)
            .info("${brightnessConfig?.value ?: defaultValue}%")
            .editEnable(hasEditPrivilege && isTemplate.not())
            .progress(brightnessConfig?.value?.toFloat()?.toInt() ?: defaultValue)
            .also {
                if (isTemplate && g2FloorAndAbove) {
                    it.tipRes(R.drawable.icon_light_blue_warn)
                    it.tipListener { view ->
                        DialogUtils.showDialogWithTitle(
                            view.context,
                            context.getString(R.string.access_device_settings_brightness),
                            context.getString(R.string.access_device_settings_auto_display_brightness_template_tip),
                            bgColor = R.color.transparent,
                            textColor = R.color.uum_action_action,
                            confirm = context.getString(R.string.uum_close),
                            gravity = Gravity.LEFT
                        )
                    }
                }
            }
            .callback(object : SeekInfoModel.SimpleCallback() {
                // The value is written only when the drag ends, as the integer progress string.
                override fun onStopTrackingTouch(progress: Int) {
                    deviceCallback?.onSingleConfigChanged(
                        "device_setting",
                        "brightness",
                        progress.toString()
                    )
                }
            })
    }

    /**
     * Returns null when DisplayTimeoutType cannot map this device and config. The listener writes
     * the chosen item's value back as screen_off_timeout.
     */
    fun getDisplayOffModel(device: Device): AutoDisplayModel_? {
        val displayTimeout = getDeviceConfig("screen_off_timeout")

        val item = DisplayTimeoutType.fetchDisplayTimeoutType(device, displayTimeout)

        return if (item == null) {
            null
        } else {
            AutoDisplayModel_()
                .id_3("display off timeout")
                .editable(hasEditPrivilege)
                .displayTimeoutType(item)
                .changeListener {
                    deviceCallback?.onSingleConfigChanged(
                        "device_setting",
                        "screen_off_timeout",
                        it.value
                    );
                }
        }
    }

    /**
     * Returns null without daState or when the device does not support the schedule display. The
     * switch writes "yes" or "no" to show_unlock_schedule.
     */
    fun getShowUnlockScheduleOnScreenModel(): EpoxyModel<*>? {
        val device = daState?.device ?: return null
        if (device.supportUnlockScheduleOnScreen().not()) return null
        val checked = getDeviceConfig("show_unlock_schedule")?.value == "yes"

        return CredentialV2Model_()
            .id("show unlock schedule on screen")
            .typeTextRes(R.string.uum_show_unlock_schedule_screen)
            .editable(hasEditPrivilege)
            .checked(checked)
            .typeIcon2Res(R.drawable.icon_light_blue_warn)
            .tipListener { view ->
                DialogUtils.showDialogWithTitle(
                    view.context,
                    context.getString(R.string.uum_show_unlock_schedule_screen),
                    context.getString(R.string.uum_show_unlock_schedule_screen_tip),
                    bgColor = R.color.transparent,
                    textColor = R.color.uum_action_action,
                    gravity = Gravity.START,
                    confirm = context.getString(R.string.uum_close)
                )
            }
            .checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "device_setting",
                    "show_unlock_schedule",
                    if (checked) "yes" else "no"
                )
            }
    }

    /**
     * Returns null when the access device is a Uel type, and also for any device outside the Lite
     * category. The hand wave switch is built only for Lite category devices.
     */
    fun getHandWaveModel(device: Device): CredentialModel_? {
        val isConnectUelDevice = DeviceHelper.isUelType(daState?.accessDevice?.deviceType)
        //note:连接星环NFC读卡器没有挥手
        if (isConnectUelDevice) return null

        if (DeviceHelper.isLiteCategoryType(device.deviceType)) {
            // Copied into a local so that the click lambdas read the privilege as it was when this
            // row was built.
            val hasEditPrivilege = hasEditPrivilege
            val editable = hasEditPrivilege && device.hasTemplate().not()
            val checked = getDeviceConfig("wave")?.value == "yes"
            // The sensitivity line is offered on Lite category devices that are not Lite type and
            // that report wave sensitivity support; it is visible only while wave is checked.
            val showWaveSensitivity = DeviceHelper.isLiteType(device.deviceType).not() &&
                    device.supportWaveSensitivity()
            return CredentialModel_()
                .id_4("wave")
                .typeIconRes(R.drawable.ic_credential_hand_wave)
                .typeTextRes(R.string.uum_credential_wave)
                .editable(editable)
                .checked(checked)
                .also {
                    if (showWaveSensitivity) {
                        // A missing ps_sensitivity counts as "0". "0" is shown as high and any
                        // other value as low, and the raw value is passed back on click.
                        val value = getDeviceConfig("ps_sensitivity")?.value ?: "0"
                        val level = value.let { v ->
                            if (v == "0") {
                                context.getString(R.string.uum_high)
                            } else {
                                context.getString(R.string.uum_low)
                            }
                        }
                        it.descEditable(editable)
                        it.showDesc(checked)
                        it.desc(
                            context.getString(
                                R.string.uum_access_device_setting_hand_wave_sensitivity,
                                level
                            )
                        )
                        it.actionDesc(level)
                        it.descActionListener {
                            if (hasEditPrivilege) {
                                deviceCallback?.onHandWaveSensitivityClicked(value)
                            }
                        }
                    }
                }
                .checkedChangeListener { checked ->
                    val configChangedList = mutableListOf<DeviceConfig>()
                    // Wave and NFC are written as opposites in one batch: turning wave on sets nfc
                    // to "no", and turning it off sets nfc to "yes". getNfcModel writes the mirror
                    // pair for Lite category devices.
                    DeviceConfig(
                        "wave",
                        if (checked) "yes" else "no",
                        "open_door_mode",
                        device_id = device.uniqueId
                    ).also { configChangedList.add(it) }
                    DeviceConfig(
                        "nfc",
                        if (checked.not()) "yes" else "no",
                        "open_door_mode",
                        device_id = device.uniqueId
                    ).also { configChangedList.add(it) }
                    deviceCallback?.onMultiConfigChanged(configChangedList)
                }
        }
        return null
    }

    /**
     * A missing capture_enable config counts as on, so a device that has never stored the key
     * shows recording as enabled.
     */
    private fun isRecordVideosCheck(): Boolean {
        val config = getDeviceConfig("capture_enable")
        return config == null || config.value == "yes"
    }

    /**
     * The switch writes only capture_enable. The duration bars appear or disappear on the next
     * build from the stored value.
     */
    private fun getRecordVideosForUnlockModel(device: Device, isRecordVideosCheck: Boolean): CredentialModel_ {
        return CredentialModel_()
            .id_4("record videos for unlock")
            .typeTextRes(R.string.uum_record_videos_for_unlock)
            .editable(hasEditPrivilege)
            .checked(isRecordVideosCheck)
            .checkedChangeListener { checked ->
                val config = DeviceConfig("capture_enable", if (checked) "yes" else "no", "device_setting", device_id = device.uniqueId)
                deviceCallback?.onMultiConfigChanged(listOf(config))
            }
    }

    /**
     * A missing capture_tof_enable also counts as checked. The info icon opens an explanation
     * dialog.
     */
    fun getMotionDetectionModel(device: Device): CredentialModel_ {
        return getDeviceConfig("capture_tof_enable")
            .let { it == null || it.value == "yes" }
            .let { checked ->
                CredentialModel_()
                    .id_4("motion detection")
                    .typeTextRes(R.string.access_device_motion_detection)
                    .editable(hasEditPrivilege)
                    .checked(checked)
                    .tipRes(R.drawable.icon_light_blue_warn)
                    .tipListener { view ->
                        DialogUtils.showDialogWithTitle(
                            view.context,
                            context.getString(R.string.access_device_motion_detection),
                            context.getString(R.string.access_device_motion_detection_tips),
                            bgColor = R.color.transparent,
                            textColor = R.color.uum_action_action,
                            confirm = context.getString(R.string.uum_close),
                            gravity = Gravity.LEFT
                        )
                    }
                    .checkedChangeListener { checked ->
                        mutableListOf<DeviceConfig>().apply {
                            DeviceConfig(
                                "capture_tof_enable",
                                if (checked) "yes" else "no",
                                "device_setting",
                                device_id = device.uniqueId
                            ).also {
                                add(it)
                            }
                            // Turning motion detection on resets pre-unlock recording to 5
                            // seconds, and turning it off writes "0"; both go out in one batch
                            // with the switch value.
                            DeviceConfig(
                                "capture_record_extra_before",
                                if (checked) "5" else "0",
                                "device_setting",
                                device_id = device.uniqueId
                            ).also {
                                add(it)
                            }
                        }.also { deviceCallback?.onMultiConfigChanged(it) }
                    }
            }
    }

    fun getDetectionSensitivityModel(): SeekInfoModel_ {
        val dist = getDeviceConfig("tof_distance")?.value
            ?.toFloat() ?: 0f

        // distance = progress * 18 + 200
        val progress = (dist - 200f) / 18

        // Worked example: a tof_distance of 380 gives progress (380 - 200) / 18 = 10. A missing
        // value gives 0 and thus progress -11 after truncation. A non-numeric value throws when
        // toFloat parses it.
        return SeekInfoModel_()
            .id_3("distance")
            .title(context.getString(R.string.access_device_settings_tof_distance))
            .info("")
            .progress(progress.toInt())
            .editEnable(hasEditPrivilege)
            .showDistance(true)
            .callback(object : SeekInfoModel.SimpleCallback() {
                override fun onStopTrackingTouch(progress: Int) {
                    val df = DecimalFormat("0")
                    // Applies the inverse mapping. Progress 10 gives 10 * 18 + 200 = 380,
                    // formatted without decimals as "380".
                    val distStr = df.format(progress * 18 + 200)
                    deviceCallback?.onSingleConfigChanged(
                        "device_setting",
                        "tof_distance",
                        distStr
                    )
                }
            })
    }

    /**
     * Reads capture_record_extra_before, parses it as a float and rounds it, so "2.6" becomes 3.
     * The default is used when the value is missing or unparsable.
     */
    private fun getPreUnlockRecordingDurationModel(isMotionDetectionCheck: Boolean = true, showRecordV2Ux: Boolean = false): SeekInfoModel_ {
        val unlockRecord = getDeviceConfig("capture_record_extra_before")?.value?.toFloatOrNull()?.roundToInt()
            ?: UNLOCK_RECORDING_DURATION_DEFAULT

        // Progress is seconds minus MIN. Stored 3 gives progress 2. A stored "0", as written when
        // motion detection is turned off, gives -1.
        val progress = unlockRecord - 1

        val name = when (showRecordV2Ux) {
            true -> {
                context.getString(R.string.uum_record_videos_for_unlock_before)
            }
            false -> {
                context.getString(R.string.access_device_pre_unlock_recording_duration)
            }
        }

        // The info icon shows only in the older UX while motion detection is off, which is when
        // the bar is locked.
        val showTip = (showRecordV2Ux || isMotionDetectionCheck).not()

        return SeekInfoModel_()
            .id_3("pre unlock recording duration")
            .title(name)
            .info(formatSec.choiceFormat(unlockRecord))
            .seekMax(UNLOCK_RECORDING_DURATION_MAX - UNLOCK_RECORDING_DURATION_MIN)
            .progress(progress)
            .editEnable(
                when (showRecordV2Ux) {
                    true -> {
                        hasEditPrivilege
                    }
                    false -> {
                        hasEditPrivilege && isMotionDetectionCheck
                    }
                }
            )
            .tipRes(if (showTip) R.drawable.icon_light_blue_warn else null)
            .also {
                if (showTip) {
                    it.tipListener { view ->
                        DialogUtils.showDialogWithTitle(
                            view.context,
                            context.getString(R.string.access_device_pre_unlock_recording_duration),
                            context.getString(R.string.access_device_pre_unlock_recording_duration_tips),
                            bgColor = R.color.transparent,
                            textColor = R.color.uum_action_action,
                            confirm = context.getString(R.string.uum_close),
                            gravity = Gravity.LEFT
                        )
                    }
                }
            }
            .callback(object : SeekInfoModel.SimpleCallback() {
                // Updates the text live during a drag, adding MIN back. Progress 2 shows the
                // 3-second form. Changes that do not come from the user leave the text alone.
                override fun onProgressChanged(progress: Int, fromUser: Boolean, tvInfo: TextView) {
                    if (fromUser) {
                        tvInfo.text = formatSec.choiceFormat(progress + UNLOCK_RECORDING_DURATION_MIN)
                    }
                }

                // Writes seconds, not progress, so progress 4 is stored as "5".
                override fun onStopTrackingTouch(progress: Int) {
                    deviceCallback?.onSingleConfigChanged(
                        "device_setting",
                        "capture_record_extra_before",
                        (progress + UNLOCK_RECORDING_DURATION_MIN).toString()
                    )
                }
            })
    }

    /**
     * Works like the pre-unlock bar on capture_record_extra_after, but it is always editable with
     * the privilege and has no tip icon. The flag only switches the title text.
     */
    private fun getPostUnlockRecordingDurationModel(showRecordV2Ux: Boolean = false): SeekInfoModel_ {
        val unlockOpenDur =
            getDeviceConfig("capture_record_extra_after")?.value?.toFloatOrNull()?.roundToInt()
                ?: UNLOCK_RECORDING_DURATION_DEFAULT

        // Stored 5, or a missing value, gives progress 4 on the 0..9 bar.
        val progress = unlockOpenDur - 1

        val name = when (showRecordV2Ux) {
            true -> {
                context.getString(R.string.uum_record_videos_for_unlock_after)
            }
            false -> {
                context.getString(R.string.access_device_post_unlock_recording_duration)
            }
        }

        return SeekInfoModel_()
            .id_3("post unlock recording duration")
            .title(name)
            .info(formatSec.choiceFormat(unlockOpenDur))
            .seekMax(UNLOCK_RECORDING_DURATION_MAX - UNLOCK_RECORDING_DURATION_MIN)
            .progress(progress)
            .editEnable(hasEditPrivilege)
            .callback(object : SeekInfoModel.SimpleCallback() {
                override fun onProgressChanged(progress: Int, fromUser: Boolean, tvInfo: TextView) {
                    if (fromUser) {
                        tvInfo.text = formatSec.choiceFormat(progress + UNLOCK_RECORDING_DURATION_MIN)
                    }
                }

                override fun onStopTrackingTouch(progress: Int) {
                    deviceCallback?.onSingleConfigChanged(
                        "device_setting",
                        "capture_record_extra_after",
                        (progress + UNLOCK_RECORDING_DURATION_MIN).toString()
                    )
                }
            })
    }

    /**
     * The volume is read as an integer only when isNumeric accepts the string; otherwise
     * defaultValue is used. The new value is written when the drag ends.
     */
    fun getVolumeModel(titleRes: Int = R.string.access_device_settings_volume, defaultValue: Int = 0): SeekInfoModel_ {
        val volume = getDeviceConfig("volume")?.value?.let {
            if (it.isNumeric()) it.toInt() else null
        } ?: defaultValue

        return SeekInfoModel_()
            .id_3("volume")
            .title(context.getString(titleRes))
            .info("$volume%")
            .editEnable(hasEditPrivilege)
            .progress(volume)
            .callback(object : SeekInfoModel.SimpleCallback() {
                override fun onStopTrackingTouch(progress: Int) {
                    deviceCallback?.onSingleConfigChanged(
                        "device_setting",
                        "volume",
                        progress.toString()
                    )
                }
            })
    }

    /**
     * Reads the same volume key as a yes/no flag. A missing config counts as checked, and toggling
     * writes "yes" or "no" to volume.
     */
    fun getSwipeSoundModel(): CredentialModel_ {
        val checked = getDeviceConfig("volume")
            .let { it == null || it.value == "yes" }

        return CredentialModel_()
            .id_4("swipe sound")
            .typeTextRes(R.string.uum_access_status_sound)
            .editable(hasEditPrivilege)
            .checked(checked)
            .checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "device_setting",
                    "volume", if (checked) "yes" else "no"
                )
            }
    }

    /**
     * Adds a spacer and then the name card. The direction row joins the same card only while the
     * device is online.
     */
    fun showGeneral(device: Device) {
        SpaceModel_()
            .id_4("general space")
            .height(16.dp)
            .addTo(this)

        val models = mutableListOf<EpoxyModel<*>>()
        models.add(getAliasNameModel())
        if (isOnline()) {
            getDirectionModel(device)?.let { models.add(it) }
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * The name falls back to state.aliasName when the alias config is null or blank, and that
     * resolved name is passed to the rename callback.
     */
    fun getAliasNameModel(): InfoRoundModel_ {
        var aliasName = getDeviceConfig("alias")?.value
        if (aliasName.isNullOrBlank()) {
            aliasName = state?.aliasName
        }

        return InfoRoundModel_()
            .id("alias name")
            .info(aliasName)
            .showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .title(context.getString(R.string.uum_name_v2))
            .clickListener {
                deviceReNameCallback?.onDeviceReNameClicked(aliasName)
            }
    }

    /**
     * Returns null for a Uel access device, in the not-hub case, or when no door_entry_method
     * config exists. Any value other than "in" is shown as exit.
     */
    fun getDirectionModel(device: Device): InfoRoundModel_? {
        return if (isConnectUelDevice() || isConnectNotHub()) {
            null
        } else {
            val direction = getDeviceConfig("door_entry_method") ?: return null
            val name = if ("in" == direction.value) {
                context.getString(R.string.uum_enter)
            } else {
                context.getString(R.string.uum_exit)
            }
            InfoRoundModel_()
                .id("direction")
                .info(name)
                .showArrow(hasEditPrivilege)
                .canEdit(hasEditPrivilege)
                .title(context.getString(R.string.uum_direction_key))
                .clickListener {
                    showEntryMethodDialog(device, direction.value)
                }
        }
    }

    open fun getAspectRatioModel(device: Device): InfoRoundModel_?{
        return null
    }

    /**
     * Sends the map keys as the values to store and the labels as the options. The current value's
     * index is passed in; a value not in the map gives index -1.
     */
    private fun showEntryMethodDialog(device: Device, originDirection: String?) {
        val options = directionMap.values.toList()
        val values = directionMap.keys.toList()
        val title = context.getString(R.string.uum_direction_key)
        val index = values.indexOf(originDirection)
        val arg = SelectCheckArg(title, index, options)
        val selectTag = entryMethodTag
        deviceCallback?.gotoSelectCheck(selectTag, "door_entry_method", values, arg)
    }

    /**
     * A missing config or "default" is labelled as disabled, "quick" and "swipe" have their own
     * labels, and any other value uses the default-interface label.
     */
    open fun getDoorbellTriggerModel(device: Device): InfoRoundModel_? {
        val config: DeviceConfig? = getDeviceConfig("door_bell_trigger_interface")

        val showConfig: DeviceConfig? = getDeviceConfig("show_auth_method")


        val name = when {
            config == null || config.value == "default" -> {
                context.getString(R.string.uum_disabled)
            }

            config.value == "quick" -> {
                context.getString(R.string.access_device_display_quick)
            }

            config.value == "swipe" -> {
                context.getString(R.string.access_device_door_bell_trigger_interface_swipe)
            }

            else -> {
                context.getString(R.string.access_device_door_bell_trigger_interface_default)
            }
        }
        val configValue: DeviceConfig = config ?: DeviceConfig("door_bell_trigger_interface", "swipe", "device_setting")
        val showConfigValue: DeviceConfig = showConfig
            ?: DeviceConfig("show_auth_method", "yes", "device_setting")
        return InfoRoundModel_()
            .id("Doorbell Trigger Setting")
            .title(context.getString(R.string.access_device_display_type))
            .info(name)
            .showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .clickListener {
                deviceCallback?.onDoorBellTriggerClicked(device, configValue, showConfigValue, hasEditPrivilege)
            }
    }

    /**
     * Returns null for devices without PIN support. pin_code_disable is read straight from
     * device.configs rather than through getDeviceConfig.
     */
    fun getPinCodeModel(device: Device): EpoxyModel<*>? {
        if (device.supportPinCode().not()) {
            return null
        }
        val isPinCodeDisable = device.configs?.firstOrNull { it.key == "pin_code_disable" }?.value == "yes"
        // 是否支持PINColde开门
        val supportPinCode = when {
            // Only Pro types depend on firmware for opening by PIN; every other type counts as
            // supported.
            DeviceHelper.isProType(device.deviceType) -> {
                uniFiScopesValidator.isProSupportOpenPin(device.firmware)
            }

            else -> {
                true
            }
        }

        // Template-managed devices lock the switch. The keypad-layout line still follows the edit
        // privilege alone.
        val editable = hasEditPrivilege && device.hasTemplate().not()
        val hasEditPrivilege = hasEditPrivilege
        val checked = getDeviceConfig("pin_code")?.value == "yes"
        // The keypad-layout line shows only when PIN is on, device-level settings are supported
        // and the device reports key layout support.
        val showKeyLayout = checked && isSupportDeviceLevelSetting() && device.isSupportKeyLayout()

        return CredentialPinCodeModel_()
            .id("pin code")
            .editable(editable)
            .descEditable(hasEditPrivilege)
            .checked(checked)
            .showDesc(showKeyLayout)
            .disabled(isPinCodeDisable)
            .checkedChangeListener { v, checked ->
                if (checked && supportPinCode.not()) {
                    // Turning PIN on where it is unsupported writes nothing. The rebuild redraws
                    // the switch from the unchanged stored pin_code, so the switch returns to its
                    // stored state.
                    DialogUtils.showDialogWithTitle(
                        v.context,
                        context.getString(R.string.uum_location_no_support_pin_title),
                        context.getString(R.string.uum_location_no_support_pin_tip)
                    )
                    requestModelBuild()
                } else {
                    val listChanged = mutableListOf<DeviceConfig>()
                    DeviceConfig("pin_code", if (checked) "yes" else "no", "open_door_mode", device_id = device.uniqueId).also {
                        listChanged.add(it)
                    }
                    // Any successful toggle, on or off, also clears pin_code_disable to "no" in
                    // the same batch.
                    DeviceConfig("pin_code_disable", "no", "device_setting", device_id = device.uniqueId).also {
                        listChanged.add(it)
                    }
                    deviceCallback?.onMultiConfigChanged(listChanged)
                }
            }
            .tipClickListener { view ->
                showPinCodeTipDialog(view.context, isPinCodeDisable)
            }
            .also {
                // A pin_code_shuffle of "yes" maps to index 1 (randomized); anything else maps to
                // 0 (standard). The index is passed to onPinCheckItemClicked.
                val (shuffle, value) = if (getDeviceConfig("pin_code_shuffle")?.value == "yes") {
                    1 to context.getString(R.string.uum_device_pin_key_layout_randomized)
                } else {
                    0 to context.getString(R.string.uum_device_pin_key_layout_standard)
                }
                val desc = context.getString(R.string.uum_access_device_setting_keypad_layout, value)
                it.desc(desc)
                it.actionDesc(value)
                it.descActionListener {
                    if (hasEditPrivilege) {
                        deviceCallback?.onPinCheckItemClicked(shuffle)
                    }
                }
            }
    }

    /**
     * Returns null without QR support, otherwise a switch that writes qr_code alone under
     * open_door_mode.
     */
    fun getQRCodeModel(device: Device): CredentialModel_? {
        if (device.supportQrCode().not()) {
            return null
        }
        val editable = hasEditPrivilege && device.hasTemplate().not()
        val checked = getDeviceConfig("qr_code")?.value == "yes"

        return CredentialModel_()
            .id_4("qr code")
            .typeIconRes(R.drawable.ic_credential_qr_code_24dp)
            .typeTextRes(R.string.uum_access_qr_code)
            .editable(editable)
            .checked(checked)
            .checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "open_door_mode",
                    "qr_code",
                    if (checked) "yes" else "no"
                )
            }
    }

    /**
     * Returns null without fingerprint support, otherwise a switch that writes fingerprint alone
     * under open_door_mode.
     */
    fun getFingerprintModel(device: Device): CredentialModel_? {
        if (device.supportFingerprint().not()) {
            return null
        }
        val editable = hasEditPrivilege && device.hasTemplate().not()
        val checked = getDeviceConfig("fingerprint")?.value == "yes"

        return CredentialModel_()
            .id_4("fingerprint")
            .typeIconRes(R.drawable.ic_credential_fingerprint)
            .typeTextRes(R.string.uum_access_fingerprint)
            .editable(editable)
            .checked(checked)
            .checkedChangeListener { checked ->
                deviceCallback?.onSingleConfigChanged(
                    "open_door_mode",
                    "fingerprint",
                    if (checked) "yes" else "no"
                )
            }
    }

    /**
     * Always returns a row. On Lite category devices, toggling NFC also writes wave as the
     * opposite value, keeping the two exclusive as getHandWaveModel does.
     */
    fun getNfcModel(device: Device): CredentialModel_ {
        val checked = getDeviceConfig("nfc")?.value == "yes"
        val editable = hasEditPrivilege && device.hasTemplate().not()

        return CredentialModel_()
            .id_4("nfc")
            .typeIconRes(R.drawable.ic_credential_nfc)
            .typeTextRes(R.string.uum_access_card)
            .editable(editable)
            .checked(checked)
            .checkedChangeListener { checked ->
                mutableListOf<DeviceConfig>().apply {
                    DeviceConfig(
                        "nfc",
                        if (checked) "yes" else "no",
                        "open_door_mode",
                        device_id = device.uniqueId
                    ).also {
                        add(it)
                    }

                    // The wave entry is added only for Lite category devices; other devices get a
                    // batch with nfc alone.
                    if (DeviceHelper.isLiteCategoryType(device.deviceType)) {
                        DeviceConfig(
                            "wave",
                            if (checked) "no" else "yes",
                            "open_door_mode",
                            device_id = device.uniqueId
                        ).also {
                            add(it)
                        }
                    }
                }.also { deviceCallback?.onMultiConfigChanged(it) }
            }
    }

    /**
     * One switch covers mobile unlock. When identity tap support is on, it shows as checked if
     * button, tap or, where allowed and supported, shake is "yes". Without that support, only
     * bt_button counts.
     */
    private fun getMobileButtonModel(device: Device, showUidMobileMethods: Boolean): CredentialModel_ {
        val supportIdentityMobileTap = isSupportIdentityMobileTap()
        var checked = getDeviceConfig("bt_button")?.value == "yes"
        if (supportIdentityMobileTap && checked.not()) {
            checked = getDeviceConfig("bt_tap")?.value == "yes"
            if (checked.not()) {
                checked = showUidMobileMethods && DeviceHelper.supportMobileShakeConfig(device) &&
                        getDeviceConfig("bt_shake")?.value == "yes"
            }
        }
        val editable = hasEditPrivilege && device.hasTemplate().not()

        val enableAccess = uniFiScopesValidator.isIdentityEnableAccess()

        // Editing also needs isIdentityEnableAccess on the validator; when that is false, an info
        // icon explains why the row is locked.
        val realEditable = editable && enableAccess

        // Collects the labels of the mobile methods that are on, in button, tap, shake order, for
        // the summary line.
        val checks = listOf((getDeviceConfig("bt_button")?.value == "yes") to R.string.uum_button,
            (getDeviceConfig("bt_tap")?.value == "yes") to R.string.uum_tap,
            (getDeviceConfig("bt_shake")?.value == "yes") to R.string.uum_shake).filter { it.first }


        // The label count picks the summary format. None gives an empty string, one gives that
        // label, two are joined with the "and" form, and three use the "and more" form with all
        // three.
        val info = checks.map { context.getString(it.second) }.let {
            when {
                it.isEmpty() -> ""
                it.size == 1 -> it.first()
                it.size == 2 -> {
                    context.getString(R.string.uum_access_device_setting_mobile_unlock_and,
                        it[0], it[1])
                }
                else -> {
                    context.getString(
                        R.string.uum_access_device_setting_mobile_unlock_and_more,
                        it[0], it[1], it[2]
                    )
                }
            }
        }

        return CredentialModel_()
            .id_4("bt button")
            .typeIconRes(R.drawable.ic_credential_mobile_button)
            .typeTextRes(R.string.uum_bt_unlock)
            .editable(realEditable)
            .descEditable(realEditable)
            .checked(checked)
            .also {
                if (enableAccess.not()) {
                    it.tipRes(R.drawable.icon_light_blue_warn)
                    it.tipListener { v ->
                        DialogUtils.showDialogWithTitle(
                            v.context,
                            context.getString(R.string.uum_bt_unlock),
                            context.getString(R.string.uum_identity_mobile_unlock_tip),
                            confirm = context.getString(R.string.uum_close)
                        )
                    }
                }
            }
            .checkedChangeListener { checked ->
                mutableListOf<DeviceConfig>().apply {
                    // addMobileButtonConfig writes bt_button and bt, and may also write tap and
                    // shake depending on the validator.
                    addMobileButtonConfig(this, checked, device)
                    // Turning the switch off also forces bt_tap to "no", and bt_shake too when
                    // showUidMobileMethods is set, so no sub-method stays on after the switch is
                    // turned off.
                    if (checked.not()) {
                        DeviceConfig(
                            "bt_tap",
                            "no",
                            "open_door_mode",
                            device_id = device.uniqueId
                        ).also {
                            add(it)
                        }

                        if (showUidMobileMethods) {
                            DeviceConfig(
                                "bt_shake",
                                "no",
                                "open_door_mode",
                                device_id = device.uniqueId
                            ).also {
                                add(it)
                            }
                        }
                    }
                }.also { deviceCallback?.onMultiConfigChanged(it) }
            }
            .showDesc(checked)
            .desc(context.getString(R.string.uum_access_device_setting_mobile_unlock, info))
            .actionDesc(info)
            .descActionListener {
                deviceCallback?.onMobileUnlockSettingClick(hasEditPrivilege)
            }
    }

    fun isConnectUelDevice(): Boolean {
        return DeviceHelper.isUelType(daState?.accessDevice?.deviceType)
    }

    /**
     * True only when daState, its device and the flag all say so; a null daState gives false.
     */
    fun isConnectNotHub(): Boolean {
        return daState?.device?.isConnectNotHub == true
    }

    private fun isSupportIdentityMobileTap(): Boolean {
        return uniFiScopesValidator.isUlpGoSupportIdentityMobileTap
    }

    /**
     * Identity tap support wins and gives one combined switch. Otherwise the keep-alive version
     * gives separate button, tap and shake rows, and identity standard access gives one button
     * row. When none of these apply, the list is empty and the section shows no mobile rows.
     */
    fun getMobileAccessMethods(device: Device): List<CredentialModel_> {
        val models = mutableListOf<CredentialModel_>()
        val isKeepAliveVersion = uniFiScopesValidator.isUaKeepAliveVersion
        val supportIdentityMobileTap = isSupportIdentityMobileTap()
        val isAccessSupportIdentityStandard = uniFiScopesValidator.isAccessSupportIdentityStandard
        if (supportIdentityMobileTap) {
            getMobileButtonModel(device, isKeepAliveVersion).also(models::add)
        } else if (isKeepAliveVersion) {
            getMobileButtonModel(device, true).also(models::add)
            getMobileTapModel(device) { view ->
                onShowKuaAccessMobileTip(view.context, R.string.uum_bt_tap, R.string.uum_mobile_tap_kua_tip)
            }.also(models::add)
            getMobileShakeModel(device)?.also(models::add)
        } else if (isAccessSupportIdentityStandard) {
            getMobileButtonModel(device, false).also(models::add)
        }
        return models
    }

    /**
     * Turning tap on also turns on the button keys through addMobileButtonConfig. Turning it off
     * writes only bt_tap "no".
     */
    private fun getMobileTapModel(device: Device, tipListener: View.OnClickListener): CredentialModel_ {
        val checked = getDeviceConfig("bt_tap")?.value == "yes"

        return CredentialModel_()
            .id_4("bt tap")
            .typeIconRes(R.drawable.ic_credential_mobile_tap)
            .typeTextRes(R.string.uum_bt_tap)
            .editable(hasEditPrivilege)
            .checked(checked)
            .tipListener(tipListener)
            .checkedChangeListener { checked ->
                mutableListOf<DeviceConfig>().apply {
                    DeviceConfig(
                        "bt_tap",
                        if (checked) "yes" else "no",
                        "open_door_mode",
                        device_id = device.uniqueId
                    ).also { add(it) }

                    if (checked) { // turning on tap also turns on the button configuration
                        addMobileButtonConfig(this, true, device)
                    }
                }.also { deviceCallback?.onMultiConfigChanged(it) }
            }
    }

    private fun getMobileShakeModel(mobileDevice: Device): CredentialModel_? {
        // Returns null when the device has no bt_shake config or does not support the shake
        // config.
        val config = getDeviceConfig("bt_shake") ?: return null

        if (DeviceHelper.supportMobileShakeConfig(mobileDevice).not()) return null

        // Shadows the inherited privilege with a version that also requires no template.
        val hasEditPrivilege = hasEditPrivilege && mobileDevice.hasTemplate().not()
        val checked = config.value == "yes"
        return CredentialModel_()
            .id_4("bt shake")
            .typeIconRes(R.drawable.ic_credential_mobile_shake)
            .typeTextRes(R.string.uum_bt_shake)
            .editable(hasEditPrivilege)
            .checked(checked)
            .tipListener { v ->
                onShowKuaAccessMobileTip(v.context, R.string.uum_bt_shake, R.string.uum_mobile_shake_kua_tip)
            }
            .checkedChangeListener { checked ->
                mutableListOf<DeviceConfig>().apply {
                    DeviceConfig(
                        "bt_shake",
                        if (checked) "yes" else "no",
                        "open_door_mode",
                        device_id = mobileDevice.uniqueId
                    ).also { add(it) }

                    if (checked) { // turning on shake also turns on the button configuration
                        addMobileButtonConfig(this, true, mobileDevice)
                    }
                }.also { deviceCallback?.onMultiConfigChanged(it) }
            }
    }

    /**
     * bt_button and bt are always written with the same value. bt_tap is added under identity tap
     * support, and bt_shake is added only when the keep-alive version and the device shake config
     * are supported as well.
     */
    private fun addMobileButtonConfig(
        changedConfigs: MutableList<DeviceConfig>,
        isCheck: Boolean,
        mobileDevice: Device
    ) {
        val isKeepAliveVersion = uniFiScopesValidator.isUaKeepAliveVersion
        val supportIdentityMobileTap = isSupportIdentityMobileTap()

        val configValue = if (isCheck) "yes" else "no"
        DeviceConfig(
            "bt_button",
            configValue,
            "open_door_mode",
            device_id = mobileDevice.uniqueId
        ).also { changedConfigs.add(it) }
        DeviceConfig(
            "bt",
            configValue,
            "open_door_mode",
            device_id = mobileDevice.uniqueId
        ).also { changedConfigs.add(it) }
        if (supportIdentityMobileTap) {
            DeviceConfig(
                "bt_tap",
                configValue,
                "open_door_mode",
                device_id = mobileDevice.uniqueId
            ).also { changedConfigs.add(it) }

            if (isKeepAliveVersion && DeviceHelper.supportMobileShakeConfig(mobileDevice)) {
                DeviceConfig(
                    "bt_shake",
                    configValue,
                    "open_door_mode",
                    device_id = mobileDevice.uniqueId
                ).also { changedConfigs.add(it) }
            }
        }
    }

    /**
     * Does nothing when the given context is not an Activity. The confirm button opens the
     * identity enterprise app, and its label depends on whether that app is installed.
     */
    private fun onShowKuaAccessMobileTip(context: Context, titleRes: Int, contentRes: Int) {
        val activity = context as? Activity ?: return
        val title = activity.getString(titleRes)
        val desc = activity.getString(contentRes)
        val btnTitle = if (AppUtils.isIdentityEnterpriseInstall(activity)) {
            activity.getString(R.string.uum_explore_identity_enterprise_app)
        } else {
            activity.getString(R.string.uum_download_identity_enterprise_app)
        }
        DialogUtils.showDialogWithTitleV2(activity,
            title,
            desc,
            actionBgRes = R.drawable.text_blue_stroke_bg,
            textColor = R.color.bright_blue,
            cancelTip = activity.getString(R.string.uum_ok),
            confirm = btnTitle,
            confirmAction = {
                AppUtils.openIdentityEnterpriseApp(activity)
            },
            contentGravity = Gravity.START
        )
    }

    private fun isSupportDeviceLevelSetting(): Boolean {
        return uniFiScopesValidator.isSupportDeviceLevelSetting()
    }

    /**
     * Returns null unless the validator reports face unlock for this device id and the console
     * allows face, either through device-level settings or the console faceEnable flag. The
     * keep-alive version also needs the pro face flag from console settings.
     */
    fun getFaceUnlockModel(device: Device): EpoxyModel<*>? {
        val faceEnable = state?.consoleSettings?.faceEnable == true

        val hasSupportFaceUnlock = uniFiScopesValidator.isSupportFaceUnlockByDevice(device.uniqueId)

        // With device-level settings the console flag does not gate support; without them, support
        // follows faceEnable.
        val pair = when {
            uniFiScopesValidator.isSupportDeviceLevelSetting() -> {
                true
            }
            else -> {
                faceEnable
            }
        }

        val kuaProFaceEnable = state?.consoleSettings?.isKuaProFaceEnable() == true

        val supportKuaFaceUnlock = when {
            uniFiScopesValidator.isUaKeepAliveVersion.not() -> {
                hasSupportFaceUnlock && pair
            }
            else -> {
                kuaProFaceEnable && hasSupportFaceUnlock && pair
            }
        }

        // With device-level settings, the switch is checked only if both the device face config
        // and the console flag are on; otherwise the device config alone decides.
        val checked = when {
            isSupportDeviceLevelSetting() -> {
                getDeviceConfig("face")?.value == "yes" && faceEnable
            }
            else -> {
                getDeviceConfig("face")?.value == "yes"
            }
        }

        return if (supportKuaFaceUnlock.not()) {
            null
        } else {
            val editable = hasEditPrivilege && device.hasTemplate().not()
            val hasEditPrivilege = hasEditPrivilege
            // The sensitivity line shows only while the switch is checked and device-level
            // settings are supported.
            val showFaceSensitivity = checked && isSupportDeviceLevelSetting()

            CredentialModel_()
                .id_4("face unlock")
                .typeIconRes(R.drawable.ic_credential_faceid)
                .typeTextRes(R.string.uum_face_unlock)
                .editable(editable)
                .descEditable(hasEditPrivilege)
                .checked(checked)
                .showDesc(showFaceSensitivity)
                .also {
                    if (uniFiScopesValidator.showFaceEarlyAccessLabel()) {
                        it.earlyAccessRes(R.drawable.icon_early_access)
                    }
                }
                .checkedChangeListener { checked ->
                    deviceCallback?.onFaceUnlockClicked(checked)
                }
                .also {
                    // The level computed here is passed back on click together with the support
                    // flag, so the picker can open on the current choice.
                    val supportFaceSensitivity = device.supportFaceSensitivity()
                    val (level, value) = getFaceUnlockSensitivityValue(supportFaceSensitivity)

                    val format = context.getString(R.string.face_unlock_sensitivity, value)
                    it.desc(format)
                    it.actionDesc(value)
                    it.descActionListener {
                        if (hasEditPrivilege) {
                            deviceCallback?.onFaceUnlockCheckItemClicked(level, supportFaceSensitivity)
                        }
                    }
                }
        }
    }

    /**
     * @return Pair<Int, String> first-> level; second-> faceUnlockSensitivityValue
     */
    private fun getFaceUnlockSensitivityValue(supportFaceSensitivity: Boolean): Pair<Int, String> {
        // The top level is 3 when the device supports face sensitivity, otherwise 2. A "high"
        // anti-spoofing value always maps to the top level and "medium" to one below it, so with
        // support "medium" gives 2, and without support it gives 1.
        val maxLevel = if (supportFaceSensitivity) 3 else 2
        val faceConfig: DeviceConfig? = getDeviceConfig("face_anti_spoofing_level")
        val distanceConfig: DeviceConfig? = getDeviceConfig("face_detect_distance_v2")
        val value = faceConfig?.value
        val distance = distanceConfig?.value

        return when {
            value == "high" -> {
                maxLevel to context.getString(R.string.face_unlock_most_secure)
            }
            value == "medium" -> {
                maxLevel - 1 to context.getString(R.string.face_unlock_secure)
            }
            // Only when anti-spoofing is neither high nor medium does the distance matter. A
            // distance of "medium" gives 1 (sensitive) and anything else gives 0 (most sensitive).
            // Without sensitivity support the result is always 0.
            supportFaceSensitivity -> {
                if (distance == "medium") {
                    1 to context.getString(R.string.face_unlock_sensitive)
                } else {
                    0 to context.getString(R.string.face_unlock_most_sensitive)
                }
            }
            else -> {
                0 to context.getString(R.string.face_unlock_most_sensitive)
            }
        }
    }

    /**
     * A disabled PIN shows the warning title and text; otherwise the general PIN explanation is
     * shown with a close button.
     */
    private fun showPinCodeTipDialog(context: Context, disable: Boolean) {
        if (disable) {
            DialogUtils.showDialogWithTitle(
                context,
                context.getString(R.string.uum_credentials_pin_code_warn_title),
                context.getString(R.string.uum_credentials_pin_code_warn_tip),
            )
        } else {
            DialogUtils.showDialogWithTitle(
                context,
                context.getString(R.string.uum_pin_code),
                context.getString(R.string.uum_credentials_pin_code_normal_tip),
                confirm = context.getString(R.string.uum_close)
            )
        }
    }

    /**
     * Returns null when the validator lacks pass support or the device does not show the pass
     * option. A device type without pass support still gets a locked row with an info icon.
     */
    fun getApplePassModel(device: Device): CredentialModel_? {
        val isSupportApplePass = uniFiScopesValidator.isSupportApplePass()
        return if (isSupportApplePass.not() || device.supportShowTouchPass().not()) {
            null
        } else {
            // Type and capability support controls both editing and the opacity flag, apart from
            // the earlier show check. The switch writes only apple_pass under open_door_mode.
            val supportTouchPass =
                DeviceHelper.isSupportTouchPass(device.deviceType, device.capabilities)
            val editable = hasEditPrivilege && device.hasTemplate().not() && supportTouchPass
            val checked = getDeviceConfig("apple_pass")?.value == "yes"
            CredentialModel_()
                .id_4("apple pass")
                .withNotAlpha(supportTouchPass)
                .typeIconRes(R.drawable.ic_credential_apple_pass)
                .typeTextRes(R.string.uum_access_apple_pass)
                .editable(editable)
                .checked(checked)
                .also {
                    if (supportTouchPass.not()) {
                        it.tipRes(R.drawable.icon_light_blue_warn)
                        it.tipListener { view ->
                            DialogUtils.showDialogWithTitle(
                                view.context,
                                context.getString(R.string.uum_access_apple_pass),
                                context.getString(R.string.uum_device_touch_pass_not_support_tip),
                                bgColor = R.color.transparent,
                                textColor = R.color.uum_action_action,
                                gravity = Gravity.START,
                                confirm = context.getString(R.string.uum_close)
                            )
                        }
                    }
                }.checkedChangeListener { checked ->
                    mutableListOf<DeviceConfig>().apply {
                        DeviceConfig(
                            "apple_pass",
                            if (checked) "yes" else "no",
                            "open_door_mode",
                            device_id = device.uniqueId
                        ).also { add(it) }
                    }.also { deviceCallback?.onMultiConfigChanged(it) }
                }
        }
    }
}
