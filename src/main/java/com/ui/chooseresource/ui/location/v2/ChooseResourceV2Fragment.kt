/*
 * Shows one tab of a resource picker, with its list kind set by an integer type, and renders a
 * view model that it shares with its parent fragment. The companion factory stores the type in the
 * arguments, and the args() delegate reads it back. An injected controller feeds the RecyclerView.
 * Row check changes go through the controller callback into the view model, and each state change
 * comes back through invalidate, which maps the request status to loading, error, empty or content
 * views.
 */
package com.ui.chooseresource.ui.location.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.chooseresource.databinding.FragmentChooseLocationResourceContentBinding
import com.ui.chooseresource.inject.ChooseResourceInjector
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class ChooseResourceV2Fragment : MvRxFragmentWithBinding<FragmentChooseLocationResourceContentBinding>() {
    companion object {
        fun create(type: Int): ChooseResourceV2Fragment {
            val fragment = ChooseResourceV2Fragment()
            // The key "mavericks:arg" is the one the args() delegate on type reads, so changing it
            // breaks that lookup.
            fragment.arguments = bundleOf("mavericks:arg" to type)
            return fragment
        }
    }

    /**
     * The view model is scoped to the parent fragment, so every fragment that gets it the same way
     * sees the same selections and search key.
     */
    private val viewModel: ChooseResourceV2ViewModel by parentFragmentViewModel()
    private val type: Int by args()

    /**
     * ChooseResourceInjector sets this in initInjector. Both onViewCreated and invalidate read it,
     * so they throw UninitializedPropertyAccessException if injection has not run first.
     */
    lateinit var controller: ChooseResourceV2Controller

    override fun initInjector() {
        ChooseResourceInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentChooseLocationResourceContentBinding {
        return FragmentChooseLocationResourceContentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: FragmentChooseLocationResourceContentBinding, savedInstanceState: Bundle?) {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            // With no item animator, rows rebuilt after each state change appear without change
            // animations.
            itemAnimator = null
        }
        controller.setOnRetryClickListener {
            viewModel.onRetry()
        }
        // Each callback passes the changed resource straight to the view model, whose new state
        // then reaches invalidate.
        controller.callback = object : ChooseResourceV2Controller.Callback {
            override fun onResourceListTypeResourceCheckChanged(
                floorResource: DoorGroupResource,
                doorResource: DoorGroupResource,
                isChecked: Boolean,
            ) {
                viewModel.onResourceListTypeResourceCheckChanged(floorResource, doorResource, isChecked)
            }

            override fun onElevatorListTypeResourceItemCheckChanged(
                elevatorResource: DoorGroupResource,
                floorResource: DoorGroupResource,
                isChecked: Boolean,
            ) {
                viewModel.onElevatorListTypeResourceItemCheckChanged(elevatorResource, floorResource, isChecked)
            }

            override fun onElevatorListTypeResourceCheckChanged(elevatorResource: DoorGroupResource, isChecked: Boolean) {
                viewModel.onElevatorListTypeResourceCheckChanged(elevatorResource, isChecked)
            }

            override fun onAccessGroupTypeResourceCheckChanged(resource: DoorGroupDetail, isChecked: Boolean) {
                viewModel.onAccessGroupTypeResourceCheckChanged(resource, isChecked)
            }
        }
    }

    override fun invalidate(binding: FragmentChooseLocationResourceContentBinding) {
        withState(viewModel) { state ->
            when (state.resourcesRequest) {
                is Loading -> {
                    // While loading without showLoading set, the controller keeps whatever it was
                    // already showing.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(state.resourcesRequest.error))
                }
                is Success -> {
                    controller.type = type
                    // The controller is told only whether a search key is present, not what the
                    // key is.
                    controller.hasSearchKey = state.searchKey.isNotEmpty()
                    // 1: resource list type, 4: elevator list type, anything else: access group type
                    val isEmpty = when (type) {
                        1 -> state.toShowResourceListTypeResources.isEmpty()
                        4 -> state.toShowElevatorListTypeResources.isEmpty()
                        else -> state.toShowAccessGroupTypeResources.isEmpty()
                    }
                    if (isEmpty) {
                        controller.showEmpty()
                    } else {
                        // All three lists are passed whatever the type, and the controller uses
                        // the type set above to pick among them.
                        controller.accessGroupTypeResources = state.toShowAccessGroupTypeResources
                        controller.resourceListTypeResources = state.toShowResourceListTypeResources
                        controller.elevatorListTypeResources = state.toShowElevatorListTypeResources
                        controller.showContent(true)
                    }
                }
                else -> {}
            }
        }
    }
}
