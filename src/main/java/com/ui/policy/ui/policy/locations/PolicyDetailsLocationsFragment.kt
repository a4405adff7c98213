/*
 * Location list screen for an existing policy, reading state from the activity-scoped details view
 * model. Unlike the create screen, it takes edit rights from state and also passes the keep-alive
 * default policy flag before showing content.
 */
package com.ui.policy.ui.policy.locations

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.ui.policy.PolicyCommonViewModel
import com.ui.policy.ui.policy.details.PolicyDetailsState
import com.ui.policy.ui.policy.details.PolicyDetailsViewModel
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding

class PolicyDetailsLocationsFragment : PolicyLocationsFragment<PolicyDetailsState>() {

    private val policyViewModel: PolicyDetailsViewModel by activityViewModel()

    override fun viewModel(): PolicyCommonViewModel<PolicyDetailsState> {
        return policyViewModel
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->
        with(controller) {
            // The controller gets whatever privilege the state reports, not a fixed true.
            hasEditPrivilege = state.hasEditPrivilege
            accessGroupTypeResources = state.accessGroupTypeResources
            elevatorListTypeResources = state.elevatorListTypeResources
            resourceListTypeResources = state.resourceListTypeResources
            isSupportAllLocationResources = state.isSupportAllLocationResources
            hasAllLocationResources = state.hasAllLocationResources
            // Of these two screens, only this one sets this flag. The create screen leaves the
            // controller's value as it was.
            isUaKeepAliveDefaultPolicy = state.isUaKeepAliveDefaultPolicy
            showContent(true)
        }
    }

}
