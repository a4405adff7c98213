/*
 * Screen for creating a group: the user types a name, picks users and policies on separate chooser
 * screens, then saves. All data lives in AddGroupViewModel, and each invalidate hands the current
 * state to the inner Epoxy controller, which rebuilds the name field, the users row and the policy
 * row. Chooser results come back through onActivityResult under request codes 1000 and 1002 and
 * are written into the view model. Saving checks the name first, and completion is driven by
 * watching addPolicyRequest, which shows a toast, posts an event and closes the screen.
 */
package com.privovio.user.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.events.ShowUserWithSubTabEvent
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.SelectedUserInfo
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserActivityAddBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.policy.PolicyType
import com.privovio.user.ui.detail.policy.UserPolicyParam
import com.privovio.user.utils.UsersUtils
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class GroupAddActivity : MvRxActivityWithBinding<UserActivityAddBinding>() {
    private val viewModel: AddGroupViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): UserActivityAddBinding {
        return UserActivityAddBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = with(ViewUtilsK) { isIconDark() }

    /**
     * Created in onCreate and shared with the controller's name field, so they must exist before
     * the first model build, which only happens from invalidate.
     */
    private lateinit var emptyRule: EmptyRule
    private lateinit var maxLengthRule: MaxLengthRule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emptyRule = EmptyRule()
        // Names longer than 100 characters fail validation.
        maxLengthRule = MaxLengthRule(100)
        binding.rvList.setController(controller)
        with(ViewUtilsK) {
            binding.rvList.withOuterPadding(paddingBottom = BusinessR.dimen.page_top_space)
        }
        binding.uiToolbarView.init(
            getString(R.string.uum_add_new_group_title),
            saveBtnText = getString(R.string.uum_create),
            mode = UiToolbarMode.Edit,
            onSaveBtnClick = {
                withState(viewModel) { state ->
                    if (!emptyRule.validate(state.groupName) || !maxLengthRule.validate(state.groupName)) {
                        // This flag is not part of the view model state, so no invalidate follows
                        // it and the list has to be rebuilt by hand. The flag is never reset, so
                        // once a save fails the rules stay attached to the field.
                        showNameEditRules = true
                        controller.requestModelBuild()
                    } else {
                        viewModel.addGroup()
                    }
                }
            }, onCancelBtnClick = {
                finish()
            })
        // With uniqueOnly, an Async value equal to one already handled is not handled again.
        // Failures only show a toast and leave the screen open for another try.
        viewModel.asyncSubscribe(AddGroupState::addPolicyRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            appToast.showSuccess(R.string.user_add_group_success)
            EventBus.getDefault().post(ShowUserWithSubTabEvent(1))
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after every close path, cancel and success alike, so the down-close transition is
        // always applied.
        applyDownCloseTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled chooser returns early and leaves the current selection untouched.
        if (resultCode != RESULT_OK) {
            return
        }
        // 1002: policy chooser, 1000: user chooser
        when (requestCode) {
            1002 -> {
                // This list is null when the intent or extra is missing, and it is passed to
                // updatePolices as it is.
                val data = intent?.getParcelableArrayListExtra<Policy>("EXTRA_CHOOSE_POLICY")
                viewModel.updatePolices(data)
            }
            1000 -> {
                val result = intent?.getParcelableExtra<SelectedUserInfo>("EXTRA_CHOOSE_USERS")
                // A missing user result is ignored rather than clearing the users already chosen.
                if (result != null) {
                    viewModel.updateUsers(result.users)
                }
            }
        }
    }

    /**
     * Held on the activity rather than in state, so it is read directly by showGeneral during a
     * build.
     */
    private var showNameEditRules = false
    override fun invalidate(binding: UserActivityAddBinding) {
        withState(viewModel) { state ->
            binding.uiToolbarView.updateShowProgress(with(ViewUtilsK) {
                // The toolbar progress shows while either the group request or the policy request
                // is loading.
                state.addPolicyRequest.isLoading() || state.addGroupRequest.isLoading()
            })
            controller.state = state
            controller.showContent(true)
        }
    }

    /**
     * Created when the activity is constructed, so it is ready when onCreate attaches it to the
     * list.
     */
    private var controller = Controller()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        with(ViewUtilsK) {
            clearEditFocusOnDispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private inner class Controller : AccessMultiStatusController() {
        var state: AddGroupState? = null
        override fun buildContentModels() {
            // Before the first invalidate sets state, the build produces no models.
            val state = state ?: return
            showGeneral(state)
            showUser(state)
            showResources(state)
        }

        private fun showGeneral(state: AddGroupState) {
            addModelsAutoBgDivider {
                add(ItemEditV2Model_().apply {
                    id("group_name")
                    key(getString(R.string.group_detail_attr_group_name))
                    value(state.groupName)
                    hint(getString(R.string.uum_edit_enter))
                    userErrorV2(true)
                    // No rules are attached until a save attempt has failed, so no error shows
                    // before the first save.
                    rules(
                        if (showNameEditRules) listOf(
                            emptyRule,
                            maxLengthRule
                        ) else null
                    )
                    onTextChanged {
                        // The text is trimmed and null becomes an empty string, so input of only
                        // spaces fails the empty rule.
                        viewModel.renameGroup(it?.trim()?.toString() ?: "")
                    }
                })
            }
        }

        private fun showUser(state: AddGroupState) {
            add(SpaceModel_().apply {
                id("showUser space top")
            })
            addModelsAutoBgDivider {
                val usersSize =
                    if (state.users.isEmpty()) "" else "${state.users.size}"
                add(InfoRoundModel_().apply {
                    id("user_info")
                    titleRes(R.string.uum_users)
                    info(usersSize)
                    showArrow(true)
                    clickListener { _ ->
                        onUserAddClicked()
                    }
                })
            }
        }

        private fun showResources(state: AddGroupState) {
            add(TitleDefaultBgV2Model_().apply {
                id("title_resources")
                title(getString(R.string.uum_resources))
            })
            addModelsAutoBgDivider {
                // One policy shows its name, and more than one shows the count. For example, 0
                // gives "", 1 gives its showName ("" if that is null), and 3 gives "3".
                val policiesStr =
                    if (state.polices.size > 1) "${state.polices.size}" else state.polices.firstOrNull()?.showName
                        ?: ""
                add(InfoRoundModel_().apply {
                    id("resource_policy_info")
                    with(UsersUtils) {
                        setCommonState(
                            R.drawable.icon_policy_normal,
                            R.string.policy_access_title,
                            policiesStr,
                            true,
                            true
                        )
                    }
                    clickListener { _ ->
                        onPolicyAddClicked()
                    }
                })
            }
        }
    }

    private fun onUserAddClicked() {
        withState(viewModel) { state ->
            Router.build("/select/choose")
                .with(
                    "mavericks:arg",
                    ChooseUserArgsV2(
                        state.users.map {
                            it.uniqueId
                        },
                        isReturnAllGroup = true
                    )
                )
                .requestCode(1000)
                .go(this)
        }
    }

    private fun onPolicyAddClicked() {
        withState(viewModel) { state ->
            Router.build("/user/policy")
                .with(
                    "mavericks:arg",
                    UserPolicyParam(
                        state.polices.map { it.unique_id },
                        emptyList(),
                        forceSelectPage = true,
                        showSelectPageBack = true,
                        policyType = PolicyType.GROUP
                    )
                )
                .requestCode(1002)
                .go(this)
        }
    }

    companion object
}
