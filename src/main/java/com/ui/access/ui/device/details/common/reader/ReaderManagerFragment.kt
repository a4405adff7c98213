/*
 * Adds caller and receiver management, two-step authentication and help dialogs to the device
 * detail screen built by DeviceManagerFragment. State comes from a DaDetailsViewModel shared with
 * the parent fragment. On each invalidate, that state is pushed into ReaderManagerController and
 * the list is rebuilt. Controller callbacks open routed screens with request codes 17, 16 and 9,
 * and onActivityResult sends their results back to daViewModel. readerManagerController is
 * lateinit and is only assigned in initControllerCallback, so that must run before invalidate.
 */
package com.ui.access.ui.device.details.common.reader

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.ui.device.details.caller.toTitle
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.common.device.DeviceManagerFragment
import com.ui.access.ui.device.details.da.DaDetailsViewModel
import com.ui.access.ui.device.details.da.DaDetailsViewState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.CallerManageArgs
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.DeviceTwoAuthArgs
import com.privovio.data.args.ReceiverUserArgs
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.router.Router

open class ReaderManagerFragment : DeviceManagerFragment() {

    /**
     * Scoped to the parent fragment, so this fragment reads and changes the same
     * DaDetailsViewState as its parent.
     */
    val daViewModel: DaDetailsViewModel by parentFragmentViewModel()

    lateinit var readerManagerController: ReaderManagerController

    /**
     * initControllerCallback later casts this back to ReaderManagerController, so an override must
     * still return that type or the cast throws ClassCastException.
     */
    override fun initDeviceManagerController(): DeviceManagerController = ReaderManagerController(
        requireContext(),
        uniFiScopesValidator
    )

    /**
     * Refreshing reloads the shared daViewModel state.
     */
    override fun onRefresh() {
        daViewModel.onRefresh()
    }

    override fun initViewModelRequest() {
        super.initViewModelRequest()
        // Hides the progress dialog on either outcome of a caller save; withDaViewModelState shows
        // it while the request is loading.
        daViewModel.asyncSubscribe(
            DaDetailsViewState::deviceCallerSaveRequest,
            uniqueOnly(),
            onFail = { baseActivity.hideProgressDialog() },
            onSuccess = { baseActivity.hideProgressDialog() }
        )
        // Recomputes the title mode whenever the current auth, the original auth or the auth
        // request changes, but only after the request has succeeded.
        daViewModel.selectSubscribe(
            DaDetailsViewState::accessDeviceAuth,
            DaDetailsViewState::orgAccessDeviceAuth,
            DaDetailsViewState::deviceTwoAuthRequest,
            uniqueOnly()
        ) { devDeviceAuth, orgDeviceAuth, request ->
            if (ViewUtilsK.isSuccess(request)) {
                withState(viewModel) {
                    // True only when all three config lists are empty.
                    val validConfig = it.run {
                        difConfigs.isEmpty() &&
                            difLocalCustomConfigs.isEmpty() &&
                            difExtensionsConfigs.isEmpty()
                    }
                    // Fails only for enabled two-method auth with fewer than two access methods:
                    // enable=true, TWO_METHODS, count 1 gives false, while count 2 or enable=false
                    // gives true.
                    val accessMethodValid =
                        devDeviceAuth?.enable != true || devDeviceAuth.authTypeEnum != AuthType.TWO_METHODS || it.accessMethodCount >= 2
                    // True only when a current auth exists and equals the original one.
                    val hasChanged = (devDeviceAuth != null && devDeviceAuth == orgDeviceAuth)
                    // The second flag also requires that the auth does not report hasRequires as
                    // true.
                    actViewModel.updateTitleMode(
                        validConfig && hasChanged,
                        devDeviceAuth?.hasRequires != true && accessMethodValid
                    )
                }
            }
        }
    }

