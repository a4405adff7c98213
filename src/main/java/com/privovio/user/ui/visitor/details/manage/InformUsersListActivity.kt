/*
 * Shows the users who are informed about a visitor, lets the user pick a new set, and hands the
 * current list back to the opening screen. State lives in the activity-scoped
 * InformUsersViewModel, and invalidate pushes it into the Epoxy controller, which builds one row
 * per user. Save opens a chooser with request code 1, and onActivityResult passes the chosen users
 * to updateVisitorInformUsers. A successful update that leaves the list empty closes the screen,
 * and onBackPressedSupport sets RESULT_OK with the current list before finishing.
 */
package com.privovio.user.ui.visitor.details.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpRefreshListWithEditTitleLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.args.UserIdArgs
import com.privovio.data.models.user.SelectedUserInfo
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemModel_

class InformUsersListActivity : ConsoleActivity<UlpRefreshListWithEditTitleLayoutBinding>() {

    /**
     * Scoped to the activity, so invalidate, the toolbar callbacks and onActivityResult all read
     * and change the same state.
     */
    private val viewModel: InformUsersViewModel by activityViewModel(InformUsersViewModel::class)

    /**
     * Lazy, so the controller and its adapter are created on first use in onCreate, once the
     * binding exists.
     */
    private val controller by lazy {
        Controller(this)
    }

    override fun createBinding(inflater: LayoutInflater): UlpRefreshListWithEditTitleLayoutBinding {
        return UlpRefreshListWithEditTitleLayoutBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ViewUtilsK) {
            this@InformUsersListActivity.setupDefList(binding.rvList, controller.adapter)
        }
        // The whole list comes from state at once, so paging and pull-to-refresh are both turned
        // off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)

        binding.uiToolbarView.init(
            title = getString(R.string.visitor_edit_inform_users),
            saveBtnText = getString(R.string.uum_edit),
            mode = UiToolbarMode.BackSave,
            onBackClick = {
                onBackPressedSupport()
            },
            onSaveBtnClick = {
                withState(viewModel) {
                    // The chooser is preselected with the current ids, and a null id is sent as an
                    // empty string; the result arrives in onActivityResult under request code 1,
                    // which must match the check there.
                    Router.build("/select/choose")
                        .with(
                            "mavericks:arg", ChooseUserArgsV2(
                                userIds = it.informUsers
                                    .map {
                                        it.id.orEmpty()
                                    }
                            )
                        )
                        .requestCode(1)
                        .go(this)
                }
            }
        )

        // uniqueOnly makes each distinct request result trigger this once. If the saved visitor
        // has no inform users left, the screen exits through onBackPressedSupport, which returns
        // the empty list.
        viewModel.asyncSubscribe(InformUsersViewState::updateVisitorInnerRequest, uniqueOnly(), onSuccess = {
            if (it.data?.informUsers.isNullOrEmpty()) {
                // 空了之后自动退出页面
                onBackPressedSupport()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the chooser's request code with RESULT_OK counts; a cancel or a missing extra
        // leaves the state untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data?.getParcelableExtra<SelectedUserInfo?>("EXTRA_CHOOSE_USERS")
                ?.let {
                    // The view model ignores this while a save is running or when the chosen ids
                    // match the current ones.
                    viewModel.updateVisitorInformUsers(it.users)
                }
        }
    }

    override fun onBackPressedSupport() {
        // 目前为编辑之后就立即更新，前后端数据一致，用来做页面退出判定
        withState(viewModel) {
            // The result is set before super finishes the activity, so the caller always receives
            // the latest list; it is wrapped in an ArrayList for putExtra.
            Intent().apply {
                // 将更新后的 Visitor 人员列表作为结果返回
                putExtra(
                    "EXTRA_INFORM_USERS",
                    ArrayList(it.informUsers)
                )
                setResult(RESULT_OK, this)
            }
        }
        super.onBackPressedSupport()
    }

    /**
     * Runs on state changes: the controller gets the newest state and is switched to its content
     * view.
     */
    override fun invalidate(binding: UlpRefreshListWithEditTitleLayoutBinding) {
        withState(viewModel) {
            controller.state = it
            controller.showContent(true)
        }
    }

    inner class Controller(val context: Context) : AccessMultiStatusController() {

        /**
         * Starts as null, so no rows are built before the first invalidate.
         */
        var state: InformUsersViewState? by EpoxyModelProperty { null }

        override fun buildContentModels() {
            super.buildContentModels()
            state?.informUsers?.let {
                state?.informUsers?.forEachIndexed { index, info ->
                    add(
                        CommonItemModel_()
                            .id(info.id)
                            .itemId(info.id)
                            .nameStr(
                                NameUtils.getShowName(
                                    info.firstName,
                                    info.lastName,
                                    info.name
                                )
                            )
                            .avatarUrl(info.getUserAvatar())
                            .avatarFirst(info.firstName)
                            .avatarLast(info.lastName)
                            .avatarFull(info.name)
                            .bgRes(ViewUtilsK.getOuterBGRes(index, it.size))
                            .showDivider(index != it.lastIndex)
                            .extMode(CommonItemModel.ExtMode.STATE_COLOR)
                            .itemClick(IdClickListener {
                                // Tapping a row opens that user's detail, with a null id sent as
                                // an empty string.
                                Router.build("/user/detail")
                                    .with(
                                        "mavericks:arg",
                                        UserIdArgs(info.id.orEmpty(), info.name)
                                    )
                                    .go(this@InformUsersListActivity)
                            })
                    )
                }
            }
        }
    }

}
