/*
 * Shows a camera's detail screen by giving the common device-detail base an overview fragment and
 * a manage fragment, the latter picked by whether the passed device is a camera reader.
 * onViewCreated registers with EventBus, shows loading and then wires view-model subscriptions.
 * Those subscriptions turn state requests into navigation, back presses and config-change
 * callbacks to the hosting activity. Pages opened with a request code report back through
 * onActivityResult, which feeds their results into the view model, and UpdateCameraDataEvent posts
 * do the same for fresh device data.
 */
package com.ui.access.ui.device.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentCameraDetailBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.camera.CameraDetailsViewModel.JumpEvent
import com.ui.access.ui.device.camera.reader.CameraReaderManagerFragment
import com.ui.access.ui.device.details.common.device.DeviceDetailCommonFragment
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.events.UpdateCameraDataEvent
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.args.DeviceNameEditArg
import com.privovio.data.args.ProtectDeviceInfoArgs
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.router.Router
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class CameraDetailFragment :
    DeviceDetailCommonFragment<AccessFragmentCameraDetailBinding>() {

    companion object {
        /**
         * Puts the args under the "mavericks:arg" key, which is the key the args() delegate behind
         * detailArgs reads back.
         */
        fun create(args: DeviceDetailsArgs?): CameraDetailFragment {
            return CameraDetailFragment().apply {
                arguments = bundleOf("mavericks:arg" to args)
            }
        }
    }

    /**
     * fragmentViewModel scopes this view model to the fragment, so it survives configuration
     * changes while the fragment stays.
     */
    val viewModel: CameraDetailsViewModel by fragmentViewModel()

    val detailArgs: DeviceDetailsArgs by args()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentCameraDetailBinding {
        return AccessFragmentCameraDetailBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: AccessFragmentCameraDetailBinding, savedInstanceState: Bundle?) {

        // The guard keeps a second onViewCreated from registering again, since EventBus throws
        // when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.tabLayout.statusView.showLoading()
        initView()
        initTab(binding.tabLayout)
        initViewModelSubscribe()
    }

    private fun initView() {
        withState(viewModel) {
            binding.uiToolbarView.isVisible = false
        }
    }


    override fun getOverviewFragment(): Fragment? {
        return CameraOverviewFragment()
    }

    override fun getLogFragment(): Fragment? {
        return null

    }

    override fun getManageFragment(): Fragment? {
        // If protectDevice in the args is null, no manage fragment is returned; otherwise
        // DeviceHelper.isCameraReader chooses between the reader and plain camera manager.
        return detailArgs.protectDevice?.let {
            if (DeviceHelper.isCameraReader(it)) CameraReaderManagerFragment() else CameraManagerFragment()
        }
    }


    private fun initViewModelSubscribe() {
        // uniqueOnly delivers each configChanged value once, so a recreated view does not resend
        // the same change to the activity.
        viewModel.selectSubscribe(CameraDetailsViewState::configChanged, uniqueOnly()) { configChanged ->
            withState(viewModel) { state ->
                val accessDeviceAuth: DeviceFactorAuth? = state.accessDeviceAuth
                // Saving is blocked while the enabled access-method requirement is not yet met
                val isPattern = if (accessDeviceAuth?.enable == true) {
                    // With TWO_METHODS and accessMethodCount 1, isPattern is true and the activity
                    // receives false as the second argument; with auth null or disabled, isPattern
                    // is false and it receives true; otherwise hasRequires decides.
                    if(accessDeviceAuth.authTypeEnum == AuthType.TWO_METHODS){
                        state.accessMethodCount<2
                    }else{
                        accessDeviceAuth.hasRequires
                    }
                }else{
                    false
                }

                (activity as? ICameraConfigChanges)?.onConfigurationChanged(configChanged, !isPattern)
            }
        }

        // The activity may be gone when the request completes, so the safe call skips the back
        // press then.
        viewModel.onAsync(CameraDetailsViewState::backPressedRequest, uniqueOnly()) {
            activity?.onBackPressed()
        }

        viewModel.asyncSubscribe(CameraDetailsViewState::uaDeviceClickedRequest, deliveryMode = uniqueOnly()) {
            // The target page receives the clicked device under the same "mavericks:arg" key this
            // fragment's own args use.
            Router.build("/da/details").with("mavericks:arg", it).go(this)
        }

        viewModel.onAsync(CameraDetailsViewState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                JumpEvent.DetectionZone -> {
                    // Zone args are built from current state, and a null protectDevice is replaced
                    // by an empty ProtectDeviceInfo so the args can still be built.
                    withState(viewModel) { state ->
                        val args = ProtectDeviceInfoArgs(
                            isConnectedHubSupportLPR = state.isConnectedHubSupportLPR,
                            supportLPRTip = state.supportLPRTip,
                            protectDevice = state.protectDevice
                                ?: ProtectDeviceInfo(),
                            deviceExtensionsExtras = state.deviceExtensionsExtras
                        )
                        // Request code 24 routes the zone page's result to refreshProtectDevice in
                        // onActivityResult.
                        Router.build("/da/camera/zone")
                            .with("mavericks:arg", args)
                            .requestCode(24)
                            .go(this)
                    }
                }

                is JumpEvent.SelectConfigPage -> {
                    // Request code 18 routes the chosen index to refreshDifConfig in
                    // onActivityResult.
                    Router.build("/basebusiness/select/check")
                        .with("mavericks:arg", it.args)
                        .requestCode(18)
                        .go(this)
                }

                is JumpEvent.Rename -> {
                   // The reader device, when present, is renamed instead of the protect device;
                   // request code 25 sends the new name to refreshName.
                   withState(viewModel) { state->
                       Router.build("/da/edit/name")
                           .with("mavericks:arg", CommonActorEditArg(
                               state.asReaderDevice?:state.protectDevice,
                               DeviceNameEditArg(it.name)
                           ))
                           .requestCode(25)
                           .go(this)
                   }
                }
                is JumpEvent.ConnectedHub->{
                    // The completion listener ignores both success and error, so a failed route
                    // leaves this screen unchanged.
                    Router.build("/da/details")
                        .with("mavericks:arg", it.args)
                        .go(this,object:OnCompleteListener{
                            override fun onSuccess(request: UriRequest) = Unit

                            override fun onError(request: UriRequest, resultCode: Int) = Unit

                        })


                }

                is JumpEvent.ProtectApp->{
                    // Checking activity first means baseActivity is only handed to AppUtils while
                    // the fragment is attached.
                    if (activity != null) {
                        AppUtils.openProtectAppDevice(baseActivity,it.userId,it.consoleId,it.deviceMac)
                    }
                }

                is JumpEvent.NetworkApp ->{
                    if (activity != null) {
                        AppUtils.openNetworkDeviceDetail(baseActivity,it.userId,it.consoleId,it.deviceMac)
                    }
                }

                is JumpEvent.InternalAccessDevice->{
                    // Internal devices are handed to actViewModel instead of being routed from
                    // this fragment.
                    actViewModel.jumpInternalDeviceClicked(it.device)
                }

                // Another console's access device opens its own detail, as a clicked UA device does.
                is JumpEvent.ExternalAccessDevice -> {
                    Router.build("/da/details").with("mavericks:arg", it.args).go(this)
                }
            }
        }

    }

    override fun invalidate(binding: AccessFragmentCameraDetailBinding) {
        withState(viewModel) { state ->
            with(ViewUtilsK) {
                // Unpair loading uses the base loader, while confirm progress goes to the toolbar
                // only when the host is a DetailsActivity.
                showBaseLoading(isLoading(state.unpairRequest))
                (activity as? DetailsActivity)?.binding?.uiToolbarView?.updateShowProgress(isLoading(state.confirmRequest))
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult requestCode:$requestCode resultCode:$resultCode")
        // Only RESULT_OK results are matched, so cancelled pages and unknown request codes change
        // nothing.
        when {
            // Result of the config selection page
            requestCode == 18 && (resultCode == Activity.RESULT_OK) -> {
                val index = data?.getIntExtra("EXTRA_DATA", -1)
                // A null data gives a null index and a missing extra gives -1, so both are
                // skipped; an index of 2 calls refreshDifConfig(2).
                if (index != -1 && index != null) {
                    viewModel.refreshDifConfig(index)
                }
            }

            // Result of the rename page
            requestCode == 25 && (resultCode == Activity.RESULT_OK) -> {
                val name = data?.getStringExtra("EXTRA_DATA")
                // The name is passed even when data or the extra is missing, in which case it is
                // null.
                viewModel.refreshName(name)
            }

            // Result of the detection zone page
            requestCode == 24 && (resultCode == Activity.RESULT_OK) -> {
                val cameraData =
                    data?.getParcelableExtra<ProtectDeviceInfo>("EXTRA_DATA")
                // A missing or unparcelable device leaves the view model's device unchanged.
                cameraData?.let {
                    viewModel.refreshProtectDevice(it)
                }
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy pairs with the guarded registration done in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With the default thread mode, EventBus runs this handler on the thread that posted the
     * event; an event without a protectDevice is ignored.
     */
    @Subscribe
    fun onUpdateCameraDataEvent(event: UpdateCameraDataEvent) {
        withState(viewModel) {
            event.protectDevice?.let {
                viewModel.refreshProtectDevice(it)
            }

        }
    }

}
