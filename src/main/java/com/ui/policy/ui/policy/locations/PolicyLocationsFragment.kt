/*
 * Hosts a policy's locations list screen: it inflates a list-with-toolbar binding, attaches the
 * adapter of the injected PolicyLocationsController to the list, and forwards every controller
 * event to a PolicyCommonViewModel supplied by the subclass. Subclasses choose the MvRx state type
 * S and implement viewModel(). onViewCreated stores that view model before it wires the callbacks
 * that call into it.
 */
package com.ui.policy.ui.policy.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.policy.PolicyCommonViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.airbnb.mvrx.MvRxState
import javax.inject.Inject

abstract class PolicyLocationsFragment<S : MvRxState> :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    protected lateinit var viewModel: PolicyCommonViewModel<S>

    @Inject
    lateinit var controller: PolicyLocationsController

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var appToast: AppToast

    /**
     * Called once in onViewCreated; the result is kept in viewModel for the callbacks to use.
     */
    abstract fun viewModel(): PolicyCommonViewModel<S>

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // Assigned first so that the lateinit field is set before any callback installed below can
        // reach it.
        viewModel = viewModel()
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Turns off item animations, so rows that change when the controller rebuilds are not
        // animated.
        binding.rvList.itemAnimator = null
        this.initControllerCallback()
        this.initViewModelSubscribe()
        this.initClickListener()
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
    }

    private fun initClickListener() {
        // The toolbar's back button acts the same as the system back press.
        binding.uiToolbarView.init(title = getString(R.string.uum_locations),
            onBackClick = { activity?.onBackPressed() })
    }

    private fun initControllerCallback() {
        // Replaces any earlier callback on the controller; each event becomes one view model call
        // with the same arguments.
        controller.callback = object : PolicyLocationsController.Callback {

            override fun onAccessGroupResourceTypeDeleteClicked(resource: DoorGroupDetail) {
                viewModel.onAccessGroupResourceTypeDelete(resource)
            }

            override fun onResourceListTypeDeleteClicked(
                floorResource: DoorGroupResource,
                doorResource: DoorGroupResource
            ) {
                viewModel.onResourceListTypeDelete(floorResource, doorResource)
            }

            override fun onElevatorResourceTypeDeleteClicked(resource: DoorGroupResource) {
                viewModel.onElevatorResourceTypeDelete(resource)
            }

            override fun onTypeClicked(isAll: Boolean) {
                // isAll is true from the all row and false from the manual row.
                viewModel.refreshLocationType(isAll)
            }

            override fun onLocationSelectClicked() {
                viewModel.jumpSelectLocations()
            }
        }
    }

    private fun initViewModelSubscribe() {

    }
}
