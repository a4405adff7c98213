/*
 * Shows the settings screen of one user group: its name, user count, sub-groups, access policies
 * and manage actions, drawn from a group detail view model shared with the host activity.
 * invalidate copies each state field into the inner Epoxy controller and picks content, loading or
 * error, and buildContentModels then lays out the rows in a fixed order. Row clicks start other
 * screens through Router with request codes, and onActivityResult passes the chosen policies, move
 * target or edited group back to the view model. A policy update is confirmed by the async
 * subscription set up in onViewCreated, which shows a toast and reloads the policies from the
 * server.
 */
package com.privovio.user.ui.group.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditRightLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.infoRound
import com.privovio.basebusiness.ui.model.titleDefaultBgV2
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.GroupNameEditArg
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.policy.PolicyType
import com.privovio.user.ui.detail.policy.UserPolicyParam
import com.privovio.user.ui.group.GroupDetailViewModel
import com.privovio.user.ui.group.GroupDetailViewState
import com.privovio.user.utils.UsersUtils
import javax.inject.Inject

class GroupSettingFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditRightLayoutBinding>() {

    /**
     * Delegated with activityViewModel, so every fragment of the host activity sees the same
     * GroupDetailViewModel instance and state.
     */
    val viewModel: GroupDetailViewModel by activityViewModel()