    override fun initControllerCallback() {
        super.initControllerCallback()
        // Keeps a typed reference so invalidate can set daState on the controller.
        readerManagerController = controller as ReaderManagerController
        readerManagerController.readerCallback = (object : ReaderManagerController.ReaderCallback {
            override fun onCallerManagerClicked(
                isSupportDirectoryDirect: Boolean,
                count: Int,
                canEdit: Boolean
            ) {
                withState(daViewModel) {
                    // A caller list that cannot be edited and is empty opens nothing.
                    if (!canEdit && count == 0) return@withState
                    // True unless the caller explicitly has disableDirectory set to true, and also
                    // true when there is no caller.
                    val disableDirectory = it.accessDeviceCaller?.disableDirectory != true
                    // With direct directory support the title is fixed; otherwise it comes from
                    // the caller, falling back to an empty string.
                    val title = if (isSupportDirectoryDirect) {
                        getString(R.string.access_manage_receivers)
                    } else it.accessDeviceCaller?.let { deviceCaller ->
                        deviceCaller.toTitle(requireContext())
                    } ?: ""
                    // Editing is allowed only without direct directory support and when the
                    // directory is not disabled.
                    val isCallerCanEdit = !isSupportDirectoryDirect && it.accessDeviceCaller?.disableDirectory != true
                    val managerArg = CallerManageArgs(
                        title,
                        disableDirectory,
                        it.device,
                        isCallerCanEdit,
                        isSupportDirectoryDirect
                    )
                    // An empty list on a non-intercom device first opens the add-receiver picker
                    // (code 17). Intercoms, and any non-empty list, go straight to the v2 or v1
                    // manager screen (code 16).
                    if (count == 0 && !DeviceHelper.isIntercomType(it.device?.deviceType)) {
                        //空的时候先添加接收者
                        Router.build("/access/caller_manager_choose")
                            .with(
                                "mavericks:arg",
                                ReceiverUserArgs(
                                    device = it.device,
                                    title = requireContext().getString(R.string.access_manage_receivers_add),
                                    rightButtonText = getString(R.string.uum_add),
                                    isAdd = true
                                )
                            )
                            .requestCode(17).go(this@ReaderManagerFragment)
                    } else {
                        //直接进接收者/呼叫者管理
                        Router.build(
                            if (isSupportDirectoryDirect) {
                                "/access/caller_manager_receiver_v2"
                            } else "/access/caller_manager_receiver_v1"
                        )
                            .with("mavericks:arg", managerArg)
                            .requestCode(16)
                            .go(this@ReaderManagerFragment)
                    }
                }
            }

            override fun onCallerManagerNoSetUpClicked(device: Device?) {
                actViewModel.jumpExternalDeviceClicked(
                    device,
                    isJumpSettingsTab = true
                )
            }

            override fun onProtectRecordingClicked(isConsoleInstallProtect: Boolean) {
                actViewModel.goProtectApp(isConsoleInstallProtect)
            }

            override fun onTwoStepAuthClicked() {
                // Needs both view models: access method count from viewModel, auth from
                // daViewModel.
                withState(viewModel, daViewModel) { state, daState ->
                    val deviceAuth = daState.accessDeviceAuth ?: return@withState
                    Router.build("/access/authentication_setup").with(
                        "mavericks:arg",
                        DeviceTwoAuthArgs(
                            deviceAuth.enable == true,
                            deviceAuth.users ?: emptyList(),
                            deviceAuth.groups ?: emptyList(),
                            deviceAuth.authTypeEnum,
                            deviceAuth.timeout ?: 10,
                            state.accessMethodCount
                        )
                    ).requestCode(9).go(this@ReaderManagerFragment)
                }
            }

            override fun onCallerManagerTitleDescClicked() {
                // Both title help icons open the same kind of close-only dialog through
                // showTipDialog.
                showTipDialog(
                    getString(R.string.access_manage_caller_and_receivers),
                    getString(R.string.access_caller_manager_template_caller_tip_content)
                )

            }

            // Help text for the access methods section.
            override fun onAccessMethodsTitleDescClicked() {
                showTipDialog(
                    getString(R.string.uum_device_access_methods),
                    getString(R.string.access_caller_manager_template_access_method_tip_content)
                )
            }

        })
    }

    override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
        super.invalidate(binding)
        // Reads daViewModel state after the base class has rendered its own state.
        withState(daViewModel) {
            // The controller must hold the latest state before requestModelBuild, or the rebuilt
            // models would use the previous state.
            readerManagerController.daState = it
            readerManagerController.requestModelBuild()
            withDaViewModelState(it)
        }
    }

    /**
     * Open so subclasses can react to more of the shared state; overrides should call super to
     * keep the save progress dialog.
     */
    open fun withDaViewModelState(daState: DaDetailsViewState) {
        if (ViewUtilsK.isLoading(daState.deviceCallerSaveRequest)) {
            baseActivity.showProgressDialog()
        }
    }

    //整个reader manager 页面 导航大集合
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            //添加接收者
            17 -> {
                // Result of the add-receiver picker; a missing or empty selection changes nothing.
                data?.run {
                    val deviceSelectBundle = getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")
                    if (deviceSelectBundle == null || deviceSelectBundle.isEmpty()) return
                    daViewModel.updateUsersCaller(deviceSelectBundle)
                }
            }
            //接收者/呼叫者管理
            16 -> {
                // The manager screen applied its changes itself, so the callers are reloaded with
                // true.
                daViewModel.loadCallers(true)
            }
            //两步验证
            9 -> data?.run {
                // Result of the authentication setup screen; a missing result leaves the current
                // auth unchanged.
                val devDeviceFactorAuth =
                    getParcelableExtra<DeviceFactorAuth>("EXTRA_DATA") ?: return
                daViewModel.updateDeviceAuth(devDeviceFactorAuth)
            }
        }
    }

    /**
     * Shows a left-aligned dialog with a single close button and no second button.
     */
    private fun showTipDialog(title: String, tip: String) {
        DialogUtils.showDialogWithTitle(
            baseActivity,
            title,
            tip,
            R.color.transparent,
            R.color.uum_action_action,
            getString(R.string.uum_close),
            null,
            Gravity.START
        )
    }

}
