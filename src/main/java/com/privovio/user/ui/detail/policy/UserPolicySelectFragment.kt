/*
 * Shows a checkable list of access policies backed by a UserPolicyViewModel that is shared across
 * the host activity. onViewCreated sets up the toolbar once from the state at that moment, then
 * connects the inner Controller to the view model through a CallBack object. invalidate pushes
 * each later state into the controller, showing search results or the full policy list. Rows never
 * store their own checked flag: the controller asks the callback, so the view model's checkMap
 * decides what appears checked.
 */
package com.privovio.user.ui.detail.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoCheckModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.policy.Policy
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.databinding.UserActivityAddBinding
import kotlinx.coroutines.flow.update

/**
 * 选择ACP页面
 */
class UserPolicySelectFragment: MvRxFragmentWithBinding<UserActivityAddBinding>() {

    /**
     * Built with the fragment, but callBack stays null until onViewCreated, so any build before
     * that reads every row as unchecked.
     */
    private var controller: Controller = Controller()

    /**
     * Scoped to the activity, so checkMap and the selection persist while fragments in the same
     * activity change.
     */
    private val viewModel: UserPolicyViewModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UserActivityAddBinding {
        return UserActivityAddBinding.inflate(inflater)
    }

    override fun onViewCreated(binding: UserActivityAddBinding, savedInstanceState: Bundle?) {
        withState(viewModel){
            // Add wording only when nothing was preselected and the page is not forced; for
            // example, empty ids with forceSelectPage false give the add title and button, and any
            // other combination gives select and save.
            val (title: String, previewText: String) = if (it.policySelectIds.isEmpty() && !it.forceSelectPage) {
                getString(R.string.uum_policy_add_access_policies) to getString(R.string.uum_add)
            }else{
                getString(R.string.uum_policy_select_access_policies) to getString(R.string.uum_save)
            }
            val mode = if (it.forceSelectPage) {
                UiToolbarMode.Normal
            }else{
                UiToolbarMode.Edit
            }

            binding.uiToolbarView.init(title = title, saveBtnText = previewText, mode = mode,
                onSaveBtnClick = {
                    viewModel.assignPolicy()
                },
                onBackClick = {
                    if (requireActivity() is UserPolicyActivity){
                        //重置列表状态
                        viewModel.checkMap.clear()
                        // Back discards this session's ticks by restoring the snapshot taken when
                        // selection started; clearing first also drops ids that were ticked now
                        // but are absent from the snapshot.
                        viewModel.checkMap.putAll(viewModel.checkMapOnStartSelectMap)
                        (requireActivity() as UserPolicyActivity).popOrFinish()
                    }else{
                        // In any other host the activity just finishes, and checkMap is not
                        // restored.
                        requireActivity().finish()
                    }
                })
        }

        binding.rvList.withOuterPadding(top = com.privovio.basebusiness.R.dimen.page_top_space)
        binding.rvList.setController(controller)
        controller.callBack = object : CallBack {
            override fun getCheckStatus(id: String): Boolean {
                // Ids absent from checkMap count as unchecked.
                return viewModel.checkMap[id]?: false
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onCheck(id, check)
            }

            override fun showWarnPolicy(policy: Policy) {
                viewModel.showWarnPolicy(policy)
            }

        }
    }

    override fun invalidate(binding: UserActivityAddBinding) = withState(viewModel) {
        // The toolbar spinner is shown only while the assign request is loading.
        binding.uiToolbarView.uiState.update { state ->
            state.copy(showProgress = it.applyPolicyRequest is Loading)
        }

        controller.isSearchMode = it.isSearchMode
        // Search mode takes precedence over policyRequest, and the early return keeps the full
        // list from replacing search results; policyType and hasPoliciesAssigned keep their
        // previous values meanwhile.
        if (it.isSearchMode){
            when{
                it.isSearchLoading -> controller.showLoading()
                it.searchPolicies.isEmpty() -> controller.showEmpty()
                else -> {
                    controller.policies = it.searchPolicies
                    controller.showContent(true)
                }
            }
            return@withState
        }

        when (it.policyRequest) {
            is Loading -> controller.showLoading()
            is Fail -> controller.showError(ErrorUtils.getErrorMessage(it.policyRequest.error))
            is Success -> when {
                // A successful request with no policies still shows the empty view.
                it.policies.isEmpty() -> controller.showEmpty()
                else -> {
                    controller.policyType = it.policyType
                    // Decides whether the selection tip can hide once a row is checked.
                    controller.hasPoliciesAssigned = !it.policySelectIds.isEmpty()
                    controller.policies = it.policies
                    controller.showContent(true)
                }
            }
            else -> {}
        }
    }

