/*
 * Shows one device's detail and settings list in a RecyclerView driven by DeviceManagerController,
 * and turns the controller's click callbacks into config writes on the parent-fragment
 * DetailsViewModel or into routed screens opened with a request code. Picker screens send back a
 * selected index or a config list, and onActivityResult maps each request code to a tag, key and
 * value that it passes to refreshDifConfig or refreshDifConfigs. Rendering waits for the first
 * onResume: until then invalidate ignores state, and after that it maps deviceRequest to the
 * controller's loading, error or content view. Reboot, delete and locate results are handled
 * through async subscriptions. The tag, key and values for request 18 are kept in fields and
 * survive recreation through the saved instance state.
 */
package com.ui.access.ui.device.details.common.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.configure.face.FaceUnlockLevelState
import com.ui.access.ui.device.configure.face.FaceUnlockTermArgs
import com.ui.access.ui.device.configure.mobile.MobileUnlockSettingArgument
import com.ui.access.ui.device.details.da.doorbell.DoorbellTriggerActivity
import com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.base.ui.BottomConfirmDialog
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.DeviceNameEditArg
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import timber.log.Timber

/**
 * Open so subclasses can swap the controller, add a refresh hook, rewire callbacks, change the
 * reboot and delete dialogs or add subscriptions.
 */