    /**
     * Set by UserInjector in initInjector; the controller captures these injected objects when it
     * is first built, so injection has to have run by then.
     */
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var userProfileManager: UserProfileManager

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditRightLayoutBinding {
        return UlpFragmentListWithEditRightLayoutBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Lazy, and it calls requireContext, so it can only be built while the fragment is attached;
     * onViewCreated is its first use here.
     */
    private val controller by lazy {
        GroupUsersController(
            requireContext(),
            this.viewModel,
            this.appPreference,
            this.uniFiScopesValidator,
            this.userProfileManager
        )
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditRightLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        requireBinding().uiToolbarView.init("", onBackClick = {
            requireActivity().onBackPressed()
        })
        // uniqueOnly keeps a given result of the policy update from firing this callback again
        // when the view is recreated; on success the policies are reloaded with OnlyRemote so a
        // cached list does not hide the change.
        viewModel.asyncSubscribe(GroupDetailViewState::updatePolicyRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            appToast.showSuccess(R.string.uum_done)
            viewModel.loadPolices(RxCacheStrategy.OnlyRemote)
        }
    }

    /**
     * Only groupInfoRequest picks the branch; the other requests feed data but do not decide
     * whether content, loading or error is shown.
     */
    override fun invalidate(binding: UlpFragmentListWithEditRightLayoutBinding) {
        withState(viewModel) { state ->
            when (state.groupInfoRequest) {
                is Success -> {
                    binding.uiToolbarView.updateTitle(state.userGroup?.name ?: "")
                    // userCount is left untouched until the user request succeeds or some users
                    // have arrived, so it stays null at first and showUser then leaves the users
                    // row out instead of showing zero.
                    if (ViewUtilsK.isSuccess(state.userHolder.request) || state.userHolder.list.isNotEmpty()) {
                        controller.userCount = state.userHolder.list.size
                    }
                    // All fields are copied before showContent(true) so that the rows are built
                    // from one consistent snapshot of the state.
                    controller.groupInfo = state.userGroup
                    controller.subGroupList = state.subGroupList ?: listOf()
                    controller.policyList = state.policyList ?: listOf()
                    controller.canEdit = state.canEdit
                    controller.canEditName = state.canEditName
                    controller.isUpdatePolicy = state.isUpdatePolicy
                    controller.supportSubGroup = state.supportSubGroup
                    controller.showContent(true)
                }
                is Loading -> {
                    // With showLoading false a reload keeps the content already on screen instead
                    // of switching to the loading view.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Uninitialized -> {
                    controller.showLoading()
                }
                is Fail -> {
                    controller.showError(
                        ErrorUtils.getErrorMessage(state.groupInfoRequest.error)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child screen changes nothing, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Policies chosen
            1002 -> {
                if (data != null) {
                    val policies =
                        data.getParcelableArrayListExtra<Policy>("EXTRA_CHOOSE_POLICY")
                    // The list is reloaded from the server straight away and again when the update
                    // succeeds, through the subscription in onViewCreated.
                    viewModel.updatePolicy(policies)
                    viewModel.loadPolices(RxCacheStrategy.OnlyRemote)
                }
            }
            // Target group of a move chosen
            1003 -> {
                if (data != null) {
                    val moveGroup = data.getParcelableExtra<UserGroup>("EXTRA_DATA")
                    viewModel.moveGroup(moveGroup)
                }
            }
            // Group name edited
            1004 -> {
                if (data != null) {
                    val updateGroup =
                        data.getParcelableExtra<UserGroup>("EXTRA_EDIT_RESULT")
                    // A result without a group is ignored, so updateGroup is only called with a
                    // non-null group.
                    if (updateGroup != null) {
                        viewModel.updateGroup(updateGroup)
                    }
                }
            }
        }
    }

    /**
     * Opens the policy screen for this group; the result comes back under request code 1002.
     */
    private fun addPolicy() {
        withState(viewModel) { state ->
            val policyIds = state.policyList?.map { it.unique_id } ?: emptyList()
            // A viewer who cannot edit and has no policies would have nothing to see, so no screen
            // opens.
            if (!state.canEdit && policyIds.isEmpty()) {
                return@withState
            }
            // The group's own id comes first, then its ancestors, and duplicates are dropped; for
            // example groupId g1 with groupUpIds [g2, g1] gives [g1, g2].
            val groupIds = mutableListOf(state.groupId)
            groupIds.addAll(state.groupUpIds)
            Router.build("/user/policy")
                .with(
                    Mavericks.KEY_ARG,
                    UserPolicyParam(
                        policyIds = policyIds,
                        groupIds = groupIds.distinct(),
                        groupId = state.groupId,
                        canEdit = state.canEdit,
                        policyType = PolicyType.GROUP
                    )
                )
                .requestCode(1002)
                .go(this)
        }
    }

    /**
     * Passes the whole current group as the argument; the chosen target comes back in
     * onActivityResult under 1003.
     */
    fun moveGroup() {
        withState(viewModel) { state ->
            Router.build("/move/group")
                .with(Mavericks.KEY_ARG, state.userGroup)
                .requestCode(1003)
                .go(this)
        }
    }

    /**
     * Opens the name editor with the current name filled in; the edited group returns under 1004.
     */
    fun editName(userGroup: UserGroup) {
        Router.build("/group/edit/name")
            .with(
                Mavericks.KEY_ARG,
                CommonActorEditArg(userGroup, arg = GroupNameEditArg(userGroup.name))
            )
            .requestCode(1004)
            .go(this)
    }

    /**
     * Uses the same name editor with an empty name and the add-sub-group flag, under request code
     * 1005.
     */
    fun addSubGroup(userGroup: UserGroup) {
        Router.build("/group/edit/name")
            .with(
                Mavericks.KEY_ARG,
                CommonActorEditArg(
                    userGroup,
                    arg = GroupNameEditArg("", isAddSubGroup = true)
                )
            )
            .requestCode(1005)
            .go(this)
    }

    /**
     * A group that still has sub-groups only gets a notice with a close button; otherwise a
     * confirmation dialog is shown and deleteGroup runs only when the remove button is pressed.
     */
    fun deleteGroup(group: UserGroup) {
        withState(viewModel) { state ->
            if (state.subGroupList?.isNotEmpty() == true) {
                DialogUtils.showDialogWithTitle(
                    baseActivity,
                    getString(R.string.group_detail_delete_group),
                    getString(R.string.uum_user_group_delete_tip),
                    R.color.transparent,
                    R.color.uum_action_action,
                    getString(R.string.uum_close)
                )
            } else {
                DialogUtils.showDialogWithTitleV2(
                    baseActivity,
                    getString(R.string.group_detail_delete_group),
                    getString(R.string.group_detail_tip_delete_group, group.name),
                    R.color.uum_action_delete,
                    confirm = getString(R.string.user_face_dialog_remove_remove),
                    confirmAction = {
                        viewModel.deleteGroup(group)
                    }
                )
            }
        }
    }

    private fun showUserListLayout(count: Int) {
        viewModel.jumpToUsers(count)
    }

    companion object {}

    /**
     * Inner class, so its click listeners can call the fragment's navigation and dialog methods
     * directly; invalidate writes its mutable fields before each content build.
     */
    inner class GroupUsersController(
        val context: Context,
        val viewModel: GroupDetailViewModel,
        val appPreference: AppPreference,
        val uniFiScopesValidator: UniFiScopesValidator,
        val userProfileManager: UserProfileManager
    ) : AccessMultiStatusController() {
        var groupInfo: UserGroup? = null
        /**
         * Null means the user count is not known yet, which hides the users row.
         */
        var userCount: Int? = null
        var subGroupList = listOf<UserGroup>()
        var canEdit = false
        var canEditName = false
        var isUpdatePolicy = false
        var policyList = listOf<Policy>()
        var supportSubGroup = false

        /**
         * The calls below set the order of the rows on screen; without a loaded group nothing is
         * built.
         */
        override fun buildContentModels() {
            val group = groupInfo ?: return
            showTip()
            showGeneral(group)
            showUser(userCount)
            showSubGroup(group)
            showResources()
            showManage(group)
            SpaceModel_()
                .id("bottom_space")
                .height(16.dp)
                .addTo(this)
        }

        /**
         * Tapping the tip opens an authorized web view whose address is built from the
         * organization domain and this group's unique id, with the subdomain or an empty string as
         * its second argument.
         */
        private fun showTip() {
            addUumTip(
                TipModelHelper(
                    context = context,
                    uniFiScopesValidator = uniFiScopesValidator,
                    isNotOrgSiteAdmin = userProfileManager.isNotOrgSiteAdmin()
                ),
                TipModelHelper.TipType.DefaultAndOrg(canEdit),
                TipModelHelper.SpaceLayout.BOTTOM
            ) {
                AuthorizedWebViewActivity.open(
                    requireContext(),
                    String.format(
                        "https://%s/admins-list/groups/%s",
                        uniFiScopesValidator.orgManage?.domain,
                        groupInfo?.uniqueId
                    ),
                    uniFiScopesValidator.orgManage?.subdomain ?: ""
                )
            }
        }

        /**
         * Receives the count as a parameter so the non-null check also makes it smart-cast inside
         * the click listener.
         */
        private fun showUser(userCount: Int?) {
            if (userCount == null) {
                return
            }
            SpaceModel_()
                .id("showUser space top")
                .height(ViewUtilsK.getToPxInt(16))
                .addTo(this)
            addModelsAutoBgDivider(this) {
                // Zero users shows an empty info text; the row stays tappable when users exist or
                // the viewer can edit, so with 0 users and canEdit false it has no arrow and is
                // not editable.
                val infoText =
                    if (userCount > 0) userCount.toString() else ""
                val enable = userCount > 0 || canEdit
                infoRound {
                    id("user_info")
                    titleRes(R.string.uum_users)
                    info(infoText)
                    showArrow(enable)
                    canEdit(enable)
                    clickListener { _ ->
                        showUserListLayout(userCount)
                    }
                }
            }
        }

        /**
         * The row title switches between a role name and a group name depending on
         * supportFabricRoles.
         */
        private fun showGeneral(group: UserGroup) {
            addModelsAutoBgDivider(this) {
                infoRound {
                    id("group_name")
                    info(group.name)
                    showArrow(canEditName)
                    canEdit(canEditName)
                    title(
                        if (uniFiScopesValidator.supportFabricRoles()) {
                            context.getString(R.string.uum_role_name)
                        } else {
                            context.getString(R.string.group_detail_attr_group_name)
                        }
                    )
                    // The click is dropped unless the name can be edited, matching the hidden
                    // arrow.
                    clickListener { _ ->
                        if (!canEditName) {
                            return@clickListener
                        }
                        editName(group)
                    }
                }
            }
        }

        private fun showResources() {
            titleDefaultBgV2 {
                id("title_resources")
                title(context.getString(R.string.uum_resources))
            }
            addModelsAutoBgDivider(this) {
                val policySize = policyList.size
                // More than one policy shows the count, one shows its name, none shows an empty
                // string; for example three policies show "3".
                val policyName =
                    if (policySize > 1) policyList.size.toString() else policyList.firstOrNull()?.showName
                        ?: ""
                // Same rule as the users row: the policy screen is offered when there is something
                // to see or the viewer can edit.
                val enable = policyList.isNotEmpty() || canEdit
                infoRound {
                    id("resource_policy_info")
                    deviceRes(R.drawable.icon_policy_normal)
                    titleRes(R.string.policy_access_title)
                    info(policyName)
                    showArrow(enable)
                    canEdit(enable)
                    clickListener { _ ->
                        addPolicy()
                    }
                }
            }
        }

        private fun showSubGroup(group: UserGroup) {
            // With no sub-groups the whole section, its add row included, is skipped; showManage
            // then offers the add action instead.
            if (subGroupList.isEmpty()) {
                return
            }
            titleDefaultBgV2 {
                id("title_access")
                title(context.getString(R.string.group_detail_attr_sub_group))
            }
            addModelsAutoBgDivider(this) {
                subGroupList.forEach {
                    infoRound {
                        // Each row id carries the sub-group's unique id so Epoxy keeps one
                        // distinct model per sub-group.
                        id("group_${it.uniqueId}")
                        with(UsersUtils) {
                            setCommonState(
                                getCommonGroupIcon(),
                                it.name,
                                null,
                                false,
                                false
                            )
                        }
                    }
                }
                // buildContentModels has already returned when groupInfo is null, so the !! holds
                // while building; adding needs edit rights, the group's own permission and
                // sub-group support.
                if (canEdit && groupInfo!!.canAddSubGroup() && supportSubGroup) {
                    infoRound {
                        id("group_add")
                        with(UsersUtils) {
                            setupAddWithTitleMargin()
                        }
                        titleRes(R.string.group_detail_add_sub_group_v2)
                        info("")
                        showArrow(false)
                        clickListener { _ ->
                            addSubGroup(group)
                        }
                    }
                }
            }
        }

        private fun showManage(group: UserGroup) {
            if (!canEdit) {
                return
            }
            addModelsAutoBgDivider(this) {
                // Only groups below another group can be moved or removed here
                val hasParentGroup = !group.upIds.isNullOrEmpty()
                // This add row appears only when the sub-group section was skipped, so the add
                // action is never shown twice.
                if (subGroupList.isEmpty() && groupInfo!!.canAddSubGroup() && supportSubGroup) {
                    infoRound {
                        id("manage_group_add")
                        titleRes(R.string.group_detail_add_sub_group_v2)
                        titleColor(R.color.uum_action_action)
                        clickListener { _ ->
                            addSubGroup(group)
                        }
                    }
                }
                if (hasParentGroup) {
                    // Moving also needs sub-group support, while removing needs only a parent
                    // group.
                    if (supportSubGroup) {
                        infoRound {
                            id("manage_move")
                            titleRes(R.string.uum_move)
                            titleColor(R.color.uum_action_action)
                            clickListener { _ ->
                                moveGroup()
                            }
                        }
                    }
                    infoRound {
                        id("manage_delete")
                        titleRes(R.string.uum_remove)
                        titleColor(R.color.uum_action_delete)
                        clickListener { _ ->
                            deleteGroup(group)
                        }
                    }
                }
                // The spacer is added to the outer controller rather than to the divider block,
                // and only when size is above zero.
                if (size > 0) {
                    SpaceModel_()
                        .id("showManage space top")
                        .height(16.dp)
                        .addTo(this@GroupUsersController)
                }
            }
        }
    }
}
