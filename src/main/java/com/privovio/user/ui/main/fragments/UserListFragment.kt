/*
 * Shows one tab of users, either the activated or the non-activated list depending on the fragment
 * argument, as an Epoxy list driven by Mavericks state. The fragment's own UserListViewModel loads
 * and refreshes the users, and invalidate reads its userHolder and hands the resulting list to the
 * inner controller. The controller builds one row per user, plus an optional tip header. The
 * parent's UsersViewModel is shared with the other tabs: it supplies the count tip and receives
 * loading-indicator changes, while each total count is pushed up to the parent
 * UserStatusTabFragment. The controller reads the injected validator, so injection must have
 * happened before any model build.
 */
package com.privovio.user.ui.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.setupDefList
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.UserIdArgs
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R as UserR
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.main.UsersViewModel
import com.privovio.user.ui.main.UsersViewState
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemModel_
import javax.inject.Inject
import timber.log.Timber

class UserListFragment :
    MvRxFragmentWithBinding<UumRefreshListPaddingLayoutBinding>() {
    /**
     * 区分显示激活用户列表还是未激活用户
     */
    private val userTypeActivated by lazy { arguments?.getInt("EXTRA_TYPE") == 1 }

    /**
     * Scoped to this fragment, so the activated and non-activated tabs each keep their own list
     * state.
     */
    private val viewModel: UserListViewModel by fragmentViewModel()
    /**
     * Shared with the parent fragment and its other tabs; it carries the count tip and the loading
     * indicator.
     */
    private val userMainViewModel: UsersViewModel by parentFragmentViewModel()

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Created on first use and kept as a fragment field, so it outlives each view; onDestroyView
     * clears it instead of discarding it.
     */
    val controller: UserListController by lazy { UserListController() }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UumRefreshListPaddingLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        binding: UumRefreshListPaddingLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // Load more starts disabled, so the listener registered below does not fire until it is
        // enabled.
        binding.refreshLayout.setEnableLoadMore(false)

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false and true, while retry further down passes only true;
            // what the flags mean is decided by the view model.
            viewModel.refreshUser(false, true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreUser()
        }
        controller.setOnRetryClickListener {
            viewModel.refreshUser(true)
        }

        // uniqueOnly delivers the tip only when it differs from the last value, and null or empty
        // tips are ignored, so a tip already shown stays until a new non-empty one arrives.
        userMainViewModel.selectSubscribe(
            UsersViewState::uosUserCountTip,
            uniqueOnly()
        ) { tip ->
            if (!tip.isNullOrEmpty()) {
                controller.uosUserCountTip = tip
                controller.requestModelBuild()
                // Scrolls back to the top so the tip row at position 0 can be seen; skipped when
                // the adapter holds no items.
                if (!controller.adapter.isEmpty) {
                    requireBinding().rvList.smoothScrollToPosition(0)
                }
            }
        }

        // 刷新当前页用户的总数
        viewModel.selectSubscribe(UserListViewState::userTotalCount, uniqueOnly()) { count ->
            (parentFragment as? UserStatusTabFragment)?.setUserCount(userTypeActivated, count)
        }

        binding.rvList.apply {
            // With no item animator, list updates apply without change animations.
            itemAnimator = null
            setupDefList(this, controller.adapter)
            withOuterPadding(
                R.dimen.zero_space,
                R.dimen.user_tab_list_top_space
            )
        }

        // Only the activated tab installs this listener, so the shared loading indicator follows
        // that tab's status alone.
        if (userTypeActivated) {
            // 控制激活用户圆形进度条的显隐
            controller.statusChangeListener = object : MultiStatusController.StatusChangeListener {
                override fun onStatusChanged(status: Int) {
                    Timber.d("onStatusChanged: $status")
                    // Status 1 turns the indicator on; every other status turns it off.
                    if (status == 1) {
                        userMainViewModel.showLoading(true)
                    } else {
                        userMainViewModel.showLoading(false)
                    }
                }
            }
        }
        // Runs last, after listeners and subscriptions are in place, so the first load's state
        // changes are observed.
        viewModel.initUserData(userTypeActivated)
    }

    override fun invalidate(binding: UumRefreshListPaddingLayoutBinding) = withState(viewModel) { state ->
        controller.isSearchMode = state.userHolder.searchMode
        // A null result ends this pass without touching the list.
        val list = state.userHolder.checkContent(controller, binding.refreshLayout) ?: return@withState
        // The empty view's text depends on isSearchMode, set just above, so that assignment must
        // come first.
        if (list.isEmpty()) controller.showEmpty()
        else {
            controller.users = list
            controller.showContent(true)
        }
    }

    override fun onDestroyView() {
        // The controller is a fragment field and outlives the view, so its models are cleared
        // before the view goes.
        controller.clear()
        super.onDestroyView()
    }

    /**
     * Inner so that it can use the fragment's injected validator, getString, requireContext and
     * navigation.
     */
    inner class UserListController : AccessMultiStatusController() {
        var users = emptyList<User>()
        var isSearchMode = false
        var uosUserCountTip: String? = null

        /**
         * Rows come in order: the optional tip with a 16dp spacer, one row per user, then the
         * bottom space.
         */
        override fun buildContentModels() {
            if (uniFiScopesValidator.isUaKeepAliveVersion()) {
                // The tip appears only when the validator check passes and a tip has been
                // received.
                uosUserCountTip?.let { tipText ->
                    UumTipModel_().apply {
                        id("UaKeepAlive tip")
                        shouldMargin(true)
                        tip(tipText)
                    }.addTo(this)
                    SpaceModel_().apply {
                        id("UaKeepAlive space")
                        height(getDp(16))
                    }.addTo(this)
                }
            }
            users.forEachIndexed { index, user ->
                CommonItemModel_().apply {
                    // uniqueId is both the Epoxy id and the navigation argument, so each user
                    // needs a distinct one.
                    id(user.uniqueId)
                    itemId(user.uniqueId)
                    nameStr(NameUtils.getShowName(user.firstName, user.lastName, user.fullName))
                    avatarUrl(user.getUserAvatar())
                    avatarFirst(user.firstName)
                    avatarLast(user.lastName)
                    avatarFull(user.fullName)
                    // Background and divider depend on position: with 3 users, index 2 is the last
                    // index, so it gets no divider, and getOuterBGRes picks a background from
                    // index 2 and size 3.
                    bgRes(ViewUtilsK.getOuterBGRes(index, users.size))
                    showDivider(index != users.lastIndex)
                    extMode(CommonItemModel.ExtMode.STATE_COLOR)
                    if (user.shouldReuploadPhoto()) extStateIcon(UserR.drawable.ic_credential_face_id_warn)
                    itemClick(IdClickListener { _ ->
                        Router.build("/user/detail").with(
                            Mavericks.KEY_ARG,
                            UserIdArgs(user.uniqueId, user.fullName)
                        ).go(this@UserListFragment)
                    })
                    if (uniFiScopesValidator.isUaKeepAliveVersion() && user.isUidAccount()) {
                        descStr(getString(UserR.string.uum_ua_keep_alive_user))
                    }
                    // A user passing both account checks gets this text, because the later descStr
                    // call replaces the earlier one.
                    if (uniFiScopesValidator.isUaKeepAliveVersion() && user.isUosAccount()) {
                        descStr(getString(UserR.string.uum_ua_keep_alive_need_migrated))
                    }
                }.addTo(this)
            }
            buildBottomSpace(requireContext())
        }

        override fun buildEmptyView() {
            EmptyStatusViewModel_()
                .apply {
                    // A fixed id works because only one empty view is ever built.
                    id(2)
                    clickListener(controller.retryClickListener)
                    empty(if (controller.isSearchMode) UserR.string.uum_user_no_found else UserR.string.uum_user_empty)
                    emptyImageResource(UserR.drawable.uum_empty_user)
                    // Spans the full grid width whatever the span count or position.
                    spanSizeOverride { totalSpanCount, position, itemCount -> controller.totalSpanSize }
                }.addTo(this)
        }
    }

    companion object {

        /**
         * A type of 1 gives the activated list; any other value gives the non-activated one.
         */
        fun newInstance(type: Int) = UserListFragment().apply {
            arguments = bundleOf("EXTRA_TYPE" to type)
        }
    }
}
