/*
 * Shows one device's detail as a list. The fragment shares a view model scoped to its activity,
 * and on every invalidate it hands the whole view state to an injected controller, which builds
 * the list models. Taps on the controller's locate action go back through a callback to the view
 * model. The controller is assigned through field injection, so it cannot be used until
 * initInjector has run.
 */
package com.ui.access.ui.base.select.detail.intviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.ui.access.inject.AccessInjector
import javax.inject.Inject

class SelectIntViewerDetailFragment : MvRxFragmentWithBinding<UumListLayoutBinding>() {

    /**
     * Scoped to the host activity, so this state is shared with other screens in the same activity
     * rather than belonging to this fragment alone.
     */
    private val selectIntViewerDetailViewModel: SelectIntViewerDetailViewModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumListLayoutBinding {
        return UumListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.rvList.withOuterPadding(top = R.dimen.page_top_space)
        binding.rvList.overScrollMode = View.OVER_SCROLL_NEVER
        // The view model ignores a locate tap while an earlier locate request is still Loading.
        controller.callback = object : SelectIntViewerDetailController.Callback {
            override fun onLocateClicked(deviceId: String) {
                selectIntViewerDetailViewModel.locateDevice(deviceId)
            }
        }
    }

    @Inject
    lateinit var controller: SelectIntViewerDetailController

    override fun invalidate(binding: UumListLayoutBinding) {
        withState(selectIntViewerDetailViewModel) {
            // The state must be assigned before requestModelBuild, or the controller would build
            // from the previous state.
            controller.state = it
            controller.requestModelBuild()
        }
    }
}
