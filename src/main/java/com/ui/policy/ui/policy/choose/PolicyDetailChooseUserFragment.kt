/*
 * Shows and edits the users of a policy whose state lives in a PolicyDetailsViewModel shared with
 * the host activity. The fragment sets up the list and toolbar once, then on every state change
 * hands the state to the inner Epoxy controller, which rebuilds its models. The controller may
 * show an all-or-manual chooser, then the groups and users with delete buttons, then an add row
 * that goes through CallBack to ask the view model to open user selection. That selection comes
 * back through onActivityResult and is passed to the view model, which closes the loop.
 */
package com.ui.policy.ui.policy.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.policy.create.UserChooseMode
import com.ui.policy.ui.policy.details.PolicyDetailsState
import com.ui.policy.ui.policy.details.PolicyDetailsViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoSelectModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class PolicyDetailChooseUserFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    lateinit var appPreference: AppPreference

    /**
     * Scoped to the activity, so every fragment of the same activity reads and changes the same
     * policy state.
     */
    private val viewModel: PolicyDetailsViewModel by activityViewModel()

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, the rows do not animate when the whole list is rebuilt on each
        // state change.
        binding.rvList.itemAnimator = null
        binding.uiToolbarView.init(
            getString(R.string.uum_users),
            onBackClick = { viewModel.backPressed() }
        )
        // Set here, before any row can be clicked; the controller's add row calls it and does
        // nothing while it is null.
        controller.callback = object : CallBack {
            override fun onSelectUsersClicked() {
                viewModel.jumpSelectUsers()
            }
        }
    }

    /**
     * Only an OK result with request code 2 is used; a cancelled result, null data or a missing
     * "EXTRA_DATA" parcelable is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    data?.run {
                        val userChooseData = getParcelableExtra<ChooseUserArgsV2?>("EXTRA_DATA")
                        userChooseData?.let { viewModel.updateUserInfoList(userChooseData) }
                    }
                }
            }
        }
    }

    /**
     * Runs after each state change: the controller gets the current snapshot and shows its
     * content, and buildContentModels reads that snapshot.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            controller.state = state
            controller.showContent()
        }
    }

    private val controller = Controller()

    inner class Controller : AccessMultiStatusSwipeController() {
        // Null until the first invalidate, so builds before that produce no models.
        var state: PolicyDetailsState? by EpoxyModelProperty { null }

        var callback: CallBack? = null

        // Every row uses the same swipeLayout view id for its swipe container.
        override fun getSwipeLayoutResourceId(id: Long) = R.id.swipeLayout

        // The chooser comes before the user section and appears only when fabric roles are not
        // supported.
        override fun buildContentModels() {
            val state = this.state ?: return
            if (!state.isSupportFabricRoles) {
                showChooseLayout(state)
            }
            showUsersLayout(state)
        }

        // False when no state is set yet or the privilege flag is off.
        private fun canEditPolicy(): Boolean {
            return state?.hasEditUserPrivilege ?: false
        }

        private fun showChooseLayout(state: PolicyDetailsState) {
            // Editing needs both the policy privilege and the view model's canEditWithUcs check.
            val canEditUser = canEditPolicy() && viewModel.canEditWithUcs(state)
            val list = mutableListOf<EpoxyModel<*>>()
            if (state.isSupportAllUser) {
                val scheduleUsers = InfoSelectModel_()
                    .id("select all")
                    .enable(canEditUser)
                    .check(state.userChooseMode == UserChooseMode.ALL_USER)
                    .title(getString(R.string.uum_device_tab_all))
                    .listener {
                        viewModel.changeChooseModel(UserChooseMode.ALL_USER)
                    }
                list.add(scheduleUsers)

                val scheduleCustom = InfoSelectModel_()
                    .id("select custom")
                    .enable(canEditUser)
                    .check(state.userChooseMode == UserChooseMode.CUSTOM_USER)
                    .title(getString(R.string.uum_manual))
                    .listener {
                        viewModel.changeChooseModel(UserChooseMode.CUSTOM_USER)
                    }
                list.add(scheduleCustom)
            } else if (state.userChooseMode == UserChooseMode.ALL_USER) {
                viewModel.changeChooseModel(UserChooseMode.CUSTOM_USER)
            }
            addModelsAutoBgDivider(list)
        }

        private fun showUsersLayout(state: PolicyDetailsState) {
            // In all-user mode there is no individual list and no add row.
            if (state.userChooseMode == UserChooseMode.ALL_USER) {
                return
            }
            val canEditUser = canEditPolicy() && viewModel.canEditWithUcs(state)
            val list = mutableListOf<EpoxyModel<*>>()
            val scheduleUserInfos = state.scheduleUserInfos
            // All groups come before all users. Entries whose object_type is neither
            // "users_in_group" nor "user" are not shown. Each row's id is its object_value.
            scheduleUserInfos.filter { it.object_type == "users_in_group" }.forEach { group ->
                val model = DeleteItemInfoRoundModel_()
                    .id(group.object_value)
                    .title(group.object_name)
                    .res(R.drawable.icon_user_common_group)
                    .deleteAble(canEditUser)
                    .showWarn(false)
                    .showArrow(false)
                    .deleteCallback {
                        viewModel.removeUserGroup(group)
                    }
                // Registers the row with the controller's swipe item manager, so its swipe and
                // delete state is tracked through the swipeLayout id.
                model.itemManager(mItemManger)
                list.add(model)
            }
            scheduleUserInfos.filter { it.object_type == "user" }.forEach { user ->
                val model = DeleteItemInfoRoundModel_()
                    .id(user.object_value)
                    .avatarUrl(user.object_extra?.avatar_relative_path)
                    .avatarFull(user.object_name)
                    .title(user.object_name)
                    .deleteAble(canEditUser)
                    .showWarn(false)
                    .showArrow(false)
                    .deleteCallback {
                        viewModel.removeUser(user)
                    }
                model.itemManager(mItemManger)
                list.add(model)
            }
            // This is exactly the case in which the chooser was built, so the gap separates the
            // chooser from this section.
            if (state.isSupportAllUser && !state.isSupportFabricRoles) {
                //增加距离上一个Model的间隔16dp
                val topSpace = SpaceModel_()
                    .id("user add space top")
                    .height(16.dp)
                add(topSpace)
            }
            addModelsAutoBgDivider(list)
            // The gap after the entries is added only when there is at least one group or user.
            if (list.isNotEmpty()) {
                //增加距离上一个Model的间隔16dp
                val middleSpace = SpaceModel_()
                    .id("user add space bottom")
                    .height(16.dp)
                add(middleSpace)
            }

            val scheduleUserAdd = InfoRoundModel_()
                .id("user_add")
                .deviceRes(R.drawable.icon_add_blue)
                .layoutBg(R.drawable.bg_dialog_round_item)
                .height(20f)
                .titleColor(R.color.textActionOnPrimaryBg)
                .titleRes(R.string.uum_select_users)
                .showArrow(false)
                .clickListener { _ ->
                    callback?.onSelectUsersClicked()
                }
            // Without edit rights the add row and its trailing space are left out. Example: no
            // privilege and no entries in CUSTOM_USER mode gives at most the top space.
            if (canEditUser) {
                add(scheduleUserAdd)
                //增加距离上一个Model的间隔16dp
                val bottomSpace = SpaceModel_()
                    .id("space bottom")
                    .height(16.dp)
                add(bottomSpace)
            }
        }
    }

    /**
     * Keeps the controller free of any link to the view model for the add action; onViewCreated
     * supplies the implementation.
     */
    interface CallBack {
        fun onSelectUsersClicked()
    }

    companion object
}
