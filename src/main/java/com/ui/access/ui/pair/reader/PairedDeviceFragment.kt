/*
 * Shows the paired readers in a list that is bound to a view model shared with the parent
 * fragment. onViewCreated attaches the injected controller's adapter and sends retry, check and
 * locate events to the view model. Each time the state changes, invalidate reads the readers
 * request and moves the controller into loading, error or content. Content is shown only after the
 * new state has been handed to the controller.
 */
package com.ui.access.ui.pair.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.pair.PairedDeviceViewModel
import com.privovio.basebusiness.databinding.UlpFragmentRecycleviewListBinding
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.device.Device
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class PairedDeviceFragment : MvRxFragmentWithBinding<UlpFragmentRecycleviewListBinding>() {

    @Inject
    lateinit var controller: PairedDeviceController

    /**
     * The view model belongs to the parent fragment, so the selection and request state are shared
     * with it rather than owned here.
     */
    private val viewModel: PairedDeviceViewModel by parentFragmentViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentRecycleviewListBinding =
        UlpFragmentRecycleviewListBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        binding: UlpFragmentRecycleviewListBinding,
        savedInstanceState: Bundle?
    ) {

        //RecyclerView
        val recyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = controller.adapter
        // With no item animator, rows are not animated when a check change rebuilds the list.
        recyclerView.itemAnimator = null

        //下拉刷新
        binding.refreshLayout.setEnableRefresh(false)

        //点击重试
        controller.setOnRetryClickListener {
            // A retry reruns the request through the view model; invalidate then shows its new
            // status.
            viewModel.onEntDeviceTypeRetry()
        }

        controller.callback = object : PairedDeviceController.Callback {
            override fun onCheckedChanged(uniqueId: String, checked: Boolean) {
                viewModel.onCheckedChanged(uniqueId, checked)
            }

            override fun onLocateClicked(reader: Device) {
                viewModel.onLocateDevice(reader)
            }
        }
    }

    override fun invalidate(binding: UlpFragmentRecycleviewListBinding) {
        // A request that has not started matches no branch, so the controller keeps whatever it
        // showed last.
        withState(viewModel) { readers ->
            val request = readers.entReadersRequest
            when {
                request is Loading -> {
                    controller.showLoading()
                }

                request is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(request.error))
                }

                request is Success -> {
                    // The state must be set before showContent, because the content rows are built
                    // from controller.state.
                    controller.state = readers
                    controller.showContent(true)
                }
            }
        }
    }

    companion object {
        fun create(): PairedDeviceFragment = PairedDeviceFragment()
    }

}
