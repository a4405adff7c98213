/*
 * Builds the Epoxy list rows for a camera reader device's settings screen: its access methods
 * (Apple pass, NFC, mobile unlock, face, PIN, QR code), two-step authentication and greeting
 * sound. It extends CameraManagerController, whose shared `state`, `getDeviceConfig` and
 * `hasEditPrivilege` supply the device, its stored configs and the user's edit right. Each
 * override first calls the superclass so the base rows come before the reader rows. Each row is
 * built from stored config values such as "yes"/"no". Toggles and taps do not change state here.
 * They pack the new values into DeviceConfig lists or option indexes and hand them to
 * `readerCallback`, which must then apply them and trigger a rebuild.
 */
package com.ui.access.ui.device.camera.reader

import android.app.Activity
import android.content.Context
import android.view.Gravity
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.camera.CameraManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.CredentialPinCodeModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.DoorMethod
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

/**
 * Adds reader-only rows to the camera screen's build steps. Every reader section is skipped when
 * `state.asReaderDevice` is null, so non-reader devices get only the superclass rows.
 */
class CameraReaderManagerController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator
) :
    CameraManagerController(context, uniFiScopesValidator) {

    // mobile button Click Reference
    private var showMobileSettingsModel = false

    /**
     * Appends access-method rows after the superclass rows, in a fixed order: Apple pass, NFC,
     * mobile unlock, face, PIN, QR code. `isOnline` is only passed on to the superclass.
     */
    override fun showReaderAccessMethods(models: MutableList<EpoxyModel<*>>, isOnline: Boolean) {
        // Called first so the base rows stay at the top of the access-method list.
        super.showReaderAccessMethods(models, isOnline)
        state?.asReaderDevice?.let { device ->
            val accessMethods = state?.visibleAccessMethods ?: enumValues<DoorMethod>().toList()
            if (accessMethods.contains(DoorMethod.TOUCH_PASS)) {
                // The getters for Apple pass, face, PIN and QR may return null when the device or
                // server lacks the feature, so those rows are added only when a model comes back.
                getApplePassModel(device)?.let {
                    models.add(it)
                }
            }

            if (accessMethods.contains(DoorMethod.NFC)) {
                models.add(getNfcModel(device))
            }

            if (accessMethods.contains(DoorMethod.MOBILE_BUTTON)) {
                // Adds zero or one row, as decided by `getMobileAccessMethods`.
                models.addAll(getMobileAccessMethods(device))
            }

            if (accessMethods.contains(DoorMethod.FACE)) {
                getFaceUnlockModel(device)?.let {
                    models.add(it)
                }
            }

            if (accessMethods.contains(DoorMethod.PIN_CODE)) {
                getPinCodeModel(device)?.let {
                    models.add(it)
                }
            }

            if (accessMethods.contains(DoorMethod.QR_CODE)) {
                getQRCodeModel(device)?.let {
                    models.add(it)
                }
            }
        }
    }

    /**
     * Shows the two-step authentication row only when both the reader and its connected hub report
     * 2FA support and `accessDeviceAuth` is present. Otherwise nothing is added beyond the
     * superclass rows.
     */
    override fun showTwoStepAuth() {
        super.showTwoStepAuth()
        state?.asReaderDevice?.let { readerDevice ->
            val connectedHubDevice = state?.connectedHubDevice
            // A missing hub (null) hides the row just like a hub without 2FA support.
            if (readerDevice.isSupport2Fa() && connectedHubDevice != null && connectedHubDevice.isSupport2Fa()) {
                state?.accessDeviceAuth?.let { deviceAuth ->
                    val statusText = if (deviceAuth.enable == true) {
                        if (deviceAuth.authTypeEnum == AuthType.SECOND_PERSON) {
                            R.string.uum_require_approver
                        } else {
                            R.string.uum_require_two_methods
                        }.let { context.getString(it) }
                    } else {
                        context.getString(R.string.uum_disabled)
                    }

                    // 16dp gap between the previous section and this row.
                    add(SpaceModel_().id_4("two step auth space").height(16.getDp()))

                    // Decides whether a red tip follows the row. For enabled TWO_METHODS it is
                    // true when fewer than two access methods exist (a null count is read as 0).
                    // Example: a count of 1 gives true. In every other case the flag comes from
                    // `deviceAuth.hasRequires`.
                    val insufficientPermissionsToSpecifyApproverUsers =
                        if (deviceAuth.enable == true && deviceAuth.authTypeEnum == AuthType.TWO_METHODS) {
                            (state?.accessMethodCount ?: 0) < 2
                        } else {
                            deviceAuth.hasRequires
                        }

                    // Read once and captured by the row and its listener, so the tap check uses
                    // the privilege at build time.
                    val canEdit = hasEditPrivilege()
                    addModelsAutoBgDivider(
                        listOf(
                            InfoRoundModel_()
                                .id("two step auth")
                                .title(context.getString(R.string.uum_two_step_authentication))
                                .info(statusText)
                                .showArrow(canEdit)
                                .canEdit(canEdit)
                                .clickListener { _ ->
                                    if (canEdit) {
                                        // Opening the two-step screen is left to the callback.
                                        // Users without edit rights get a row that ignores taps.
                                        readerCallback?.onTwoStepAuthClicked()
                                    }
                                }
                        )
                    )
                    if (insufficientPermissionsToSpecifyApproverUsers) {
                        // Tip text, checked in order. A TWO_METHODS setup with fewer than two
                        // methods gets the two-method tip. Next, user requirements get the
                        // two-user tip. Next, a server supporting fabric roles gets the role tip.
                        // Otherwise the group tip is shown. The elvis binds tighter than `<`, so a
                        // null count compares as 0.
                        val errorTipsRes = if (state?.accessMethodCount ?: 0 < 2 && deviceAuth.authTypeEnum == AuthType.TWO_METHODS) {
                            R.string.uum_require_two_methods_tip
                        } else if (deviceAuth.hasUserRequires()) {
                            R.string.uum_require_two_methods_request_two_user_tip
                        } else if (uniFiScopesValidator.supportFabricRoles()) {
                            R.string.uum_require_two_methods_request_two_role_tip
                        } else {
                            R.string.uum_require_two_methods_request_two_group_tip
                        }
                        add(
                            TitleNoPaddingModel_().id("auth error tip").titleRes(errorTipsRes).titleColor(R.color.ui_red_6)
                                .paddingTop(8.getDp())
                        )
                    }
                }
            }
        }
    }

    /**
     * Shared gate for the device-level settings: greetings, PIN key layout and face sensitivity.
     */
    private fun isSupportDeviceLevelSetting() = uniFiScopesValidator.isSupportDeviceLevelSetting()

    /**
     * Adds the greeting section (header plus grouped rows). It appears only when the server
     * supports device-level settings, the reader supports greetings, and the device is not a lite
     * type.
     */
    override fun showGreetView() {
        super.showGreetView()

        state?.asReaderDevice?.let { readerDevice ->
            if (isSupportDeviceLevelSetting() && readerDevice.isSupportGreetings()
                && !DeviceHelper.isLiteType(readerDevice.deviceType)
            ) {
                // Rows are collected first so they can be added as one group with automatic
                // background dividers after the header.
                val models = mutableListOf<EpoxyModel<*>>()
                // "in" selects the entry greetings (hi/hello/welcome). Any other or missing value
                // selects the exit greetings (bye/see you). The flag is also passed to the
                // callbacks so they edit the matching set.
                val isEnterExtPlay = getDeviceConfig("door_entry_method")?.value == "in"
                val isPlay = getDeviceConfig("show_entry_greet")?.value == "yes"
                val editable = hasEditPrivilege()
                // The play-sound switch is always shown. Toggling it reports the new state, and
                // the callback is responsible for persisting it.
                models += CredentialModel_().id_4("play sound")
                    .typeTextRes(R.string.uum_ulp_setting_play_sound)
                    .editable(editable)
                    .checked(isPlay)
                    .checkedChangeListener { isChecked ->
                        readerCallback?.onGreetEnableClicked(isChecked, isEnterExtPlay)
                    }

                // The message and salutation rows exist only while sound playing is on.
                if (isPlay) {
                    // Maps the stored greeting to an option index and label. Entry: hi=1, hello=2,
                    // welcome=3. Exit: bye=1, see_you=2. An unknown or missing value gives 0 and
                    // "none". The index is what the picker callback receives.
                    val greetingMessage = if (isEnterExtPlay) {
                        when (getDeviceConfig("greeting_text")?.value) {
                            "hi" -> 1 to context.getString(R.string.uum_hi)
                            "hello" -> 2 to context.getString(R.string.uum_hello)
                            "welcome" -> 3 to context.getString(R.string.uum_welcome)
                            else -> 0 to context.getString(R.string.uum_none)
                        }
                    } else {
                        when (getDeviceConfig("greeting_text")?.value) {
                            "bye" -> 1 to context.getString(R.string.uum_bye)
                            "see_you" -> 2 to context.getString(R.string.uum_see_you)
                            else -> 0 to context.getString(R.string.uum_none)
                        }
                    }
                    models += InfoRoundModel_().id("greeting message")
                        .showArrow(editable)
                        .canEdit(editable)
                        .title(context.getString(R.string.uum_greeting_msg))
                        .info(greetingMessage.second)
                        .clickListener { _ ->
                            if (editable) {
                                // Sends the current index so the picker can preselect it.
                                readerCallback?.onGreetMessageCheckItemClicked(greetingMessage.first, isEnterExtPlay)
                            }
                        }

                    // Salutation has its own capability check inside the play-sound branch.
                    if (readerDevice.isSupportSalutation()) {
                        // Index mapping is full_name=3, first_name_only=1, last_name_only=2,
                        // anything else 0. These numbers are what
                        // `onGreetSalutationCheckItemClicked` receives, so they must match the
                        // picker's options.
                        val salutation = when (getDeviceConfig("greeting_broadcast_name")?.value) {
                            "full_name" -> 3 to context.getString(R.string.uum_full_name)
                            "first_name_only" -> 1 to context.getString(R.string.uum_first_name_only)
                            "last_name_only" -> 2 to context.getString(R.string.uum_last_name_only)
                            else -> 0 to context.getString(R.string.uum_none)
                        }
                        models += InfoRoundModel_().id("greeting salutation")
                            .showArrow(editable)
                            .canEdit(editable)
                            .title(context.getString(R.string.uum_salutation))
                            .info(salutation.second)
                            .clickListener { _ ->
                                if (editable) {
                                    readerCallback?.onGreetSalutationCheckItemClicked(salutation.first)
                                }
                            }
                    }
                }

                // The header is added only after all rows are built, yet it still appears above
                // them because the grouped rows are added on the next line.
                add(TitleDefaultBgModel_().id("greeting view").title(context.getString(R.string.uum_ulp_setting_greeting)))
                addModelsAutoBgDivider(models)
            }
        }
    }

    /**
     * Returns the Apple pass toggle, or null when the server scopes lack Apple pass or the device
     * does not show Touch Pass. A device that shows it but whose type and capabilities don't
     * support it gets a greyed, read-only row with a warning tip.
     */
    fun getApplePassModel(device: Device): CredentialModel_? {
        val hasApplePass = uniFiScopesValidator.isSupportApplePass()
        if (hasApplePass && device.supportShowTouchPass()) {
            val supportTouchPass = DeviceHelper.isSupportTouchPass(device.deviceType, device.capabilities)
            // Editing needs all three: the user's privilege, no template on the device, and real
            // Touch Pass support.
            val editable = hasEditPrivilege() && !device.hasTemplate() && supportTouchPass
            // Only the exact value "yes" counts as on. A missing config or any other value shows
            // the switch off.
            val checked = getDeviceConfig("apple_pass")?.value == "yes"
            return CredentialModel_()
                .id_4("apple pass")
                .withNotAlpha(supportTouchPass)
                .typeIconRes(R.drawable.ic_credential_apple_pass)
                .typeTextRes(R.string.uum_access_apple_pass)
                .editable(editable)
                .checked(checked)
                .apply {
                    // The warning icon and its explaining dialog are added only for the
                    // unsupported case.
                    if (!supportTouchPass) {
                        tipRes(R.drawable.icon_light_blue_warn)
                        tipListener {
                            DialogUtils.showDialogWithTitle(
                                it.context,
                                context.getString(R.string.uum_access_apple_pass),
                                context.getString(R.string.uum_device_touch_pass_not_support_tip),
                                R.color.transparent,
                                R.color.uum_action_action,
                                context.getString(R.string.uum_close),
                                gravity = Gravity.START
                            )
                        }
                    }
                }
                .checkedChangeListener { isChecked ->
                    val changedConfigs = mutableListOf<DeviceConfig>()
                    // The "apple_pass" key under the "open_door_mode" group, scoped to this
                    // device's uniqueId.
                    changedConfigs += DeviceConfig(
                        "apple_pass",
                        if (isChecked) "yes" else "no",
                        "open_door_mode",
                        device.uniqueId
                    )
                    // Sent as a one-item list through the same multi-config callback the other
                    // toggles use.
                    readerCallback?.onMultiConfigChanged(changedConfigs)
                }
        }
        // Reached when either support check fails, so the caller adds no row.
        return null
    }

    /**
     * Always returns a row: the NFC/access card toggle. It is editable only with edit privilege
     * and no device template.
     */
    fun getNfcModel(device: Device): CredentialModel_ {
        val checked = getDeviceConfig("nfc")?.value == "yes"
        val editable = hasEditPrivilege() && !device.hasTemplate()
        return CredentialModel_()
            .id_4("nfc")
            .typeIconRes(R.drawable.ic_credential_nfc)
            .typeTextRes(R.string.uum_access_card)
            .editable(editable)
            .checked(checked)
            .checkedChangeListener { isChecked ->
                val changedConfigs = mutableListOf<DeviceConfig>()
                // Every NFC change sends the new "nfc" value. Lite-category devices get a second
                // config described below.
                changedConfigs += DeviceConfig(
                    "nfc",
                    if (isChecked) "yes" else "no",
                    "open_door_mode",
                    device.uniqueId
                )

                // On lite-category devices "wave" is written as the opposite of NFC. Example:
                // switching NFC on sends nfc=yes and wave=no, and switching it off sends nfc=no
                // and wave=yes.
                if (DeviceHelper.isLiteCategoryType(device.deviceType)) {
                    changedConfigs += DeviceConfig(
                        "wave",
                        if (isChecked) "no" else "yes",
                        "open_door_mode",
                        device.uniqueId,
                    )
                }

                // Both configs go in one call so they are applied together.
                readerCallback?.onMultiConfigChanged(changedConfigs)
            }
    }

    /**
     * Server scope check that enables the tap and shake options for mobile unlock.
     */
    private fun isSupportIdentityMobileTap(): Boolean =
        uniFiScopesValidator.isUlpGoSupportIdentityMobileTap()

    /**
     * Picks which mobile-unlock row to show, returning a list of zero or one model.
     */
    fun getMobileAccessMethods(device: Device): List<CredentialModel_> {
        val models = mutableListOf<CredentialModel_>()
        // Checked in priority order below.
        val isUidSupport = uniFiScopesValidator.isUaKeepAliveVersion()
        val isSupportIdentityMobileTap = isSupportIdentityMobileTap()
        val isStandardServerVersion = uniFiScopesValidator.isAccessSupportIdentityStandard()

        when {
            // Tap support wins. Shake-related checks are then shown only if the keep-alive version
            // is also present.
            isSupportIdentityMobileTap -> {
                models.add(getMobileButtonModel(device, isUidSupport))
            }
            isUidSupport -> {
                // Without tap support, the keep-alive version alone still passes true.
                models.add(getMobileButtonModel(device, true))
            }
            isStandardServerVersion -> {
                // Only a standard identity server remains, shown with `showUidMobileMethods`
                // false. With none of the three, the list stays empty.
                models.add(getMobileButtonModel(device, false))
            }
            // Otherwise, Standard Authentication Not Displayed
        }
        return models
    }

    // pin code
    fun getPinCodeModel(device: Device): EpoxyModel<*>? {
        if (device.capabilities?.contains("pin_code") != true) return null
        // Read from the device's own config list rather than `getDeviceConfig`. When "yes", the
        // row is shown disabled and the tip dialog shows the PIN warning text.
        val pinBlock = device.configs?.firstOrNull { it.key == "pin_code_disable" }?.value == "yes"
        // Pro-type readers need firmware the server accepts for PIN. Every other type counts as
        // supported.
        val pinDeviceTypeSupport = if (DeviceHelper.isProType(device.deviceType)) {
            uniFiScopesValidator.isProSupportOpenPin(device.firmware)
        } else {
            true
        }
        val canEdit = hasEditPrivilege()
        // The switch needs privilege and no template. The layout description needs privilege only,
        // so template devices can still change the keypad layout.
        val editable = canEdit && !device.hasTemplate()
        val enablePin = getDeviceConfig("pin_code")?.value == "yes"
        // The layout description shows only when PIN is on, device-level settings are supported,
        // and the device supports a key layout.
        val showDesc = enablePin && isSupportDeviceLevelSetting() && device.isSupportKeyLayout()

        return CredentialPinCodeModel_()
            .id("pin code")
            .editable(editable)
            .descEditable(canEdit)
            .checked(enablePin)
            .showDesc(showDesc)
            .disabled(pinBlock)
            .checkedChangeListener { view, isPinCodeEnabled ->
                if (isPinCodeEnabled && !pinDeviceTypeSupport) {
                    // Turning PIN on for an unsupported Pro device only shows a notice. No config
                    // is sent.
                    DialogUtils.showDialogWithTitle(
                        view.context,
                        context.getString(R.string.uum_location_no_support_pin_title),
                        context.getString(R.string.uum_location_no_support_pin_tip)
                    )
                    // Rebuilding redraws the switch from the unchanged stored config, so it goes
                    // back to off.
                    requestModelBuild()
                } else {
                    val changedConfigs = mutableListOf<DeviceConfig>()
                    val pinCodeConfig = DeviceConfig(
                        "pin_code",
                        if (isPinCodeEnabled) "yes" else "no",
                        "open_door_mode",
                        device.uniqueId,
                    )
                    // Every accepted toggle also sends pin_code_disable=no under the
                    // "device_setting" group. This clears the blocked state along with setting
                    // "pin_code".
                    val pinCodeClearConfig = DeviceConfig(
                        "pin_code_disable",
                        "no",
                        "device_setting",
                        device.uniqueId
                    )
                    changedConfigs += pinCodeConfig
                    changedConfigs += pinCodeClearConfig
                    readerCallback?.onMultiConfigChanged(changedConfigs)
                }
            }
            .tipClickListener { view ->
                showPinCodeTipDialog(view.context, pinBlock)
            }
            .apply {
                // "yes" for pin_code_shuffle gives index 1 (randomized). Anything else gives 0
                // (standard). The index goes to the layout picker callback.
                val keyLayoutInfo = if (getDeviceConfig("pin_code_shuffle")
                        ?.value == "yes"
                ) {
                    1 to context.getString(R.string.uum_device_pin_key_layout_randomized)
                } else {
                    0 to context.getString(R.string.uum_device_pin_key_layout_standard)
                }
                desc(context.getString(R.string.uum_access_device_setting_keypad_layout, keyLayoutInfo.second))
                    .actionDesc(keyLayoutInfo.second)
                    .descActionListener {
                        if (canEdit) {
                            readerCallback?.onPinCheckItemClicked(keyLayoutInfo.first)
                        }
                    }
            }
    }

    /**
     * Builds the mobile unlock row. Its switch shows whether any allowed mobile mode is on, and
     * its description names the enabled modes.
     */
    private fun getMobileButtonModel(device: Device, showUidMobileMethods: Boolean): CredentialModel_ {
        val bluetooth = getDeviceConfig("bt_button")?.value == "yes"
        val editPermitted = hasEditPrivilege() && !device.hasTemplate()
        val canShowTip = uniFiScopesValidator.isIdentityEnableAccess()
        // Editing also needs the identity service to enable access. Without that, the row is
        // read-only and shows a warning tip.
        val hasEditPrivilege = editPermitted && canShowTip
        // On by default when "bt_button" is "yes". The fallback checks below apply only with tap
        // support.
        var checked = bluetooth
        if (isSupportIdentityMobileTap() && !checked) {
            val bluetoothTap = getDeviceConfig("bt_tap")?.value == "yes"
            // With tap support and the button off, the row counts as on when tap is on. Shake
            // counts only if `showUidMobileMethods` is true, the device supports shake, and
            // "bt_shake" is "yes".
            checked = if (!bluetoothTap) {
                showUidMobileMethods && DeviceHelper.supportMobileShakeConfig(device) &&
                    getDeviceConfig("bt_shake")?.value == "yes"
            } else true
        }
        val buttonPair = Pair(getDeviceConfig("bt_button")?.value == "yes", R.string.uum_button)
        val tapPair = Pair(getDeviceConfig("bt_tap")?.value == "yes", R.string.uum_tap)
        val shakePair = Pair(getDeviceConfig("bt_shake")?.value == "yes", R.string.uum_shake)
        // Collects enabled modes in button, tap, shake order. Example: tap and shake on gives the
        // two-item "and" string built from the tap and shake labels.
        val unlockList = listOf(buttonPair, tapPair, shakePair).filter { it.first }
            .map { context.getString(it.second) }
        val unlock = when (unlockList.size) {
            // The empty case gives an empty text, but the description is hidden anyway when the
            // row is unchecked.
            0 -> ""
            1 -> unlockList.first()
            2 -> context.getString(R.string.uum_access_device_setting_mobile_unlock_and, unlockList[0], unlockList[1])
            else -> context.getString(
                R.string.uum_access_device_setting_mobile_unlock_and_more,
                unlockList[0],
                unlockList[1],
                unlockList[2]
            )
        }
        return CredentialModel_().id_4("bt button")
            .typeIconRes(R.drawable.ic_credential_mobile_button)
            .typeTextRes(R.string.uum_bt_unlock)
            .editable(hasEditPrivilege)
            .descEditable(hasEditPrivilege)
            .checked(checked)
            .apply {
                if (!canShowTip) {
                    tipRes(R.drawable.icon_light_blue_warn)
                    tipListener {
                        DialogUtils.showDialogWithTitle(
                            it.context,
                            context.getString(R.string.uum_bt_unlock),
                            context.getString(R.string.uum_identity_mobile_unlock_tip),
                            confirm = context.getString(R.string.uum_close),
                        )
                    }
                }
            }
            .checkedChangeListener { isChecked ->
                showMobileSettingsModel = isChecked
                val changedConfigs = mutableListOf<DeviceConfig>()
                addMobileButtonConfig(changedConfigs, isChecked, device)
                readerCallback?.onMultiConfigChanged(changedConfigs)
            }
            .showDesc(checked)
            .desc(context.getString(R.string.uum_access_device_setting_mobile_unlock, unlock))
            .actionDesc(unlock)
            .descActionListener {
                // Always forwards the tap. The edit flag is passed along so the settings screen
                // can decide whether changes are allowed.
                readerCallback?.onMobileUnlockSettingClick(hasEditPrivilege)
            }
    }

    /**
     * Fills `changedConfigs` with every mobile-unlock key set to the same yes/no value. It always
     * sets "bt_button" and "bt", then adds "bt_tap" with tap support. Shake is added only when the
     * device also supports shake and the server has the keep-alive version.
     */
    private fun addMobileButtonConfig(
        changedConfigs: MutableList<DeviceConfig>,
        isChecked: Boolean,
        device: Device
    ) {
        // The server scopes are checked again here, so which keys are written depends on the
        // scopes at toggle time.
        val isUid = uniFiScopesValidator.isUaKeepAliveVersion()
        val isSupportIdentityMobileTap = isSupportIdentityMobileTap()
        changedConfigs += DeviceConfig(
            "bt_button",
            if (isChecked) "yes" else "no",
            "open_door_mode",
            device.uniqueId
        )
        changedConfigs += DeviceConfig(
            "bt",
            if (isChecked) "yes" else "no",
            "open_door_mode",
            device.uniqueId
        )

        if (isSupportIdentityMobileTap) {
            changedConfigs += DeviceConfig(
                "bt_tap",
                if (isChecked) "yes" else "no",
                "open_door_mode",
                device.uniqueId
            )
            if (isUid && DeviceHelper.supportMobileShakeConfig(device)) {
                changedConfigs += DeviceConfig(
                    "bt_shake",
                    if (isChecked) "yes" else "no",
                    "open_door_mode",
                    device.uniqueId
                )
            }
        }
    }

    /**
     * Shows a dialog with the given title and description. It does nothing unless `context` is an
     * Activity. The secondary button reads "explore" when the identity enterprise app is
     * installed, otherwise "download", and either way it opens the app.
     */
    private fun onShowKuaAccessMobileTip(context: Context, @StringRes title: Int, @StringRes desc: Int) {
        if (context !is Activity) return
        val titleStr = context.getString(title)
        val descStr = context.getString(desc)
        val info = if (AppUtils.isIdentityEnterpriseInstall(context)) context.getString(R.string.uum_explore_identity_enterprise_app) else {
            context.getString(R.string.uum_download_identity_enterprise_app)
        }
        DialogUtils.showDialogWithTitleV2(
            context,
            titleStr,
            descStr,
            actionBgRes = R.drawable.text_blue_stroke_bg,
            bgColor = R.color.bright_blue,
            confirm = context.getString(R.string.uum_ok),
            cancelTip = info,
            contentGravity = Gravity.START,
            cancelAction = {
                AppUtils.openIdentityEnterpriseApp(context)
            }
        )
    }

    /**
     * Returns the face unlock row, or null when the server side does not allow face unlock. The
     * row's description shows the anti-spoofing level and opens a picker.
     */
    fun getFaceUnlockModel(device: Device): EpoxyModel<*>? {
        val faceIdGlobalEnable = state?.consoleSettings?.faceEnable == true
        // Server support means device-level settings or the console's global face switch.
        // Keep-alive servers also need the console's Pro face setting.
        var supportServerFaceEnable = uniFiScopesValidator.isSupportDeviceLevelSetting() || faceIdGlobalEnable
        val kuaProFaceEnable = state?.consoleSettings?.isKuaProFaceEnable() == true
        if (uniFiScopesValidator.isUaKeepAliveVersion()) {
            supportServerFaceEnable = kuaProFaceEnable && supportServerFaceEnable
        }
        // With device-level settings the row is on only when both the device's "face" config and
        // the global switch are on. Example: face=yes with the global switch off shows the row
        // unchecked.
        var enableFaceUnlock = getDeviceConfig("face")?.value == "yes"
        if (isSupportDeviceLevelSetting()) {
            enableFaceUnlock = enableFaceUnlock && faceIdGlobalEnable
        }
        // Checked after the values are computed, so only the support flag decides whether a row is
        // returned.
        if (!supportServerFaceEnable) return null
        val canEdit = hasEditPrivilege()
        val editable = canEdit && !device.hasTemplate()
        val showDesc = enableFaceUnlock && isSupportDeviceLevelSetting()
        val addFaceEarlyAccessLabel = uniFiScopesValidator.showFaceEarlyAccessLabel()
        return CredentialModel_()
            .id_4("face unlock")
            .typeIconRes(R.drawable.ic_credential_faceid)
            .typeTextRes(R.string.uum_face_unlock)
            .editable(editable)
            .descEditable(canEdit)
            .checked(enableFaceUnlock)
            .showDesc(showDesc)
            .apply { if (addFaceEarlyAccessLabel) earlyAccessRes(R.drawable.icon_early_access) }
            .checkedChangeListener { isFaceEnabled ->
                readerCallback?.onFaceUnlockClicked(isFaceEnabled)
            }
            .apply {
                val isSupportFaceSensitivity = device.supportFaceSensitivity()
                // Maps the stored spoofing level to a picker index and label.
                val faceIdLevel = getFaceUnlockSensitivityValue(isSupportFaceSensitivity)
                desc(context.getString(R.string.face_unlock_sensitivity, faceIdLevel.second))
                    .actionDesc(faceIdLevel.second)
                    .descActionListener {
                        if (canEdit) {
                            readerCallback?.onFaceUnlockCheckItemClicked(faceIdLevel.first, isSupportFaceSensitivity)
                        }
                    }
            }
    }

    /**
     * Maps "face_anti_spoofing_level" to an index and label. The top index is 3 when the device
     * supports sensitivity and 2 otherwise. Example with support: critical=3, high=2, medium=1,
     * other=0. Without support: critical=2, high=1, medium=1, other=0.
     */
    private fun getFaceUnlockSensitivityValue(isSupportFaceSensitivity: Boolean): Pair<Int, String> {
        val maxSensitivity = if (isSupportFaceSensitivity) 3 else 2
        return when (getDeviceConfig("face_anti_spoofing_level")?.value ?: "") {
            "critical" -> maxSensitivity to context.getString(R.string.face_unlock_most_secure)
            "high" -> maxSensitivity - 1 to context.getString(R.string.face_unlock_secure)
            "medium" -> 1 to context.getString(R.string.face_unlock_sensitive)
            else -> 0 to context.getString(R.string.face_unlock_most_sensitive)
        }
    }

    /**
     * Chooses the tip text. Blocked PIN gets the warning title and text, and the normal case gets
     * the PIN explanation with a close button.
     */
    private fun showPinCodeTipDialog(context: Context, pinBlock: Boolean) {
        if (pinBlock) {
            DialogUtils.showDialogWithTitle(
                context,
                context.getString(R.string.uum_credentials_pin_code_warn_title),
                context.getString(R.string.uum_credentials_pin_code_warn_tip)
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

    // QRCode
    fun getQRCodeModel(device: Device): CredentialModel_? {
        // Null device capabilities or no "qr_code" capability hides the row.
        if (device.capabilities?.contains("qr_code") != true) return null
        val editable = hasEditPrivilege() && !device.hasTemplate()
        val checked = getDeviceConfig("qr_code")?.value == "yes"
        return CredentialModel_().id_4("qr code")
            .typeIconRes(R.drawable.ic_credential_qr_code_24dp)
            .typeTextRes(R.string.uum_access_qr_code)
            .editable(editable)
            .checked(checked)
            .checkedChangeListener { isChecked ->
                readerCallback?.onSingleConfigChanged(
                    "open_door_mode",
                    "qr_code",
                    if (isChecked) "yes" else "no"
                )
            }
    }
}
