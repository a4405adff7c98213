/*
 * Shows a camera reader's settings as a pull-to-refresh list drawn by CameraManagerController,
 * with all state held in a CameraDetailsViewModel shared with the parent fragment. Taps reported
 * through the controller's two callback interfaces either call the view model directly or open
 * another screen through Router with a numeric request code. onActivityResult turns each returned
 * code's payload back into view-model config updates. invalidate hands the current state to the
 * controller, and onViewCreated must create the controller before the subscriptions and callbacks
 * that use it are set up.
 */
package com.ui.access.ui.device.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.configure.face.FaceUnlockLevelState
import com.ui.access.ui.device.configure.face.FaceUnlockTermArgs
import com.ui.access.ui.device.configure.mobile.MobileUnlockSettingArgument
import com.ui.access.ui.device.details.caller.toTitle
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CallerManageArgs
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.DeviceTwoAuthArgs
import com.privovio.data.args.ReceiverUserArgs
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

/**
 * Open so that subclasses can supply their own controller and callback wiring through the open
 * hooks below.
 */
open class CameraManagerFragment :
    MvRxFragmentWithBinding<AccessFragmentDeviceDetailV2Binding>() {

    /**
     * Obtained from the parent fragment, so the state is shared with that fragment and lives
     * longer than this fragment's view.
     */
    protected val viewModel: CameraDetailsViewModel by parentFragmentViewModel()

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    /**
     * Assigned in onViewCreated; any access before then, including from invalidate or a callback,
     * throws because the property is lateinit.
     */
    lateinit var controller: CameraManagerController
    /**
     * Factory hook called once per view creation; it reads uniFiScopesValidator, so injection must
     * already have run.
     */
    open fun initCameraManagerController(): CameraManagerController {
        return CameraManagerController(requireContext(), uniFiScopesValidator)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentDeviceDetailV2Binding {
        // Passes false for attachToParent because the fragment framework adds the returned root
        // view itself.
        return AccessFragmentDeviceDetailV2Binding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        // Fills appToast and uniFiScopesValidator; both lateinit fields throw if they are read
        // before this runs.
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: AccessFragmentDeviceDetailV2Binding,
        savedInstanceState: Bundle?
    ) {
        // Must come first: the next line needs controller.adapter, and initControllerCallback
        // writes to the controller's callback fields.
        controller = initCameraManagerController()
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Removing the animator keeps the list from playing change animations each time a new
        // state is pushed into the controller.
        binding.rvList.itemAnimator = null
        // The list supports pull-to-refresh only; the spinner is stopped by the refreshRequest
        // subscription set up in initViewModelSubscribe.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        initViewModelSubscribe()
        initControllerCallback()
    }

    /**
     * Open so subclasses can replace either callback; it must run after the controller exists.
     */
    open fun initControllerCallback() {
        controller.callback = object : CameraManagerController.Callback {
            override fun gotoSelectCheck(key: String, configValues: List<String>, args: SelectCheckArg) {
                // Does not navigate here; it records the selection request in the view model as a
                // SelectConfig built from the key, values and arguments.
                viewModel.selectConfigChange(SelectConfig(key, configValues, args))
            }

            override fun refreshDifConfig(key: String, value: String) {
                viewModel.refreshDifConfig(key, value)
            }

            override fun onDetectionZoneClicked() {
                viewModel.jumpEventChange(CameraDetailsViewModel.JumpEvent.DetectionZone)
            }

            override fun onPlateUnlockChanged(check: Boolean) {
                viewModel.plateUnlockChanged(check)
            }

            override fun onNfcChanged(check: Boolean) {
                viewModel.nfcChanged(check)
            }

            override fun onGotoProtect() {
                viewModel.jump2Protect()
            }

            override fun onUnpairedClicked() {
                viewModel.unpairDevice()
            }

            override fun onDeviceReNameClicked(aliasName: String) {
                viewModel.jump2Rename(aliasName)
            }

            override fun onAccessMethodsTitleDescClicked() {
                showTipDialog(
                    getString(R.string.uum_device_access_methods),
                    getString(R.string.access_caller_manager_template_access_method_tip_content)
                )
            }
        }

        // Handles the reader-related rows: caller management, two-step auth, greetings, mobile,
        // face and PIN unlock.
        controller.readerCallback = object : CameraManagerController.ReaderCallback {
            override fun onCallerManagerClicked(isSupportDirectoryDirect: Boolean, count: Int, canEdit: Boolean) {
                withState(viewModel) {
                    // Returns only when editing is not allowed and there are no receivers. For
                    // example, canEdit false with count 3 still opens the receiver list for
                    // viewing, while canEdit false with count 0 does nothing.
                    if (!(canEdit || count != 0)) return@withState
                    // Nothing opens until the device is available as a call-receive device in the
                    // state.
                    val createdAsCallReceiveDevice = it.asCallReceiveDevice ?: return@withState
                    // A missing caller or a null disableDirectory counts as directory enabled.
                    val isDirectEnabled = !(it.accessDeviceCaller?.disableDirectory ?: false)
                    // Devices that support direct directory use a fixed title; the others take the
                    // caller's own title, or an empty string when there is no caller or no title.
                    val title = when {
                        isSupportDirectoryDirect -> getString(R.string.access_manage_receivers)
                        else -> {
                            it.accessDeviceCaller?.let {
                                it.toTitle(requireContext()) ?: ""
                            } ?: ""
                        }
                    }

                    // Used only by the receiver-list branch below; the choose screen receives its
                    // own ReceiverUserArgs.
                    val bundle = CallerManageArgs(
                        title = title,
                        isDirectory = isDirectEnabled,
                        device = createdAsCallReceiveDevice,
                        isDirectoryMethodSupportCallFlow = (!isSupportDirectoryDirect) && isDirectEnabled,
                        isSupportDirectoryDirect = isSupportDirectoryDirect
                    )
                    // With no receivers on a device without direct directory support, the add
                    // screen opens instead of an empty list; its result returns as code 17.
                    when {
                        count == 0 && !isSupportDirectoryDirect -> {
                            Router.build("/access/caller_manager_choose")
                                .with(
                                    "mavericks:arg",
                                    ReceiverUserArgs(
                                        device = createdAsCallReceiveDevice,
                                        title = requireContext().getString(R.string.access_manage_receivers_add),
                                        rightButtonText = getString(R.string.uum_add),
                                        isAdd = true
                                    )
                                )
                                .requestCode(17)
                                .go(this@CameraManagerFragment)
                        }
                        else -> {
                            // The screen version follows direct directory support; either one
                            // reports back as code 16, which reloads the callers.
                            val deeplink =
                                if (isSupportDirectoryDirect) "/access/caller_manager_receiver_v2" else "/access/caller_manager_receiver_v1"
                            Router.build(deeplink)
                                .with("mavericks:arg", bundle)
                                .requestCode(16)
                                .go(this@CameraManagerFragment)
                        }
                    }
                }
            }

            override fun onCallerManagerNoSetUpClicked(device: Device?) {
                viewModel.jumpExternalDeviceClicked(
                    device,
                    isJumpSettingsTab = true
                )
            }

            override fun onTwoStepAuthClicked() {
                withState(viewModel) {
                    // Nothing happens until the auth settings are loaded. Missing fields default
                    // to disabled, empty user and group lists and a timeout of 10, and the result
                    // returns as code 9.
                    val auth = it.accessDeviceAuth ?: return@withState
                    Router.build("/access/authentication_setup")
                        .with(
                            "mavericks:arg", DeviceTwoAuthArgs(
                                twoFaEnable = auth.enable ?: false,
                                users = auth.users ?: emptyList(),
                                groups = auth.groups ?: emptyList(),
                                authType = auth.authTypeEnum,
                                timeOut = auth.timeout ?: 10,
                                accessMethodCount = it.accessMethodCount
                            )
                        )
                        .requestCode(9)
                        .go(this@CameraManagerFragment)
                }
            }

            override fun onCallerManagerTitleDescClicked() {
                showTipDialog(
                    getString(R.string.access_manage_caller_and_receivers),
                    getString(R.string.access_caller_manager_template_caller_tip_content)
                )
            }

            override fun onGreetMessageCheckItemClicked(selectIndex: Int, isIn: Boolean) {
                val title = getString(R.string.uum_greeting_msg)
                // The position of each option is the index that returns as code 7. The entry list
                // maps 1 to hi, 2 to hello and 3 to welcome, and the exit list maps 1 to bye and 2
                // to see_you, so these lists and that mapping must stay in the same order.
                val options = if (isIn) {
                    listOf(
                        getString(R.string.uum_none),
                        getString(R.string.uum_hi),
                        getString(R.string.uum_hello),
                        getString(R.string.uum_welcome)
                    )
                } else {
                    listOf(
                        getString(R.string.uum_none),
                        getString(R.string.uum_bye),
                        getString(R.string.uum_see_you)
                    )
                }
                // The result handler chooses entry or exit from the door_entry_method config, not
                // from isIn.
                Router.build("/basebusiness/select/check")
                    .with("mavericks:arg", SelectCheckArg(title, selectIndex, options))
                    .requestCode(7)
                    .go(this@CameraManagerFragment)
            }

            override fun onGreetSalutationCheckItemClicked(selectIndex: Int) {
                val title = getString(R.string.uum_salutation)
                // The order matches the code 8 mapping: 1 first_name_only, 2 last_name_only, 3
                // full_name, and 0 none.
                val options = listOf(
                    getString(R.string.uum_none),
                    getString(R.string.uum_first_name_only),
                    getString(R.string.uum_last_name_only),
                    getString(R.string.uum_full_name)
                )
                Router.build("/basebusiness/select/check")
                    .with("mavericks:arg", SelectCheckArg(title, selectIndex, options))
                    .requestCode(8)
                    .go(this@CameraManagerFragment)
            }

            override fun onSingleConfigChanged(tag: String, key: String, value: String) {
                viewModel.refreshDifConfig(tag, key, value)
            }

            override fun onGreetEnableClicked(check: Boolean, isIn: Boolean) {
                // Enabling writes three device_setting values in turn: show_entry_greet yes,
                // greeting_text welcome on an entry reader or see_you on an exit reader, and
                // greeting_broadcast_name first_name_only. Disabling resets them to no, none and
                // none.
                if (check) {
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "show_entry_greet",
                        "yes"
                    )
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "greeting_text",
                        if (isIn) "welcome" else "see_you"
                    )
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "greeting_broadcast_name",
                        "first_name_only"
                    )
                } else {
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "show_entry_greet",
                        "no"
                    )
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "greeting_text",
                        "none"
                    )
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "greeting_broadcast_name",
                        "none"
                    )
                }
            }

            override fun onMultiConfigChanged(changedConfigs: List<DeviceConfig>) {
                viewModel.refreshDifConfigs(changedConfigs)
            }

            override fun onMobileUnlockSettingClick(hasEditPrivilege: Boolean) {
                withState(viewModel) {
                    // Collects the mobile unlock configs from the pending difConfigs together with
                    // the device's own configs, skipping any that are not found. bt_shake is added
                    // only when both the scope check and the device support allow it.
                    val asReaderDevice = it.asReaderDevice ?: return@withState
                    val configs = ArrayList<DeviceConfig>()
                    DeviceHelper.getDeviceConfig(it.difConfigs, asReaderDevice.configs, "bt_button")?.let {
                        configs.add(it)
                    }
                    DeviceHelper.getDeviceConfig(it.difConfigs, asReaderDevice.configs, "bt_tap")?.let {
                        configs.add(it)
                    }
                    if (uniFiScopesValidator.isUaKeepAliveVersion() && DeviceHelper.supportMobileShakeConfig(asReaderDevice)) {
                        DeviceHelper.getDeviceConfig(it.difConfigs, asReaderDevice.configs, "bt_shake")?.let {
                            configs.add(it)
                        }
                    }
                    Router.build("/da/mobile/unlock_settiing")
                        .with(
                            "mavericks:arg",
                            MobileUnlockSettingArgument(
                                deviceId = asReaderDevice.uniqueId ?: "",
                                config = configs,
                                hasEditPrivilege = hasEditPrivilege
                            )
                        )
                        .requestCode(3)
                        .go(this@CameraManagerFragment)
                }
            }

            override fun onFaceUnlockCheckItemClicked(
                selectIndex: Int,
                supportFaceSensitivity: Boolean
            ) {
                // The current level and the sensitivity flag travel as FaceUnlockLevelState, and
                // the chosen index returns as code 5.
                Router.build("/da/face/unlock")
                    .with("mavericks:arg", FaceUnlockLevelState(selectIndex, supportFaceSensitivity))
                    .requestCode(5)
                    .go(this@CameraManagerFragment)
            }

            override fun onFaceUnlockClicked(check: Boolean) {
                withState(viewModel) {
                    // There are three cases. If face is enabled at the console, the switch is
                    // written directly. If it is not, but device-level settings are supported, the
                    // settings screen opens without writing anything, and code 4 later refreshes
                    // the enable state. Otherwise, the switch is written directly.
                    if (it.consoleSettings?.faceEnable == true) {
                        viewModel.refreshDifConfig(
                            "open_door_mode",
                            "face",
                            if (check) "yes" else "no"
                        )
                    } else if (uniFiScopesValidator.isSupportDeviceLevelSetting()) {
                        Router.build("/da/face/unlock_setting")
                            .with(
                                "mavericks:arg", FaceUnlockTermArgs(
                                    showFaceEarlyAccessLabel = it.consoleSettings?.showFaceEarlyAccessLabel == true
                                )
                            )
                            .requestCode(4)
                            .go(this@CameraManagerFragment)
                    } else {
                        viewModel.refreshDifConfig(
                            "open_door_mode",
                            "face",
                            if (check) "yes" else "no"
                        )
                    }
                }
            }

            override fun onPinCheckItemClicked(selectIndex: Int) {
                val title = getString(R.string.ulp_setting_pin_randomize_keypad_layout)
                // Index 1, randomized, becomes pin_code_shuffle yes when the result returns as
                // code 6, and index 0 becomes no.
                val options = listOf(
                    getString(R.string.uum_device_pin_key_layout_standard),
                    getString(R.string.uum_device_pin_key_layout_randomized)
                )
                Router.build("/basebusiness/select/check")
                    .with("mavericks:arg", SelectCheckArg(title, selectIndex, options))
                    .requestCode(6)
                    .go(this@CameraManagerFragment)
            }
        }

    }

    /**
     * uniqueOnly keeps the same async result from being handled again when the subscription
     * restarts, for example after the view is recreated.
     */
    private fun initViewModelSubscribe() {
        // Only failures of confirmRequest are shown to the user, and a success produces no UI
        // reaction here.
        viewModel.asyncSubscribe(
            CameraDetailsViewState::confirmRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }
        )
        // A successful unpair closes the host activity, since the device no longer exists to show.
        viewModel.asyncSubscribe(CameraDetailsViewState::unpairRequest, uniqueOnly(), onSuccess = {
            baseActivity.finish()
        }, onFail = {
            appToast.showError(it)
        })
        // The refresh spinner is stopped on success and on failure alike, so it never stays
        // spinning after a request ends.
        viewModel.asyncSubscribe(CameraDetailsViewState::refreshRequest, uniqueOnly(), onSuccess = {
            binding.refreshLayout.finishRefresh()
        }, onFail = {
            binding.refreshLayout.finishRefresh()
        })
    }

    /**
     * Every render replaces the controller's whole state and then asks it to show content.
     */
    override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
        withState(viewModel) {
            controller.state = it
            controller.showContent(true)
        }
    }

    /**
     * Shows a title-and-text dialog, left aligned, with a single close button in the action color.
     */
    protected fun showTipDialog(title: String, tip: String) {
        DialogUtils.showDialogWithTitle(
            baseActivity,
            title,
            tip,
            R.color.transparent,
            R.color.uum_action_action,
            getString(R.string.uum_close),
            gravity = Gravity.START
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            9 -> {
                // auth two policy setting
                val factor = data?.getParcelableExtra<DeviceFactorAuth>("EXTRA_DATA")
                if (factor != null) {
                    viewModel.updateDeviceAuth(factor)
                }
            }
            16 -> {
                viewModel.loadCallers(true)
            }
            17 -> {
                val callerSelectBundle =
                    data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")
                // An empty selection from the add screen makes no update.
                if (callerSelectBundle != null && !callerSelectBundle.isEmpty()) {
                    viewModel.updateUsersCaller(callerSelectBundle)
                }
            }
            3 -> {
                val changeList = data?.getParcelableArrayListExtra<DeviceConfig>(
                    "EXTRA_DATA"
                )
                changeList?.let {
                    viewModel.refreshDifConfigs(it)
                }
            }
            4 -> {
                viewModel.updateFaceUnlockEnable()
            }
            5 -> {
                // Unlike codes 6 to 8, the value is passed on unfiltered: refreshFaceUnlockConfigs
                // receives null when no intent came back and -1 when the extra is missing.
                val data = data?.getIntExtra("EXTRA_DATA", -1)
                viewModel.refreshFaceUnlockConfigs(data)
            }
            6 -> {
                val data = data?.getIntExtra("EXTRA_DATA", -1)
                // Any index other than 1 writes no; a missing index (-1 or no intent) writes
                // nothing.
                if (data != null && data != -1) {
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "pin_code_shuffle",
                        if (data == 1) "yes" else "no"
                    )
                }
            }
            7 -> {
                val data = data?.getIntExtra("EXTRA_DATA", -1)
                if (data != null && data != -1) {
                    // Reads the current state to learn whether the reader is an entry reader. For
                    // example, index 2 on an exit reader gives see_you, and index 3 on an exit
                    // reader falls to none.
                    withState(viewModel) {
                        // The greeting options differ for entry and exit readers
                        val text = when (DeviceHelper.getDeviceConfig(
                            it.difConfigs,
                            it.asReaderDevice?.configs,
                            "door_entry_method"
                        )?.value == "in") {
                            true -> {
                                when (data) {
                                    1 -> "hi"
                                    2 -> "hello"
                                    3 -> "welcome"
                                    else -> "none"
                                }
                            }
                            else -> {
                                when (data) {
                                    1 -> "bye"
                                    2 -> "see_you"
                                    else -> "none"
                                }
                            }
                        }

                        viewModel.refreshDifConfig(
                            "device_setting",
                            "greeting_text",
                            text
                        )
                    }
                }
            }
            8 -> {
                val data = data?.getIntExtra("EXTRA_DATA", -1)
                if (data != null && data != -1) {
                    // For example, 3 gives full_name, and 0 or any other index gives none.
                    val text = when (data) {
                        1 -> "first_name_only"
                        2 -> "last_name_only"
                        3 -> "full_name"
                        else -> "none"
                    }
                    viewModel.refreshDifConfig(
                        "device_setting",
                        "greeting_broadcast_name",
                        text
                    )
                }
            }
        }
    }

}
