/*
 * Shows a list of protect devices inside a parent fragment and draws it through an injected
 * controller. Its state lives in the parent fragment's PairedDeviceViewModel. onViewCreated links
 * the RecyclerView to the controller's adapter and sends retry and checkbox events back to the
 * view model, with checkbox events tagged by the type argument. invalidate reads
 * protectDeviceRequest and switches the controller between loading, error and content.
 */
package com.ui.access.ui.pair.protect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.pair.PairedDeviceViewModel
import com.privovio.basebusiness.databinding.UlpFragmentRecycleviewListBinding
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class PairedProtectDeviceFragment: MvRxFragmentWithBinding<UlpFragmentRecycleviewListBinding>() {

    @Inject
    lateinit var controller: PairedProtectDeviceController

    /**
     * Scoped to the parent fragment, so this fragment reads and changes the parent's view model
     * instance rather than owning one.
     */
    private val viewModel: PairedDeviceViewModel by parentFragmentViewModel()

    /**
     * Read from the fragment arguments; sent with every checkbox change and given to the
     * controller before each successful render.
     */
    private val type: Int by args()

    /**
     * Must fill controller before onViewCreated, or the lateinit access throws.
     */
    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentRecycleviewListBinding {
        return UlpFragmentRecycleviewListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UlpFragmentRecycleviewListBinding, savedInstanceState: Bundle?) = with(binding) {
        rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            itemAnimator = null
        }
        // Pull-to-refresh is off; a retry goes through the controller's retry listener instead.
        refreshLayout.setEnableRefresh(false)
        controller.onRetryClickListener = {
            viewModel.onProtectDeviceTypeRetry()
        }
        controller.callback = object : PairedProtectDeviceController.Callback {
            override fun onProtectCheckedChanged(uniqueId: String, checked: Boolean) {
                viewModel.onProtectCheckedChanged(type, uniqueId, checked)
            }
        }
    }

    /**
     * If the request is in none of these three states, no branch runs and the controller keeps its
     * previous display.
     */
    override fun invalidate(binding: UlpFragmentRecycleviewListBinding) = withState(viewModel) {
        if (it.protectDeviceRequest is Loading) {
            controller.showLoading()
        } else if (it.protectDeviceRequest is Fail) {
            controller.showError(ErrorUtils.getErrorMessage(it.protectDeviceRequest.error))
        } else if (it.protectDeviceRequest is Success) {
            controller.type = type
            controller.setState(it)
            controller.showContent(true)
        }
    }

    companion object
}
