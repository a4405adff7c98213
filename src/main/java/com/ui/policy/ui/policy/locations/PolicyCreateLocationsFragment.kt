/*
 * Location list screen used while a policy is being created. It reads state from the
 * activity-scoped create view model and copies that state's location resource lists and flags into
 * the controller on every invalidate.
 */
package com.ui.policy.ui.policy.locations

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.ui.policy.PolicyCommonViewModel
import com.ui.policy.ui.policy.create.PolicyCreateV2State
import com.ui.policy.ui.policy.create.PolicyCreateV2ViewModel
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding

class PolicyCreateLocationsFragment : PolicyLocationsFragment<PolicyCreateV2State>() {

    /**
     * Because the view model is scoped to the activity, this fragment shares one instance with any
     * other fragment in the same activity.
     */
    private val policyViewModel: PolicyCreateV2ViewModel by activityViewModel()

    override fun viewModel(): PolicyCommonViewModel<PolicyCreateV2State> {
        return policyViewModel
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->
        with(controller) {
            // Edit rights are set to true here rather than read from state.
            hasEditPrivilege = true
            accessGroupTypeResources = state.accessGroupTypeResources
            elevatorListTypeResources = state.elevatorListTypeResources
            resourceListTypeResources = state.resourceListTypeResources
            isSupportAllLocationResources = state.isSupportAllLocationResources
            hasAllLocationResources = state.hasAllLocationResources
            // This runs after every field is set, so content is shown with the current values.
            showContent(true)
        }
    }

}
