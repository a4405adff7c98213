/*
 * Shows the door selection list for a location group, driven by a view model shared at activity
 * scope. In onViewCreated the injected controller is attached to the RecyclerView and given a
 * callback, so each checkbox toggle reaches the view model. Each invalidate then passes the latest
 * state back into the controller, so the rows reflect what the view model holds.
 */
package com.ui.location.ui.group.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.inject.LocationInjector
import com.ui.location.ui.group.LocationGroupViewModel
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.data.models.building.Door
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class LocationGroupSelectFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    /**
     * Scoped to the activity, so other fragments of the same activity read and change this same
     * state.
     */
    private val viewModel: LocationGroupViewModel by activityViewModel()

    /**
     * Set by LocationInjector in initInjector. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: LocationGroupSelectController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding = UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        LocationInjector.inject(this)
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, rows rebuilt after a toggle are swapped without a change
        // animation.
        binding.rvList.itemAnimator = null
        // The back button calls the view model instead of popping the fragment here.
        binding.uiToolbarView.init(title = getString(R.string.uum_select_location), mode = UiToolbarMode.Normal, onBackClick = { viewModel.backPressed() })
        controller.callback = object : LocationGroupSelectController.Callback {
            override fun onDoorCheckedChanged(door: Door, checked: Boolean) {
                viewModel.onDoorCheckedChanged(door, checked)
            }
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) {
            // The state is assigned first, so any model build that follows reads the current doors
            // and their checked marks.
            controller.state = it
            controller.showContent(true)
        }
    }
}
