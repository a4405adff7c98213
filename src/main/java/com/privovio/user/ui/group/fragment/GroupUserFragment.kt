/*
 * Shows the members of one group as a list, with a toolbar edit button and a delete icon on each
 * row, all driven by the group detail view model shared across the activity. On each state change,
 * invalidate copies canEdit and the user list into the nested controller, which builds a tip, one
 * row per user and a bottom spacer. Edit sends a ChooseUserEvent, a delete icon calls deleteUser
 * with that row's id, and a tap on the tip text opens a web page for the group. The toolbar mode
 * follows canEdit through a subscription set up at the end of onViewCreated.
 */
package com.privovio.user.ui.group.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditRightLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.args.UserIdArgs
import com.privovio.data.models.user.User
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.group.GroupDetailViewModel
import com.privovio.user.ui.group.GroupDetailViewState
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemModel_
import javax.inject.Inject

class GroupUserFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditRightLayoutBinding>() {

    /**
     * Scoped to the activity, so this fragment reads the same state as the other screens that use
     * GroupDetailViewModel.
     */
    val viewModel: GroupDetailViewModel by activityViewModel()

    @Inject
    lateinit var userProfileManager: UserProfileManager

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Fills the two lateinit fields, which the lazy controller reads when it is first built.
     */
    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Lazy, so requireContext and the injected fields are first read in onViewCreated, when
     * setupDefList reads controller.adapter.
     */
    private val controller: GroupUsersController by lazy {
        GroupUsersController(
            requireContext(),
            viewModel,
            uniFiScopesValidator,
            userProfileManager,
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): UlpFragmentListWithEditRightLayoutBinding =
        UlpFragmentListWithEditRightLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        binding: UlpFragmentListWithEditRightLayoutBinding,
        savedInstanceState: Bundle?,
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // The toolbar starts in BackSave mode, and the canEdit subscription switches it to Normal
        // when editing is not allowed.
        binding.uiToolbarView.init(
            title = getString(R.string.uum_users),
            saveBtnText = getString(R.string.uum_edit), mode = UiToolbarMode.BackSave,
            onBackClick = {
                activity?.onBackPressed()
            }, onSaveBtnClick = {
                withState(viewModel) { state ->
                    viewModel.jumpEventChange(
                        GroupDetailViewModel.JumpEvent.ChooseUserEvent(
                            ChooseUserArgsV2(
                                state.userHolder.list.map { it.uniqueId },
                                groupId = state.groupId
                            )
                        )
                    )
                }

            }
        )

        // Only the tip's description click is routed back here, because the controller has no view
        // access of its own.
        controller.callback = object : GroupUsersController.CallBack {
            override fun onTipDescClicked() {
                //跳转到Uma uum-group 模块所在位置
                withState(viewModel) { state ->
                    val subdomain = uniFiScopesValidator.orgManage?.subdomain ?: ""
                    // The page address joins the organisation domain with the group's uniqueId,
                    // and the subdomain goes alongside it to the authorized web view.
                    val url = String.format(
                        "https://%s/admins-list/groups/%s",
                        uniFiScopesValidator.orgManage?.domain,
                        state.userGroup?.uniqueId
                    )
                    AuthorizedWebViewActivity.open(requireContext(), url, subdomain)
                }
            }

        }

        initViewModelSubscribe()
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly makes this fire only when canEdit actually changes, not on every state
        // update.
        viewModel.selectSubscribe(GroupDetailViewState::canEdit, uniqueOnly()) {
            requireBinding().uiToolbarView.updateMode(if (it) UiToolbarMode.BackSave else UiToolbarMode.Normal)
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditRightLayoutBinding) =
        withState(viewModel) { state ->
            //校验数据
            val users = state.userHolder.checkContent(controller, null)
            // An empty or null list shows the empty state, except on the keep-alive version. There
            // the content path still runs, so with zero users the screen shows just the tip and
            // the spacer.
            if ((users == null || users.isEmpty()) && !uniFiScopesValidator.isUaKeepAliveVersion()) {
                controller.showEmpty()
                return@withState
            }
            // Set these before showContent, because building the models reads canEdit in showTip
            // and for the rows' delete icon, and reads userList for the rows.
            controller.canEdit = state.canEdit
            // A null result is turned into an empty list, because userList is not nullable.
            controller.userList = users ?: emptyList()
            controller.showContent(true)
        }


    class GroupUsersController(
        val context: Context,
        val viewModel: GroupDetailViewModel,
        val uniFiScopesValidator: UniFiScopesValidator,
        val userProfileManager: UserProfileManager,
    ) : AccessMultiStatusController() {
        /**
         * These three fields are set by the fragment before showContent, and buildContentModels
         * reads them.
         */
        var userList = listOf<User>()
        var callback: CallBack? = null
        var canEdit: Boolean = false

        /**
         * Models are added in order: the tip first, then one row per user in list order, then a
         * 16dp spacer.
         */
        override fun buildContentModels() {
            val count = userList.size
            showTip()
            userList.forEachIndexed { index, t ->
                val id = t.uniqueId
                val model = CommonItemModel_().apply {
                    // The user's uniqueId is both the row's id and its itemId, so onExtIconClick
                    // gets back the id that deleteUser needs.
                    id(id)
                    itemId(id)
                    marginStartEndInDp(0)
                    val fullName = NameUtils.getShowName(t.firstName, t.lastName, t.fullName)
                    nameStr(fullName)
                    avatarUrl(t.getUserAvatar())
                    avatarFirst(t.firstName)
                    avatarLast(t.lastName)
                    avatarFull(t.fullName)
                    showArrow(false)

                    // The background depends on the row's position and the total count. For
                    // example, with 3 users the rows are indexed 0, 1 and 2, each with a count of
                    // 3.
                    bgRes(ViewUtilsK.getOuterBGRes(index, count))
                    // With 3 users, rows 0 and 1 get a divider and the last row does not.
                    showDivider(index != userList.lastIndex)
                    extMode(CommonItemModel.ExtMode.ICON)
                    // Only an editor gets the delete icon, which removes this user from the group.
                    extIconRes(if (canEdit) R.drawable.icon_item_delete else null)
                    extCallback(extCallBack)
                    // A row tap opens user detail, passing UserIdArgs under the Mavericks argument
                    // key.
                    itemClick(IdClickListener {
                        Router.build("/user/detail")
                            .with("mavericks:arg", UserIdArgs(t.uniqueId, t.fullName))
                            .go(this@GroupUsersController.context)
                    })
                }
                add(model)
            }
            //增加底部间距
            val space = SpaceModel_().apply {
                id("bottom_space")
                height(getDp(16))
            }
            add(space)
        }


        /**
         * One listener serves every row and tells them apart only by the itemId it receives.
         */
        private val extCallBack = object : CommonItemModel.ExtCallback {
            override fun onExtIconClick(itemId: String) {
                viewModel.deleteUser(itemId)
            }

        }

        /**
         * canEdit decides the tip type, so it must be set before the models are built.
         */
        private fun showTip() {
            addUumTip(
                tipHelper = TipModelHelper(
                    context,
                    uniFiScopesValidator,
                    userProfileManager.isNotOrgSiteAdmin()
                ),
                tipType = TipModelHelper.TipType.DefaultAndOrg(
                    canEdit = canEdit,
                    isSettingsOrManager = true
                ),
                spaceLayout = TipModelHelper.SpaceLayout.BOTTOM
            ) {
                // If no callback has been set, a tap on the tip description does nothing.
                callback?.onTipDescClicked()
            }
        }

        /**
         * The fragment implements this to open the group's web page.
         */
        interface CallBack {
            fun onTipDescClicked()
        }
    }
}
