/*
 * Shows and edits which users a policy applies to, using the activity-scoped
 * PolicyCreateV2ViewModel as its only source of state. On each invalidate the current state is
 * copied into the inner Controller, which rebuilds the list. The list has an all/manual choice
 * pair when supported, then the chosen groups and users as swipe-to-delete rows, then an add
 * button when editing is allowed. Row actions call the view model directly. The add button goes
 * through the CallBack wired in onViewCreated, which opens the selection screen, and its result
 * comes back through onActivityResult into updateUserInfoList.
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
import com.ui.policy.ui.policy.create.PolicyCreateV2State
import com.ui.policy.ui.policy.create.PolicyCreateV2ViewModel
import com.ui.policy.ui.policy.create.UserChooseMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.getShowName
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoSelectModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class PolicyCreateChooseUserFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Scoped to the activity, so this fragment reads and changes the same policy-creation state as
     * the other screens hosted there.
     */
    private val viewModel: PolicyCreateV2ViewModel by activityViewModel()
    /**
     * Controller is an inner class so its models can call getString and reach viewModel directly.
     */
    private val controller = Controller()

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

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, rows are replaced without change animations when the list is
        // rebuilt.
        binding.rvList.itemAnimator = null
        binding.uiToolbarView.init(
            title = getString(R.string.uum_users),
            onBackClick = {
                viewModel.backPressed()
            }
        )

        // Until this is assigned, taps on the add row do nothing, because the controller calls it
        // through a safe call.
        controller.callback = object : CallBack {
            override fun onSelectUsersClicked() {
                viewModel.jumpSelectUsers()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2: result of the user selection screen
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // If the extra is absent or the intent is null, info is null and the state is left
            // unchanged.
            val info = data?.getParcelableExtra<ChooseUserArgsV2>("EXTRA_DATA")
            info?.let {
                viewModel.updateUserInfoList(it)
            }
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) {
            // The state is assigned before showContent so that buildContentModels reads this
            // snapshot rather than the previous one.
            controller.state = it
            controller.showContent()
        }
    }

    inner class Controller : AccessMultiStatusSwipeController() {

        /**
         * Stays null until the first invalidate, and while it is null buildContentModels adds no
         * content models.
         */
        var state: PolicyCreateV2State? by EpoxyModelProperty(default = { null })
        var callback: CallBack? = null

        override fun buildContentModels() {
            val state = this.state ?: return
            showChooseLayout(state)
            showUsersLayout(state)
        }

        /**
         * Every row, group or user, uses the same swipe layout id, whatever its model id.
         */
        override fun getSwipeLayoutResourceId(id: Long): Int {
            return R.id.swipeLayout
        }

        private fun canEditPolicy(): Boolean {
            // Editing is denied both when no state has arrived yet and when the state lacks the
            // privilege.
            return state?.hasEditUserPrivilege ?: false
        }

        private fun showChooseLayout(state: PolicyCreateV2State) {
            // When all-user selection is unsupported, no choice rows are shown, and
            // showUsersLayout decides alone what appears.
            if (!state.isSupportAllUser) return
            val privilege = canEditPolicy()
            val models = mutableListOf<EpoxyModel<*>>()
            // Exactly one of the two rows is checked when the mode is ALL_USER or CUSTOM_USER;
            // without edit privilege both are disabled.
            models += InfoSelectModel_()
                .id("select all")
                .check(state.userChooseMode == UserChooseMode.ALL_USER)
                .enable(privilege)
                .title(getString(R.string.uum_device_tab_all))
                .listener {
                    viewModel.changeChooseModel(UserChooseMode.ALL_USER)
                }
            models += InfoSelectModel_()
                .id("select custom")
                .check(state.userChooseMode == UserChooseMode.CUSTOM_USER)
                .enable(privilege)
                .title(getString(R.string.uum_manual))
                .listener {
                    viewModel.changeChooseModel(UserChooseMode.CUSTOM_USER)
                }
            addModelsAutoBgDivider(models)
        }

        private fun showUsersLayout(state: PolicyCreateV2State) {
            // Only ALL_USER hides the list; CUSTOM_USER or any other mode shows the chosen groups
            // and users.
            if (state.userChooseMode == UserChooseMode.ALL_USER) return
            val privilege = canEditPolicy()
            val models = mutableListOf<EpoxyModel<*>>()

            val scheduleGroupInfos = state.scheduleGroupInfos
            val scheduleUserInfos = state.scheduleUserInfos

            // Groups are listed before users, and both use uniqueId as the model id, so ids must
            // not repeat across the two lists.
            scheduleGroupInfos.forEach { group ->
                models += DeleteItemInfoRoundModel_()
                    .id(group.uniqueId)
                    .title(group.name)
                    .res(R.drawable.icon_user_common_group)
                    .deleteAble(privilege)
                    .showWarn(false)
                    .showArrow(false)
                    .deleteCallback {
                        viewModel.removeUserGroup(group)
                    }
                    .itemManager(mItemManger)
            }

            scheduleUserInfos.forEach { user ->
                models += DeleteItemInfoRoundModel_()
                    .id(user.uniqueId)
                    .avatarUrl(user.getUserAvatar())
                    .avatarFirst(user.firstName)
                    .avatarLast(user.lastName)
                    .avatarFull(user.fullName)
                    .title(user.getShowName())
                    .deleteAble(privilege)
                    .showWarn(false)
                    .showArrow(false)
                    .deleteCallback {
                        viewModel.removeUser(user)
                    }
                    .itemManager(mItemManger)
            }

            // The top space is always added, but the bottom space only follows when there is at
            // least one row. For example, with zero groups, zero users and edit privilege, the
            // list is top space, add row, final space.
            SpaceModel_()
                .id("user add space top")
                .height(16.dp)
                .addTo(this)

            addModelsAutoBgDivider(models)

            if (scheduleGroupInfos.isNotEmpty() || scheduleUserInfos.isNotEmpty()) {
                SpaceModel_()
                    .id("user add space bottom")
                    .height(16.dp)
                    .addTo(this)
            }

            // Without edit privilege the add row and the final space are omitted, so nothing new
            // can be selected.
            if (!privilege) return
            InfoRoundModel_()
                .id("user_add")
                .deviceRes(R.drawable.icon_add_blue)
                .layoutBg(R.drawable.bg_dialog_round_item)
                .height(20f)
                .titleColor(R.color.textActionOnPrimaryBg)
                .titleRes(R.string.uum_select_users)
                .showArrow(false)
                .clickListener {
                    callback?.onSelectUsersClicked()
                }
                .addTo(this)

            SpaceModel_()
                .id("space bottom")
                .height(16.dp)
                .addTo(this)

        }
    }

    /**
     * Lets the controller ask the fragment to open user selection without holding a reference to
     * the view model call itself.
     */
    interface CallBack {
        fun onSelectUsersClicked()
    }

    companion object
}
