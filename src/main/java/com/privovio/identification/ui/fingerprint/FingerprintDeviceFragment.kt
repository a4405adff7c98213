/*
 * Shows the fingerprint devices in a list, backed by a view model shared across the activity.
 * Pull-to-refresh and the retry callback both call refresh(false). Row actions from the controller
 * send the device MAC to the view model. On each state change, invalidate passes the whole state
 * to the controller and settles the refresh indicator from the device request's result. A
 * successful registration request leads to a registration jump event.
 */
package com.privovio.identification.ui.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK.setupDefList
import com.privovio.base.utils.ViewUtilsK.showBaseLoading
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.events.ShowUserTabEvent
import com.privovio.data.models.fingerprint.FingerprintDevice
import com.privovio.identification.databinding.FragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import org.greenrobot.eventbus.EventBus

class FingerprintDeviceFragment :
    MvRxFragmentWithBinding<FragmentNfcCardListBinding>() {

    /**
     * Scoped to the activity, so other screens of the same activity see this state too.
     */
    private val viewModel: FingerprintManagerViewModel by activityViewModel()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentNfcCardListBinding.inflate(inflater)

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    /**
     * Must be assigned before onViewCreated, which reads its adapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: FingerprintDeviceController


    override fun onViewCreated(binding: FragmentNfcCardListBinding, savedInstanceState: Bundle?) {
        binding.uiToolbarView.init(
            title = getString(R.string.uum_access_fingerprint_add_new),
            onBackClick = {
                baseActivity.onBackPressedSupport()
            }
        )

        setupDefList(binding.rvList, controller.adapter)

        binding.rvList.withOuterPadding(top = R.dimen.page_top_space)

        // With no animator, rows are redrawn in place each time the controller rebuilds from new
        // state.
        binding.rvList.itemAnimator = null

        // The list only supports pull-to-refresh; it has no paging.
        binding.refreshLayout.setEnableLoadMore(false)

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(false)
        }

        controller.callback = (object : FingerprintDeviceController.Callback {

            override fun onLocateDevice(fingerprintDevice: FingerprintDevice) {
                viewModel.locateDevice(fingerprintDevice.deviceMac)
            }

            override fun goRegisterFingerprint(fingerprintDevice: FingerprintDevice) {
                viewModel.startFingerprintRegistration(fingerprintDevice.deviceMac)
            }

            // Switches to the first user tab through the event bus, then asks the view model to
            // finish the activity.
            override fun goToUsersList() {
                EventBus.getDefault().post(ShowUserTabEvent(index = 0))
                viewModel.jumpEventRequest(JumpEvent.FinishActivity(true))
            }

            override fun onRetry() {
                viewModel.refresh(false)
            }

        })


        // uniqueOnly keeps the same successful result from firing the registration jump twice;
        // failures are ignored here.
        viewModel.asyncSubscribe(
            FingerprintManagerState::fingerprintRegistrationRequest,
            uniqueOnly(), onFail = { error ->
            }, onSuccess = {
                viewModel.jumpEventRequest(JumpEvent.RegisterFingerprint())
            })

    }

    override fun invalidate(binding: FragmentNfcCardListBinding) {

        withState(viewModel) { state ->
            showBaseLoading(state.fingerprintRegistrationRequest is Loading)
            // The controller gets the latest state before showEmpty or showContent, so it builds
            // from current data.
            controller.state = state
            // Only Success and Fail stop the refresh indicator; while the request is still
            // uninitialized or loading, it keeps running.
            when (state.fingerprintDevicesRequest) {
                is Success -> {
                    binding.refreshLayout.finishLoadMore(true)
                    binding.refreshLayout.finishRefresh(true)
                    // For example, a successful request that returns zero devices shows the empty
                    // view rather than an empty list.
                    if (state.fingerprintDevices.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.showContent(true)
                    }

                }
                is Fail -> {
                    binding.refreshLayout.finishLoadMore(true)
                    // Passing false marks the refresh as failed, unlike the success branch.
                    binding.refreshLayout.finishRefresh(false)
                }
                else -> {}
            }
        }
    }
}
