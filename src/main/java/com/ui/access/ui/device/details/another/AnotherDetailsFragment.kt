/*
 * Shows the detail list for an external device inside a parent details fragment, and renders it
 * through an injected controller. Device data comes from the parent-scoped DetailsViewModel.
 * Whenever its device changes, the fragment-scoped AnotherDetailsViewModel is initialised from
 * that state, and content is drawn only once it reports dateInitFinish. Taps on the access device
 * go to the activity-scoped DetailsMainViewModel, while retry and pull-to-refresh both go back to
 * the parent view model.
 */
package com.ui.access.ui.device.details.another

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

//外部设备详情
class AnotherDetailsFragment : MvRxFragmentWithBinding<AccessFragmentDeviceDetailV2Binding>(){
    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var controller: AnotherDetailsController

    /**
     * Shared with the parent fragment, so refresh and retry here reload the same request that the
     * parent observes.
     */
    private val viewModel: DetailsViewModel by parentFragmentViewModel()

    private val anotherViewModel: AnotherDetailsViewModel by fragmentViewModel()

    val actViewModel: DetailsMainViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AccessFragmentDeviceDetailV2Binding {
        return AccessFragmentDeviceDetailV2Binding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: AccessFragmentDeviceDetailV2Binding, savedInstanceState: Bundle?) {
        initViewModelRequest()
        initControllerCallback()
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        // Load-more is turned off, so the list supports pull-to-refresh only.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun initViewModelRequest() {
        // With uniqueOnly the block runs only when the device changes to a new value. A null
        // device is skipped by the ?.apply below.
        viewModel.selectSubscribe(DetailsViewState::device, uniqueOnly()) {
            it?.apply {
                // The whole parent state, not just the device, is handed to initDate.
                withState(viewModel) { state ->
                    anotherViewModel.initDate(state)
                }
            }
        }
    }

    private fun initControllerCallback() {
        controller.callback = (object : AnotherDetailsController.Callback {
            override fun onAccessDeviceClicked() {
                withState(anotherViewModel) {
                    // Nothing is forwarded while accessDevice is still null.
                    it.accessDevice?.let { it1 -> actViewModel.jumpExternalDeviceClicked(it1) }
                }
            }
        })
    }

    override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
        withState(viewModel, anotherViewModel) { state, anotherViewState ->
            when (state.deviceRequest) {
                is Loading -> {
                    // Without showLoading, a reload leaves the current content on screen instead
                    // of replacing it with a spinner.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage((state.deviceRequest as Fail<DetailsViewState>).error))
                    // Stops the refresh animation so that a failed pull-to-refresh does not keep
                    // spinning.
                    binding.refreshLayout.finishRefresh()
                }
                is Success -> {
                    // A successful request shows nothing new until initDate has finished. The
                    // content then appears on a later invalidate, once dateInitFinish becomes
                    // true.
                    if (anotherViewState.dateInitFinish) {
                        // Both states are set before showContent so the controller builds from
                        // current data.
                        controller.state = (state)
                        controller.anotherState = (anotherViewState)
                        controller.showContent(true)
                        WithData(binding.refreshLayout.finishRefresh())
                    } else {
                        Otherwise
                    }
                }
                else -> {}
            }
        }
    }
}
