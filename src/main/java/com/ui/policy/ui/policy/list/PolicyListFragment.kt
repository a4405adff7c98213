/*
 * Hosts the policy list screen. It binds PolicyListController to the RecyclerView, opens the
 * detail page on a row click, and sends delete swipes through a confirm dialog to the view model.
 * Pull-to-refresh and retry are also wired to the view model. invalidate maps the policyRequest
 * Async (Loading, Fail or Success) onto the controller's loading, error, empty or content display,
 * and it stops the refresh spinner once a result arrives. Delete outcomes produce toasts through a
 * subscription on deleteRequest, while invalidate shows a progress dialog only while deletion is
 * loading.
 */
package com.ui.policy.ui.policy.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.IdAndNameArgs
import com.privovio.data.models.policy.Policy
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class PolicyListFragment : MvRxFragmentWithBinding<UumRefreshListPaddingLayoutBinding>() {

    /**
     * Scoped to the host activity, so other fragments in that activity share the same list and
     * delete state.
     */
    private val viewModel: PolicyListViewModel by activityViewModel()

    @Inject
    lateinit var controller: PolicyListController

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var privilegeValidator: UniFiScopesValidator

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumRefreshListPaddingLayoutBinding {
        return UumRefreshListPaddingLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(binding: UumRefreshListPaddingLayoutBinding, savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = controller.adapter
        // The callback must be set before rows are built; otherwise clicks and delete swipes on
        // those rows do nothing.
        controller.setCallback(object :PolicyListController.Callback{

            override fun onPermissionClicked(policy: Policy) {
                // Passes the policy's id and display name under the "mavericks:arg" key, with
                // request code 4 for the result.
                Router.build("/access_group/policy/detail")
                    .with("mavericks:arg", IdAndNameArgs(policy.unique_id, policy.showName))
                    .requestCode(4)
                    .go(this@PolicyListFragment)
            }

            override fun onDeleteClicked(policy: Policy) {
                DialogUtils.showDeleteConfirmDialog(
                    requireContext(),
                    getString(R.string.policy_policy_delete_title),
                    String.format(
                        getString(R.string.policy_policy_delete_content),
                        policy.name
                    )
                ) {
                    // Deletion starts only after the user confirms in the dialog; dismissing it
                    // sends nothing to the view model.
                    viewModel.deletePolicy(policy)
                }
            }


        })
        // The list has no paging, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
        controller.setOnRetryClickListener {
            viewModel.onRetry()
        }

        // uniqueOnly() keeps a re-delivered state from repeating the same success or error toast.
        viewModel.asyncSubscribe(PolicyListViewState::deleteRequest, uniqueOnly(), onSuccess = {
            appToast.showSuccess(R.string.uum_done)
        }, onFail = {
            appToast.showError(it)
        })
    }

    override fun invalidate(binding: UumRefreshListPaddingLayoutBinding) {
        withState(viewModel) { state ->

            when (state.policyRequest) {
                is Loading -> {
                    // Lets a refresh reload without replacing the visible list with a loading view
                    // when showLoading is false.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(state.policyRequest.error))
                    binding.refreshLayout.finishRefresh()
                }
                is Success -> {
                    if (state.toShowPolicy.isEmpty()) {
                        // Set before showEmpty because buildEmptyView reads it to choose between
                        // the search-empty and the plain-empty message.
                        controller.isSearchMode = state.isSearchMode
                        controller.showEmpty()
                    } else {
                        controller.setPolicies(state.toShowPolicy)
                    }
                    // Called on both Fail and Success so the pull-to-refresh spinner never stays
                    // stuck after a request ends.
                    binding.refreshLayout.finishRefresh()
                }
                else -> {}
            }

            if (state.deleteRequest is Loading) {
                // Runs on every invalidate, so the progress dialog tracks deleteRequest regardless
                // of the list's state.
                baseActivity.showProgressDialog()
            } else {
                baseActivity.hideProgressDialog()
            }
        }
    }

    override fun onSupportInvisible() {
        // Closes swiped rows before the fragment is hidden, so it does not show an open delete
        // action when it returns.
        controller.mItemManger.closeAllItems()
        super.onSupportInvisible()
    }
}