open class DeviceManagerFragment :
    MvRxFragmentWithBinding<AccessFragmentDeviceDetailV2Binding>() {

    /**
     * Created in onViewCreated before any callback is assigned to it, and cleared in
     * onDestroyView.
     */
    lateinit var controller: DeviceManagerController

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * These three fields are only assigned together, in gotoSelectCheck or when restoring saved
     * state, so checking one of them for initialization covers all three.
     */
    private lateinit var currentSelectCheckConfigTag: String
    private lateinit var currentSelectCheckConfigKey: String
    private lateinit var currentSelectCheckConfigValues: List<String>
    /**
     * Scoped to the host activity, and used only for web view navigation and the export-file
     * check.
     */
    val actViewModel: DetailsMainViewModel by activityViewModel()
    /**
     * Shared with the parent fragment, and holds the device, its configs and every request this
     * fragment reacts to.
     */
    val viewModel: DetailsViewModel by parentFragmentViewModel()

    /**
     * Stays true until the first onResume, and while it is true invalidate draws nothing.
     */
    private var isFirstLoad = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AccessFragmentDeviceDetailV2Binding.inflate(inflater, container, false)

    override fun initInjector() = AccessInjector.inject(this)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept so a request 18 result that reaches a recreated fragment can still be mapped.
        if (::currentSelectCheckConfigValues.isInitialized) {
            // The list is copied into an ArrayList because putStringArrayList accepts only that
            // type.
            outState.putString("select_check_config_tag", currentSelectCheckConfigTag)
            outState.putString("select_check_config_key", currentSelectCheckConfigKey)
            outState.putStringArrayList("select_check_config_values", ArrayList(currentSelectCheckConfigValues))
        }
    }

    override fun onViewCreated(
        binding: AccessFragmentDeviceDetailV2Binding,
        savedInstanceState: Bundle?
    ) {
        // The values list is only present when onSaveInstanceState wrote all three keys, so the
        // two non-null assertions hold.
        savedInstanceState?.getStringArrayList("select_check_config_values")?.let {
            currentSelectCheckConfigTag = savedInstanceState.getString("select_check_config_tag")!!
            currentSelectCheckConfigKey = savedInstanceState.getString("select_check_config_key")!!
            currentSelectCheckConfigValues = it
        }
        // Must run before the RecyclerView setup and initControllerCallback, because both use the
        // controller.
        controller = initDeviceManagerController()
        binding.rvList.apply {
            // With no item animator, rows that are rebuilt on each state change do not animate.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // Shown by the controller in its error state, which invalidate sets when deviceRequest
        // fails.
        controller.setOnRetryClickListener {
            viewModel.retry()
        }

        binding.refreshLayout.apply {
            // Only pull-to-refresh is used. The spinner stops in invalidate once deviceRequest
            // reaches Fail or Success.
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.refresh()
                onRefresh()
            }
        }

        // Callbacks and subscriptions are set up after the controller and list are in place.
        initControllerCallback()
        initViewModelRequest()
    }

    /**
     * Factory hook; a subclass can return its own controller, which is then used for the adapter
     * and all callbacks.
     */
    open fun initDeviceManagerController(): DeviceManagerController {
        return DeviceManagerController(requireContext(), uniFiScopesValidator)
    }

    // Called after a pull-to-refresh; subclasses may override.
    open fun onRefresh() {

    }

    /**
     * Assigns the four controller callbacks. Each handler either writes configs through the view
     * model at once or opens a screen whose result returns in onActivityResult.
     */
    open fun initControllerCallback() {

        controller.webViewCallback = (object : DeviceManagerController.WebViewCallback {
            override fun onWebViewClicked(path: String, name: String) {
                actViewModel.goWebView(path, name)
            }
        })

        controller.deviceCallback = (object : DeviceManagerController.DeviceCallback {

            override fun onUpgradeClicked() = viewModel.upgradeDevice()

            override fun onRebootClicked() {
                showRebootDialog()
            }

            override fun onForgotClicked() {
                showForgetDialog()
            }

            override fun onLocateClicked() = viewModel.locateDevice()

            // Reads the current deviceSFTaskInfo from a state snapshot and lets the activity-level
            // view model decide about the export.
            override fun onExportFileClicked() = withState(viewModel) {
                actViewModel.checkExportFile(it.deviceSFTaskInfo)
            }

            override fun onCancelExportFileClicked() {
                viewModel.cancelDownloadSFTask2BE()
            }

            override fun onHandWaveSensitivityClicked(sensitivity: String) {
                val title = getString(R.string.uum_access_device_setting_hand_wave_sensitivity_title)
                // "0" preselects High at index 0, and any other value preselects Low. For example,
                // "1" gives index 1; if the user then picks High, request 33 writes "0".
                val selectIndex = if (sensitivity == "0") 0 else 1
                val list = listOf(
                    getString(R.string.uum_high),
                    getString(R.string.uum_low)
                )
                // Option order must match request 33, where index 0 stores "0" and any other valid
                // index stores "1" under ps_sensitivity.
                Router.build("/basebusiness/select/check")
                    .with(
                        Mavericks.KEY_ARG, SelectCheckArg(
                            title, selectIndex,
                            list, tipDescRes = R.string.uum_handwave_sensitivity_desc
                        )
                    )
                    .requestCode(33)
                    .go(this@DeviceManagerFragment)
            }

            override fun onFaceUnlockClicked(check: Boolean) {
                withState(viewModel) { state ->
                    if (state.consoleSettings?.faceEnable == true) {
                        viewModel.refreshDifConfig(
                            "open_door_mode",
                            "face",
                            if (check) "yes" else "no"
                        )
                        return@withState
                    }
                    // When device-level settings are supported, the check flag is not used. The
                    // face unlock setting screen opens instead, and on success request 4 calls
                    // updateFaceUnlockEnable.
                    if (uniFiScopesValidator.isSupportDeviceLevelSetting()) {
                        Router.build("/da/face/unlock_setting")
                            .with(
                                Mavericks.KEY_ARG, FaceUnlockTermArgs(
                                    (state.consoleSettings?.showFaceEarlyAccessLabel) ?: false
                                )
                            )
                            .requestCode(4)
                            .go(this@DeviceManagerFragment)
                    } else {
                        viewModel.refreshDifConfig(
                            "open_door_mode",
                            "face",
                            if (check) "yes" else "no"
                        )
                    }
                }

            }

            override fun onFaceUnlockCheckItemClicked(
                selectIndex: Int,
                supportFaceSensitivity: Boolean
            ) {
                // The picker's result comes back as request 5, and its index is passed on without
                // filtering.
                withState(viewModel) { state ->
                    Router.build("/da/face/unlock")
                        .with(
                            Mavericks.KEY_ARG, FaceUnlockLevelState(
                                selectIndex, supportFaceSensitivity
                            )
                        )
                        .requestCode(5)
                        .go(this@DeviceManagerFragment)
                }
            }

            // Index 0 is the standard layout and 1 the randomized one. Request 6 turns 1 into
            // "yes" for pin_code_shuffle and any other valid index into "no".
            override fun onPinCheckItemClicked(selectIndex: Int) {
                val title = getString(R.string.ulp_setting_pin_randomize_keypad_layout)
                val list = listOf(
                    getString(R.string.uum_device_pin_key_layout_standard),
                    getString(R.string.uum_device_pin_key_layout_randomized)
                )
                Router.build("/basebusiness/select/check")
                    .with(
                        Mavericks.KEY_ARG, SelectCheckArg(
                            title, selectIndex,
                            list
                        )
                    )
                    .requestCode(6)
                    .go(this@DeviceManagerFragment)
            }

            override fun onGreetEnableClicked(check: Boolean, isIn: Boolean) {
                // Enabling writes three device_setting keys in a row. The greeting defaults to
                // welcome for entry (isIn) or see_you otherwise, and the salutation to
                // first_name_only.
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
                    // Disabling turns show_entry_greet off and resets greeting text and salutation
                    // to none, so no greeting values remain set.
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

            override fun onGreetMessageCheckItemClicked(selectIndex: Int, isIn: Boolean) {
                val title = getString(R.string.uum_greeting_msg)
                // Option positions must match request 7: entry uses none, hi, hello, welcome at 0
                // to 3, and exit uses none, bye, see_you at 0 to 2. The result handler picks the
                // entry or exit mapping again from the door_entry_method config.
                val list = if (isIn) listOf(
                    getString(R.string.uum_none),
                    getString(R.string.uum_hi),
                    getString(R.string.uum_hello),
                    getString(R.string.uum_welcome)
                ) else listOf(
                    getString(R.string.uum_none),
                    getString(R.string.uum_bye),
                    getString(R.string.uum_see_you)
                )
                Router.build("/basebusiness/select/check")
                    .with(
                        Mavericks.KEY_ARG, SelectCheckArg(
                            title, selectIndex,
                            list
                        )
                    )
                    .requestCode(7)
                    .go(this@DeviceManagerFragment)
            }

            override fun onGreetSalutationCheckItemClicked(selectIndex: Int) {
                val title = getString(R.string.uum_salutation)
                // Positions 0 to 3 match request 8's mapping to none, first_name_only,
                // last_name_only and full_name.
                val list = listOf(
                    getString(R.string.uum_none),
                    getString(R.string.uum_first_name_only),
                    getString(R.string.uum_last_name_only),
                    getString(R.string.uum_full_name)
                )
                Router.build("/basebusiness/select/check")
                    .with(
                        Mavericks.KEY_ARG, SelectCheckArg(
                            title, selectIndex,
                            list
                        )
                    )
                    .requestCode(8)
                    .go(this@DeviceManagerFragment)
            }

            override fun onSingleConfigChanged(tag: String, key: String, value: String) {
                // Pass-through for controls whose tag, key and value the controller already knows.
                viewModel.refreshDifConfig(tag, key, value)
            }

            override fun onMultiConfigChanged(changedConfigs: List<DeviceConfig>) {
                viewModel.refreshDifConfigs(changedConfigs)
            }

            // Collects the bt_button and bt_tap configs, and also bt_shake when the keep-alive
            // version check and the device's shake support both pass. DeviceHelper.getDeviceConfig
            // reads them from difConfigs and the device's configs, and any that return null are
            // left out.
            override fun onMobileUnlockSettingClick(hasEditPrivilege: Boolean) {
                withState(viewModel) { state ->
                    val configs: MutableList<DeviceConfig> = mutableListOf()
                    DeviceHelper.getDeviceConfig(
                        state.difConfigs,
                        state.device?.configs,
                        "bt_button"
                    )?.let {
                        configs.add(it)
                    }
                    DeviceHelper.getDeviceConfig(
                        state.difConfigs,
                        state.device?.configs,
                        "bt_tap"
                    )?.let {
                        configs.add(it)
                    }
                    if (uniFiScopesValidator.isUaKeepAliveVersion() &&
                        DeviceHelper.supportMobileShakeConfig(state.device)
                    ) {
                        DeviceHelper.getDeviceConfig(
                            state.difConfigs,
                            state.device?.configs,
                            "bt_shake"
                        )?.let {
                            configs.add(it)
                        }
                    }

                    // A missing device sends an empty uniqueId. On success, request 3 returns a
                    // replacement config list.
                    Router.build("/da/mobile/unlock_settiing")
                        .with(
                            Mavericks.KEY_ARG,
                            MobileUnlockSettingArgument(
                                state.device?.uniqueId ?: "",
                                configs,
                                hasEditPrivilege
                            )
                        )
                        .requestCode(3)
                        .go(this@DeviceManagerFragment)
                }
            }

            override fun onDoorBellTriggerClicked(
                device: Device,
                deviceConfig: DeviceConfig?,
                accessMethodConfig: DeviceConfig?,
                hasEditPrivilege: Boolean
            ) {
                // Request 2 shares its result handling with request 3: an EXTRA_DATA list of
                // DeviceConfig replaces the matching configs.
                startActivityForResult(
                    DoorbellTriggerActivity.onCreateIntent(
                        this@DeviceManagerFragment.requireContext(),
                        device,
                        deviceConfig,
                        accessMethodConfig,
                        hasEditPrivilege
                    ), 2
                )
            }

            override fun gotoSelectCheck(
                tag: String,
                key: String,
                configValues: List<String>,
                args: SelectCheckArg
            ) {
                // The tag, key and values are stored before navigating because request 18's result
                // carries only an index. configValues must list the config values in the same
                // order as the options in args.
                currentSelectCheckConfigTag = tag
                currentSelectCheckConfigKey = key
                currentSelectCheckConfigValues = configValues

                Router.build("/basebusiness/select/check")
                    .with(
                        Mavericks.KEY_ARG,
                        args
                    )
                    .requestCode(18)
                    .go(this@DeviceManagerFragment)
            }
        })

        controller.deviceReNameCallback = (object :
            DeviceManagerController.DeviceReNameCallback {
            override fun onDeviceReNameClicked(
                aliasName: String?,
                isSubDoorUIState: Boolean,
                floorId: String?
            ) {
                // Extension extras are passed only in the sub-door UI state. A null alias becomes
                // an empty name. No request code is set, so this screen sends nothing back to
                // onActivityResult.
                withState(viewModel) { state ->
                    val argument = CommonActorEditArg(
                        actor = state.device,
                        arg = DeviceNameEditArg(
                            name = aliasName ?: "",
                            extensionsExtras = if (isSubDoorUIState) {
                                state.deviceExtensionsExtras
                            } else {
                                null
                            },
                            floorId = floorId
                        )
                    )
                    Router.build("/da/edit/name")
                        .with(Mavericks.KEY_ARG, argument)
                        .go(this@DeviceManagerFragment)
                }
            }
        })

        controller.terminalsCallback = (object : DeviceManagerController.TerminalsCallback {
            override fun onTerminalsClicked(
                device: Device,
                wiringConfigs: List<DeviceConfig>,
                path: String
            ) {
                // The route comes from the controller, so one callback serves several terminal
                // screens.
                Router.build(path).with(
                    Mavericks.KEY_ARG,
                    UahTerminalsArg(
                        device = device,
                        wiringConfigs = wiringConfigs
                    )
                ).go(this@DeviceManagerFragment)
            }
        })
    }

    /**
     * On confirm, realDeleteDevice runs. Its outcome reaches the deleteRequest subscription, which
     * finishes the activity on success.
     */
    open fun showForgetDialog() {
        withState(viewModel) {
            DialogUtils.showDialogWithTitleV2(
                context = baseActivity,
                title = getString(R.string.uum_remove_device),
                tip = context?.getString(R.string.uum_del_device_confirm, it.aliasName),
                bgColor = R.color.uum_action_delete,
                confirm = getString(R.string.uum_remove),
                confirmAction = {
                    realDeleteDevice()
                }
            )
        }
    }

    open fun realDeleteDevice() {
        viewModel.deleteDevice()
    }

    /**
     * Returns the dialog it shows. On confirm, realRebootDevice runs, and its outcome reaches the
     * rebootRequest subscription.
     */
    open fun showRebootDialog(): BottomConfirmDialog = withState(viewModel) {
        DialogUtils.showDialogWithTitleV2(
            context = baseActivity,
            title = getString(R.string.uum_restart_device),
            tip = context?.getString(R.string.uum_da_reboot_confirm, it.aliasName),
            confirm = getString(R.string.uum_restart),
            confirmAction = {
                realRebootDevice()
            }

        )
    }

    open fun realRebootDevice() = viewModel.rebootDevice()

    /**
     * Each subscription shows a toast and hides the progress dialog on both outcomes. uniqueOnly
     * keeps a result that was already delivered from being handled again when the subscription
     * restarts.
     */
    open fun initViewModelRequest() {
        viewModel.asyncSubscribe(
            DetailsViewState::rebootRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                baseActivity.hideProgressDialog()
            },
            onSuccess = {
                appToast.showSuccess(getString(R.string.uum_done), true)
                baseActivity.hideProgressDialog()
            }
        )

        viewModel.asyncSubscribe(
            DetailsViewState::deleteRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                baseActivity.hideProgressDialog()
            },
            onSuccess = {
                appToast.showSuccess(getString(R.string.uum_device_removed))
                baseActivity.hideProgressDialog()
                baseActivity.finish()
            }
        )

        viewModel.asyncSubscribe(
            DetailsViewState::locateRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                baseActivity.hideProgressDialog()
            },
            onSuccess = {
                appToast.showSuccess(getString(R.string.uum_done), true)
                baseActivity.hideProgressDialog()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Rendering is deferred until the fragment is resumed for the first time.
        if (isFirstLoad) {
            Timber.i("onLazyInitView")
            // Flips to false only once. The invalidate call then draws whatever state has built up
            // in the meantime.
            isFirstLoad = !isFirstLoad
            invalidate()
        }
    }

    override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
        if (isFirstLoad) {
            Timber.d("ignore invalidate isFirstLoad")
            return
        }
        // Uninitialized falls into the else branch, so nothing is drawn before the first device
        // request starts.
        withState(viewModel) { state ->
            when (state.deviceRequest) {
                is Loading -> {
                    // The loading view appears only when the state asks for it, so the current
                    // list can stay visible during a reload.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(state.deviceRequest.error))
                    binding.refreshLayout.finishRefresh()
                }
                is Success -> {
                    // The controller gets the whole state snapshot and builds its rows from it.
                    controller.state = (state)
                    controller.showContent(true)
                    binding.refreshLayout.finishRefresh()
                }
                else -> {}
            }
            // The base loading indicator stays visible while any of the reboot, delete, log
            // download or locate requests is loading.
            ViewUtilsK.showBaseLoading(
                this, ViewUtilsK.run {
                    isLoading(state.rebootRequest)
                            || isLoading(state.deleteRequest)
                            || isLoading(state.logDownloadRequest)
                            || isLoading(state.locateRequest)
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the controller's resources together with the view; a new controller is created
        // if the view is built again.
        controller.clear()
    }

    @Suppress("MagicNumber")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored, and so are request codes not listed here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2, 3 -> {
                    // A missing Intent or extra gives null, and then no config is changed.
                    val replaceConfigs = data?.getParcelableArrayListExtra<DeviceConfig>(
                        "EXTRA_DATA"
                    )
                    if (replaceConfigs != null) {
                        viewModel.refreshDifConfigs(replaceConfigs)
                    }
                }
                4 -> {
                    viewModel.updateFaceUnlockEnable()
                }
                5 -> {
                    // The index can be -1 or null here, and it is passed on as is.
                    val index = data?.getIntExtra("EXTRA_DATA", -1)
                    viewModel.refreshFaceUnlockConfigs(index)
                }
                6 -> {
                    val selectedIndex = data?.getIntExtra("EXTRA_DATA", -1)
                    // Null means no Intent came back, and -1 means the extra was missing. Either
                    // way the return ends the whole method.
                    if (selectedIndex == null || selectedIndex == -1) return
                    val isShuffle = if (selectedIndex == 1) "yes" else "no"

                    viewModel.refreshDifConfig("device_setting", "pin_code_shuffle", isShuffle)
                }
                7 -> {
                    val selectIndex = data?.getIntExtra("EXTRA_DATA", -1)
                    if (selectIndex == null || selectIndex == -1) return
                    // For example, with door_entry_method "in", index 3 writes "welcome".
                    // Otherwise index 2 writes "see_you", and index 3 falls to "none".
                    withState(viewModel) { state ->
                        val isInValue =
                            DeviceHelper.getDeviceConfig(
                                state.difConfigs, state.device?.configs,
                                "door_entry_method"
                            )?.value == "in"

                        val value = if (isInValue) {
                            when (selectIndex) {
                                1 -> "hi"
                                2 -> "hello"
                                3 -> "welcome"
                                else -> "none"
                            }
                        } else {
                            when (selectIndex) {
                                1 -> "bye"
                                2 -> "see_you"
                                else -> "none"
                            }
                        }
                        viewModel.refreshDifConfig("device_setting", "greeting_text", value)
                    }
                }
                8 -> {
                    val selectIndex = data?.getIntExtra("EXTRA_DATA", -1)
                    if (selectIndex == null || selectIndex == -1) return
                    // For example, index 2 writes last_name_only, and any index above 3 writes
                    // "none".
                    val value = when (selectIndex) {
                        1 -> "first_name_only"
                        2 -> "last_name_only"
                        3 -> "full_name"
                        else -> "none"
                    }
                    viewModel.refreshDifConfig("device_setting", "greeting_broadcast_name", value)
                }
                18 -> {
                    val selectIndex = data?.getIntExtra("EXTRA_DATA", -1)
                    if (selectIndex == null || selectIndex == -1) return
                    // The selected index is a position in the options shown by gotoSelectCheck,
                    // and the same position in currentSelectCheckConfigValues holds the config
                    // value. These fields are set in gotoSelectCheck, right before request 18 is
                    // launched, and restored from the saved state if the fragment is recreated.
                    val value = currentSelectCheckConfigValues[selectIndex]
                    viewModel.refreshDifConfig(currentSelectCheckConfigTag, currentSelectCheckConfigKey, value)
                }
                33 -> {
                    val selectIndex = data?.getIntExtra("EXTRA_DATA", -1)
                    if (selectIndex == null || selectIndex == -1) return
                    // Index 0 (High) stores "0" and every other valid index stores "1", matching
                    // how onHandWaveSensitivityClicked reads the value back.
                    val value = if (selectIndex == 0) {
                        "0"
                    } else {
                        "1"
                    }
                    viewModel.refreshDifConfig("device_setting", "ps_sensitivity", value)
                }
            }
        }
    }
}
