/*
 * Shows the policies held in an activity-scoped view model as a swipe-to-delete list, with a
 * toolbar button that opens a policy selection screen. Because the view model is obtained with
 * activityViewModel, its state, including checkMap and assignPolicies, is shared with other
 * fragments of the same activity. invalidate maps policyRequest onto the controller's loading,
 * error, empty and content states. A subscription on deletePolicyRequest refreshes the rows after
 * each successful delete and finishes the activity once no assigned policies remain.
 */
package com.privovio.user.ui.detail.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.policy.Policy
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.databinding.UserFragmentCommonListBinding
import timber.log.Timber

class UserPolicyListFragment : MvRxFragmentWithBinding<UserFragmentCommonListBinding>() {

    private val viewModel: UserPolicyViewModel by activityViewModel()

    override fun initInjector() {
    }

    private val controller: Controller = Controller()

    inner class Controller : AccessMultiStatusSwipeController() {

        var policies: List<Policy> by EpoxyModelProperty { emptyList() }

        override fun buildContentModels() {
            val models = mutableListOf<DeleteItemInfoRoundModel_>()
            this@Controller.policies.forEachIndexed { _, policy ->
                models.add(DeleteItemInfoRoundModel_().apply {
                    // unique_id gives each row a stable id, so rows keep their identity when the
                    // list is rebuilt after a delete.
                    id(policy.unique_id)
                    title(policy.showName)
                    res(R.drawable.icon_policy_normal)
                    // Editable policies get swipe-to-delete. Non-editable ones get a warning icon
                    // instead, whose tap calls showWarnPolicy. For example, isCanEdit false gives
                    // deleteAble false and showWarn true.
                    deleteAble(policy.isCanEdit)
                    showWarn(!policy.isCanEdit)
                    showArrow(false)
                    deleteCallback {
                        viewModel.removePolicy(policy)
                    }
                    clickCallback {
                    }
                    warnCallback {
                        viewModel.showWarnPolicy(policy)
                    }
                    itemManager(mItemManger)
                })
            }
            addModelsAutoBgDivider(models)
            // Runs after the models are added, so the swipe item manager is reset on every
            // rebuild, including the one that follows a delete.
            mItemManger.closeAllItems()
        }

        // Every row uses the same swipeLayout view id, whatever its position.
        override fun getSwipeLayoutResourceId(position: Long): Int {
            return R.id.swipeLayout
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UserFragmentCommonListBinding {
        return UserFragmentCommonListBinding.inflate(inflater)
    }

    override fun onViewCreated(binding: UserFragmentCommonListBinding, savedInstanceState: Bundle?) {
        withState(viewModel) {
            // A GROUP policy type with canEdit false gets empty save-button text. Every other case
            // gets the edit label.
            val policyTitle = if (it.policyType == PolicyType.GROUP && !it.canEdit) {
                ""
            } else getString(R.string.uum_edit)
            // Before opening the selection screen, the save action clears checkMapOnStartSelectMap
            // and then copies checkMap into it. Clearing first means no keys from an earlier visit
            // are left behind.
            binding.uiToolbarView.init(
                getString(R.string.policy_access_title),
                saveBtnText = policyTitle,
                mode = UiToolbarMode.BackSave,
                onBackClick = { requireActivity().finish() },
                onSaveBtnClick = {
                    viewModel.checkMapOnStartSelectMap.clear()
                    viewModel.checkMapOnStartSelectMap.putAll(viewModel.checkMap)
                    start(UserPolicySelectFragment())
                }
            )
        }

        with(ViewUtilsK) {
            binding.rvList.withOuterPadding(top = com.privovio.basebusiness.R.dimen.page_top_space)
        }
        binding.rvList.setController(controller)

        // uniqueOnly means each distinct deletePolicyRequest value is handled once. A failure is
        // only logged. On success, an empty assignPolicies list finishes the activity; otherwise
        // the rows are replaced with the remaining policies.
        viewModel.asyncSubscribe(UserPolicyState::deletePolicyRequest, uniqueOnly(), {
            Timber.d(it)
        }) {
            withState(viewModel) {
                if (it.assignPolicies.isEmpty()) {
                    requireActivity().finish()
                    return@withState
                }
                controller.policies = it.assignPolicies
                controller.showContent(true)
            }
        }
    }

    override fun invalidate(binding: UserFragmentCommonListBinding) {
        withState(viewModel) {
            // Save stays disabled until policyRequest has succeeded, and it is only enabled when
            // canEdit is true.
            binding.uiToolbarView.updateSaveBtnEnabled(it.policyRequest is Success && it.canEdit)
            when (it.policyRequest) {
                is Loading -> controller.showLoading()
                is Fail -> controller.showError(ErrorUtils.getErrorMessage(it.policyRequest.error))
                is Success -> {
                    // A successful load with no policies shows the empty state. Any policyRequest
                    // state other than Loading, Fail or Success leaves the list unchanged.
                    if (it.assignPolicies.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.policies = it.assignPolicies
                        controller.showContent(true)
                    }
                }
                else -> {
                }
            }
        }
    }
}