    override fun initInjector() {    }

    inner class Controller : AccessMultiStatusController() {
        var callBack: CallBack? = null
        /**
         * Rebuilds after notifying the view model, so rebuilt models read the updated check status
         * through the callback.
         */
        private val checkListener: (String, Boolean) -> Unit = { id, check ->
            callBack?.onCheckChange(id, check)
            requestModelBuild()
        }

        var policies: List<Policy> by EpoxyModelProperty { emptyList<Policy>() }
        var isSearchMode: Boolean by EpoxyModelProperty { false }
        var hasPoliciesAssigned: Boolean by EpoxyModelProperty { false }//是否由已分配的ACP
        var policyType: PolicyType by EpoxyModelProperty { PolicyType.USER }

        override fun buildEmptyView() {
            add(EmptyStatusViewModel_().apply {
                id(2)
                emptyImageResource(R.drawable.uum_empty_policy)
                // The empty view spans the full grid width.
                spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanSize }
                // Search mode says nothing was found; otherwise it says no policies exist.
                empty(if (isSearchMode) R.string.access_policies_no_found else R.string.access_policies_empty)
            })
        }

        override fun buildContentModels() {
            showSelectTip()
            showPolicies()
        }

        private fun showSelectTip() {
            // Group policies never show the tip.
            if (policyType == PolicyType.GROUP) return
            //已有ACP时，判断是否已经有选中项
            if (hasPoliciesAssigned) {
                policies.forEach {
                    if (getCheckStatus(it.unique_id)) return
                }
            }

            add(UumTipModel_().apply {
                id("select_tip")
                tip(baseActivity.getString(R.string.uum_user_select_policy_tip))
                tipRes(ContextCompat.getDrawable(baseActivity,R.drawable.icon_orange_warn_v2))
                tipResSize(20f)
            })

            add(SpaceModel_().apply {
                id("tip_space_bottom")
                height(16.dp)
            })
        }

        private fun getCheckStatus(id:String?): Boolean {
            // Without a callback every row reads unchecked.
            return callBack?.getCheckStatus(id ?: "") ?: false
        }

        private fun showPolicies() {
            val models = mutableListOf<EpoxyModel<*>>()
            policies.forEachIndexed { index, policy ->
                models.add(
                    InfoCheckModel_().apply {
                        // unique_id is both the Epoxy model id and the checkMap key, so duplicate
                        // ids would share one check state.
                        id(policy.unique_id)
                        title(policy.showName)
                        typeRes(R.drawable.icon_policy_normal)
                        canEdit(policy.isCanEdit)
                        check(getCheckStatus(policy.unique_id))
                        showArrow(false)
                        // Policies that cannot be edited show a warning icon, and tapping it sends
                        // the policy to the view model.
                        showWarn(!policy.isCanEdit)
                        checkListener { cb -> this@Controller.checkListener.invoke(policy.unique_id, cb) }
                        warnCallback { callBack?.showWarnPolicy(policy) }
                    }
                )
            }
            // The rows are added as one batch rather than with add(), through the divider helper.
            addModelsAutoBgDivider(models)
        }

    }

    /**
     * Lets the controller read and change the selection without holding a reference to the view
     * model.
     */
    interface CallBack {
        fun getCheckStatus(id: String): Boolean
        fun onCheckChange(id: String, check: Boolean)
        fun showWarnPolicy(policy: Policy)
    }

}
