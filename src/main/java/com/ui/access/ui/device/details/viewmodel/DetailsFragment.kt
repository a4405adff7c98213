/*
 * Hosts the device details screen. It subscribes to DetailsViewModel's async requests and state,
 * shows toasts, dialogs and progress for their outcomes, and swaps a child fragment into
 * R.id.container based on the loaded device. Each completion of deviceRequest, success or failure,
 * runs refreshContentFragment. That method picks an other-console page, a pending page or a
 * type-specific detail page. Title mode and toolbar progress are pushed to the activity-scoped
 * DetailsMainViewModel, partly from this fragment's state and partly from the daViewModel of a
 * ReaderDetailFragment child. Files from the two download requests are offered as zip through a
 * share chooser, and the progress dialog is hidden when the chooser returns or the fragment
 * pauses.
 */
package com.ui.access.ui.device.details.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailsRootFragmentBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.another.AnotherDetailsFragment
import com.ui.access.ui.device.details.common.device.DeviceDetailFragment
import com.ui.access.ui.device.details.common.hub.subdoor.SubDoorDetailsFragment
import com.ui.access.ui.device.details.common.reader.ReaderDetailFragment
import com.ui.access.ui.device.details.da.DaDetailsFragment
import com.ui.access.ui.device.details.ent.EntDetailsFragment
import com.ui.access.ui.device.details.gate.HubGateDetailsFragment
import com.ui.access.ui.device.details.intercom.IntercomDetailsFragment
import com.ui.access.ui.device.details.intviewer.IntViewerDetailsFragment
import com.ui.access.ui.device.details.pending.PendingDeviceDetailFragment
import com.ui.access.ui.device.details.uah.UahDetailsFragment
import com.ui.access.ui.device.details.uel.UelDetailsFragment
import com.ui.access.ui.device.details.ultra.UltraDetailsFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.exception.DeviceAdoptFailException
import com.privovio.basebusiness.exception.DeviceNeedUpdateException
import com.privovio.basebusiness.exception.EaDeviceException
import com.privovio.basebusiness.extensions.otherwise
import com.privovio.basebusiness.extensions.yes
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DeviceSetupHelper
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class DetailsFragment : MvRxFragmentWithBinding<AccessDeviceDetailsRootFragmentBinding>() {

    /**
     * Set when the share chooser is launched, so that onPause hides the progress dialog once after
     * that launch and not on every pause.
     */
    private var isShowSharing = false

    @Inject
    lateinit var appToast: AppToast

    /**
     * Activity-scoped model that receives title mode and toolbar progress; viewModel below is
     * scoped to this fragment alone.
     */
    private val detailsMainModel: DetailsMainViewModel by activityViewModel()

    val viewModel: DetailsViewModel by fragmentViewModel()

    /**
     * Read lazily from the Mavericks argument key that create fills; null if the fragment was
     * built without create. showDetailPage forwards it unchanged to the child page.
     */
    val args: DeviceDetailsArgs? by lazy { arguments?.getParcelable<DeviceDetailsArgs>(Mavericks.KEY_ARG) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessDeviceDetailsRootFragmentBinding {
        return AccessDeviceDetailsRootFragmentBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: AccessDeviceDetailsRootFragmentBinding, savedInstanceState: Bundle?) {
        // All subscriptions are registered here, tied to the view lifecycle; nothing else in this
        // class starts them.
        initViewModelSubscribe()
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly stops a result that was already handled from being handled again when the
        // view is recreated. On success the downloaded file path goes straight to the share
        // chooser.
        viewModel.asyncSubscribe(DetailsViewState::logDownloadRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
            baseActivity.hideProgressDialog()
        }) {
            Timber.d("=log path =$it")
            showShareActivity(it)
        }

        // Unlike the log download, a failure here shows the error but does not hide the progress
        // dialog.
        viewModel.asyncSubscribe(DetailsViewState::downloadSFRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            Timber.d("=log path =$it")
            showShareActivity(it)
        }

        // Failures are split by exception type, and each branch hides the progress dialog itself;
        // success only shows a toast.
        viewModel.asyncSubscribe(DetailsViewState::adoptDevicesRequest, uniqueOnly(), onFail = {
            when (it) {
                is DeviceNeedUpdateException -> {
                    withState(viewModel) { state ->
                        DeviceSetupHelper.showUpdateDialog(requireContext(), state.device) {
                            // Accepting the update dialog retries adoption, passing true to
                            // adoptDeviceClicked.
                            viewModel.adoptDeviceClicked(true)
                        }
                        baseActivity.hideProgressDialog()
                    }
                }
                is EaDeviceException -> {
                    onEaDeviceTip()
                    baseActivity.hideProgressDialog()
                }
                is DeviceAdoptFailException -> {
                    val count = it.count
                    // Example: a count of 1 gives the single-device message; a count of 3 gives
                    // the multi message with 3 filled in. Any count other than 1, including 0,
                    // uses the multi form.
                    val errorMsg = if (count == 1) {
                        getString(R.string.uum_adopted_fail_single)
                    } else {
                        getString(R.string.uum_adopted_fail_multi, count)
                    }
                    appToast.showError(errorMsg)
                    baseActivity.hideProgressDialog()
                }
                else -> {
                    appToast.showError(it)
                    baseActivity.hideProgressDialog()
                }
            }
        }, onSuccess = {
            appToast.showSuccess(R.string.access_device_detail_adopt_success)
        })

        // Both outcomes rebuild the content; after a failure that leaves no device,
        // refreshContentFragment finishes the activity.
        viewModel.asyncSubscribe(DetailsViewState::deviceRequest, uniqueOnly(), onFail = {
            refreshContentFragment()
        }) {
            refreshContentFragment()
        }

        viewModel.asyncSubscribe(DetailsViewState::refreshConfigsRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
            baseActivity.hideProgressDialog()
        }, onSuccess = {
            appToast.showSuccess(getString(R.string.uum_device_changed_success))
            baseActivity.hideProgressDialog()
        })

        viewModel.asyncSubscribe(DetailsViewState::upgradeRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
            baseActivity.hideProgressDialog()
        }, onSuccess = {
            appToast.showSuccess(getString(R.string.uum_done))
            baseActivity.hideProgressDialog()
        })
        viewModel.selectSubscribe(
            DetailsViewState::difConfigs,
            DetailsViewState::difLocalCustomConfigs,
            DetailsViewState::difExtensionsConfigs,
            DetailsViewState::accessMethodCount,
            uniqueOnly()
        ) { difConfigs, difLocalCustomConfigs, difExtensionsConfigs, accessMethodCount ->
            val isNormalMode = difConfigs.isEmpty() && difLocalCustomConfigs.isEmpty() && difExtensionsConfigs.isEmpty()
            val titleSaveEnable = getTitleSaveEnable(accessMethodCount)
            val titleModel = getTitleModel(isNormalMode)
            // The first flag is true only when there are no config differences and, for a reader
            // child with auth set, that auth still equals its original.
            detailsMainModel.updateTitleMode(isNormalMode && titleModel,titleSaveEnable )
        }
    }

    /**
     * Save is allowed unless the top child is a reader whose enabled auth forbids it. Example:
     * TWO_METHODS with accessMethodCount 1 gives false, and with 2 gives true. SECOND_PERSON with
     * hasRequires true always gives false. Every other case, or no reader child, gives true.
     */
    private fun getTitleSaveEnable(accessMethodCount: Int): Boolean {
        val model = (topChildFragment as? ReaderDetailFragment)?.daViewModel
        if (model != null) {
            return withState(model) {
                when {
                    it.accessDeviceAuth?.enable == true && it.accessDeviceAuth?.authTypeEnum ==
                            com.privovio.data.models.device.AuthType.TWO_METHODS -> {
                        accessMethodCount>=2
                    }

                    it.accessDeviceAuth?.enable == true && it.accessDeviceAuth?.authTypeEnum ==
                            com.privovio.data.models.device.AuthType.SECOND_PERSON && it.accessDeviceAuth?.hasRequires ==
                            true -> {
                                false
                    }
                    else -> true
                        }
            }
        }
        return true
    }

    /**
     * With a reader child whose accessDeviceAuth is set, the result is whether it equals
     * orgAccessDeviceAuth by equals(); otherwise the result falls back to isNormalMode.
     */
    private fun getTitleModel(isNormalMode:Boolean) : Boolean{
        val model = (topChildFragment as? ReaderDetailFragment)?.daViewModel
        if (model != null) {
            return withState(model) {
                if (it.accessDeviceAuth != null) {
                    it.accessDeviceAuth == it.orgAccessDeviceAuth
                } else {
                    isNormalMode
                }
            }
        }
        return isNormalMode
    }

    /**
     * Synchronized on this fragment, so the success and failure callbacks of deviceRequest cannot
     * swap child fragments at the same time.
     */
    @Synchronized
    private fun refreshContentFragment() = withState(viewModel) {
        val device = it.device
        // A missing device, for example after a failed load, closes the whole activity.
        if (device == null) {
            baseActivity.finish()
            return@withState
        }
        // The device counts as pending when a pending entry's uniqueId equals the state id and
        // isPending() holds.
        val pendingDevice = it.pendingDevices.find { pendingDevice ->
            pendingDevice.uniqueId == it.id
        }
        // An AnotherDetailsFragment that is already on top is kept rather than reloaded.
        device.isManageByOtherConsole.yes {
            if (topChildFragment is AnotherDetailsFragment) {
                return@withState
            } else {
                loadRootFragment(R.id.container, AnotherDetailsFragment(), false, false)
            }
        }.otherwise {
            // A pending device shows the pending page. Once it stops being pending, the detail
            // page replaces the pending page. An already-shown page of another kind is left as is.
            if (pendingDevice != null && pendingDevice.isPending()) {
                if (topChildFragment is PendingDeviceDetailFragment) {
                    return@withState
                }
                 loadRootFragment(R.id.container, PendingDeviceDetailFragment(), false, false)
            } else if (topChildFragment is PendingDeviceDetailFragment || topChildFragment == null) {
                 showDetailPage()
            }
        }
    }

    private fun showDetailPage() {
        withState(viewModel) { state ->
            baseActivity.hideProgressDialog()
            val deviceType = state.device?.deviceType
            // The first matching check wins, so the order decides overlaps. UEL is tested before
            // the hub checks. Hub gates and multi-door hubs show SubDoorDetailsFragment only when
            // deviceExtensionsExtras is present. Anything unmatched falls to DaDetailsFragment.
            val fragment: DeviceDetailFragment = when {
                DeviceHelper.isUelType(deviceType) -> {
                    UelDetailsFragment()
                }
                DeviceHelper.isHubBelongDoorCategoryType(state.device) -> {
                    UahDetailsFragment()
                }
                DeviceHelper.isHubGate(deviceType) -> {
                    if (state.deviceExtensionsExtras != null) {
                        SubDoorDetailsFragment()
                    } else {
                        HubGateDetailsFragment()
                    }
                }
                DeviceHelper.isMultiDoorHubCategoryType(state.device) -> {
                    if (state.deviceExtensionsExtras != null) {
                        SubDoorDetailsFragment()
                    } else {
                        EntDetailsFragment()
                    }
                }
                DeviceHelper.isIntercomType(deviceType) -> {
                    IntercomDetailsFragment()
                }
                DeviceHelper.isIntViewerType(deviceType) -> {
                    IntViewerDetailsFragment()
                }
                DeviceHelper.isUAUltraType(deviceType) -> {
                    UltraDetailsFragment()
                }
                else -> {
                    DaDetailsFragment()
                }
            }
            // The child gets the same DeviceDetailsArgs under the same Mavericks key, so its own
            // view model starts from identical arguments.
            fragment.setArguments(bundleOf(Mavericks.KEY_ARG to args))
            loadRootFragment(R.id.container, fragment, false, false)
        }
    }

    private fun onEaDeviceTip() {
        // Informational dialog shown for EaDeviceException; the positive button triggers no extra
        // action.
        MaterialDialog.Builder(baseActivity)
            .content(R.string.uum_access_ea_device_tip)
            .positiveText(R.string.uum_ok)
            .onPositive { _, _ -> }
            .show()
    }

    /**
     * A blocking progress dialog covers upgrade and adoption while they load. Otherwise the
     * toolbar progress follows refreshConfigsRequest, so the toolbar is not updated while the
     * dialog condition holds.
     */
    override fun invalidate(binding: AccessDeviceDetailsRootFragmentBinding) = withState(viewModel) { state ->
        if (state.upgradeRequest is Loading  || state.adoptDevicesRequest is Loading) {
            baseActivity.showProgressDialog()
        } else {
            detailsMainModel.updateToolbarProgress(ViewUtilsK.isLoading(state.refreshConfigsRequest))
        }
    }

    private fun showShareActivity(path: String) {
        isShowSharing = true
        val file = File(path)
        // The file is exposed through a FileProvider content URI under this authority so the
        // receiving app can read it.
        val contentUri = FileProvider.getUriForFile(
            baseActivity, "com.ui.access.app.picture.fileprovider",
            file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.type = "application/zip"
        // Request code 1 is matched in onActivityResult to hide the progress dialog when the
        // chooser returns.
        startActivityForResult(Intent.createChooser(shareIntent, "Share to..."), 1)
    }

    /**
     * The chooser covering this screen triggers onPause, which hides the progress dialog once per
     * share launch.
     */
    override fun onPause() {
        super.onPause()
        if (isShowSharing) {
            isShowSharing = false
            baseActivity.hideProgressDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 1 is the share chooser started in showShareActivity; the result code and data
            // are ignored.
            1 -> {
                baseActivity.hideProgressDialog()
            }
        }
    }

    companion object {
        /**
         * Stores args under Mavericks.KEY_ARG, the key read by the args property and used by
         * Mavericks for view model arguments.
         */
        fun create(args: DeviceDetailsArgs): DetailsFragment {
            return DetailsFragment().apply {
                arguments = bundleOf(Mavericks.KEY_ARG to args)
            }
        }
    }
}
