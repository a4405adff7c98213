/*
 * Shows a paged, searchable list of users with checkboxes and returns the checked ones to the
 * caller as an activity result. An Epoxy controller renders rows from the view model state, and
 * through a callback it reads and writes check flags in viewModel.checkMap. Refresh, load-more,
 * retry and debounced query changes go to the view model, and invalidate pushes the resulting list
 * and flags back into the controller. The back action, and the save button when select-all is off,
 * collect the checked users from the loaded list and finish with RESULT_OK carrying a
 * SelectedUserInfo.
 */
package com.privovio.user.ui.chooseuser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.user.SelectedUserInfo
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.emptyStatusViewModel
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import com.privovio.user.R
import com.privovio.user.databinding.CuActivitySelectedUserBinding
import com.privovio.user.inject.UserInjector
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Open so that subclasses can override assignUsers and onUserClicked to change what happens with
 * the chosen users or a tapped row.
 */
open class ChooseUserActivity :
    MvRxActivityWithBinding<CuActivitySelectedUserBinding>() {

    private val viewModel: ChooseUserViewModel by activityViewModel()

    private val controller = Controller()
    private val handler = Handler(Looper.getMainLooper())
    val args: ChooseUserArgsV2 by args()

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): CuActivitySelectedUserBinding =
        CuActivitySelectedUserBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvList.apply {
            ViewUtilsK.setupDefList(this@ChooseUserActivity, this, controller.adapter)
        }
        // toUiToolbarMode can yield null; the mode then falls back to Normal when showBack is set
        // and to Edit otherwise.
        val toolbarMode = UiToolbarMode.toUiToolbarMode(args.toolBarMode)
        binding.uiToolbarView.init(
            title = args.title ?: getString(R.string.cu_choose_users),
            saveBtnText = args.confirmText ?: getString(com.privovio.basebusiness.R.string.uum_save),
            mode = toolbarMode ?: (if (args.showBack) UiToolbarMode.Normal else UiToolbarMode.Edit),
            onBackClick = { handleBackPressed() },
            onCancelBtnClick = { finish() },
            onSaveBtnClick = {
                withState(viewModel) {
                    val listHolder = it.userHolder.listHolder
                    val list = listHolder.list
                    // With select-all supported, save works as a toggle and does not finish. Every
                    // loaded user is set to the inverse of the current isSelectAll, and then
                    // checkSelectAll is asked to recompute the flag.
                    if (args.supportSelectAll) {
                        list.forEach { u ->
                            viewModel.onCheck(u.uniqueId, !it.isSelectAll)
                        }
                        viewModel.checkSelectAll()
                    } else {
                        // Only users in the loaded list are considered, so a checked id whose user
                        // is not in listHolder.list is not returned.
                        val assignedUsers = ArrayList<User>()
                        list.forEach { u ->
                            if (viewModel.checkMap[u.uniqueId] == true) {
                                assignedUsers.add(u)
                            }
                        }
                        // In this branch supportSelectAll is false, so selectAll is always passed
                        // as false here.
                        assignUsers(assignedUsers, args.supportSelectAll && it.isSelectAll)
                    }
                }
            }
        )
        binding.searchLayout.isVisible = args.showSearch
        binding.tvSearchCancel.text = getString(R.string.uum_cancel)
        // Pull-to-refresh calls refresh(false), while the retry button below calls refresh(true).
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        binding.refreshLayout.setEnableRefresh(true)
        controller.setOnRetryClickListener {
            viewModel.refresh(true)
        }
        // One tap produces several touch events, so throttleFirst keeps only the first one in each
        // 500 ms window. In search mode a touch only reopens the keyboard and disables
        // pull-to-refresh. Otherwise it animates into search mode.
        RxView.touches(binding.etSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            withState(viewModel) {
                if (it.userHolder.searchMode) {
                    binding.etSearch.showSoftInput()
                    binding.refreshLayout.setEnableRefresh(false)
                } else {
                    changeSearchState()
                }
            }
        }
        // Leaving search hides the keyboard, turns pull-to-refresh back on and animates back to
        // the normal toolbar.
        binding.tvSearchCancel.setOnClickListener {
            with(ViewUtilsK) { binding.etSearch.hideSoftInput() }
            binding.refreshLayout.setEnableRefresh(true)
            changeSearchState()
        }
        // textChanges emits the current text on subscribe, and debounce forwards a value only
        // after 500 ms without a change. Typing "abc" quickly therefore produces a single
        // onQueryChange("abc").
        RxTextView.textChanges(binding.etSearch).debounce(500, TimeUnit.MILLISECONDS).subscribe {
            viewModel.onQueryChange(it.toString())
        }
        // Bridges the rows to the view model. An id missing from checkMap reads as unchecked, and
        // each change also recomputes the select-all flag.
        controller.callBack = object : CallBack {
            override fun getCheckStatus(id: String): Boolean {
                return viewModel.checkMap[id] ?: false
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onCheck(id, check)
                viewModel.checkSelectAll()
            }

            override fun onUserClicked(user: User) {
                this@ChooseUserActivity.onUserClicked(user)
            }
        }
        viewModel.onEach(ChooseUserState::isSelectAll, uniqueOnly()) {

        }
        // Whenever userHolder changes, for example after a new page loads, the select-all flag is
        // recomputed so that it matches the current list.
        viewModel.onEach(ChooseUserState::userHolder, uniqueOnly()) {
            if (args.supportSelectAll) {
                viewModel.checkSelectAll()
            }
        }
    }

    override fun onBackPressedSupport() {
        handleBackPressed()
    }

    /**
     * Back always finishes with RESULT_OK, even with nothing checked, in which case the list is
     * empty. selectAll is true only when select-all is supported and the flag is set.
     */
    private fun handleBackPressed() {
        withState(viewModel) {
            val listHolder = it.userHolder.listHolder
            val list = listHolder.list
            val assignedUsers = ArrayList<User>()
            list.forEach { u ->
                if (viewModel.checkMap[u.uniqueId] == true) {
                    assignedUsers.add(u)
                }
            }
            assignUsers(assignedUsers, args.supportSelectAll && it.isSelectAll)
        }
    }

    /**
     * The users are copied into a new ArrayList inside SelectedUserInfo, stored under
     * "EXTRA_CHOOSE_USERS", and the activity then finishes.
     */
    open fun assignUsers(users: List<User>, selectAll: Boolean) {
        val intent = Intent()
        intent.putExtra(
            "EXTRA_CHOOSE_USERS",
            SelectedUserInfo(
                selectAll,
                ArrayList(users)
            )
        )
        finishWithIntent(intent)
    }

    /**
     * Does nothing by default, so tapping a row has no effect unless a subclass overrides this.
     */
    open fun onUserClicked(user: User) {

    }

    protected fun finishWithIntent(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Slides the toolbar and the cancel button in or out, then toggles search mode once the animation ends
    private fun changeSearchState() {
        withState(viewModel) {
            val toolBarLayoutParams =
                binding.uiToolbarView.layoutParams as ViewGroup.MarginLayoutParams
            val btnCancelLayoutParams =
                binding.tvSearchCancel.layoutParams as LinearLayout.LayoutParams
            // When leaving search mode, the toolbar's top margin is restored and the cancel button
            // is pushed 70 dp off the end. When entering, the toolbar moves up 50 dp and the
            // cancel button slides in.
            if (it.userHolder.searchMode) {
                toolBarLayoutParams.topMargin = 0
                btnCancelLayoutParams.marginEnd = -Utils.dp2px(this@ChooseUserActivity, 70f)
            } else {
                toolBarLayoutParams.topMargin = -Utils.dp2px(this@ChooseUserActivity, 50f)
                btnCancelLayoutParams.marginEnd = 0
            }
            // The new params take effect only on the next layout pass. beginDelayedTransition,
            // called afterwards, still captures the old positions and animates to the new ones.
            binding.uiToolbarView.layoutParams = toolBarLayoutParams
            binding.tvSearchCancel.layoutParams = btnCancelLayoutParams
            val autoTransition = AutoTransition()
            autoTransition.duration = 300
            autoTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {

                }

                // `it` is the state captured before the animation, so searchMode still holds the
                // old value here. Clearing the text sends an empty query through the debounce. The
                // mode is flipped only after the animation, and invalidate then re-renders.
                override fun onTransitionEnd(transition: Transition) {
                    binding.etSearch.setText("")
                    if (it.userHolder.searchMode) {
                        binding.etSearch.clearFocus()
                    } else {
                        binding.etSearch.requestFocus()
                        binding.etSearch.showSoftInput()
                    }
                    viewModel.changeSearchMode()
                    invalidate()
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
            TransitionManager.beginDelayedTransition(binding.content, autoTransition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any callbacks still queued on the main-thread handler, so none runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun invalidate(binding: CuActivitySelectedUserBinding) {
        withState(viewModel) {
            // When checkContent yields null, nothing else is updated on this pass.
            val list = it.userHolder.checkContent(controller, binding.refreshLayout)
                ?: return@withState
            // The search bar appears in search mode or once the list has at least 10 users
            binding.searchLayout.isVisible = args.showSearch && (it.userHolder.searchMode || list.size >= 10)
            controller.users = list
            controller.onlyAdmin = it.onlyAdmin
            controller.isSearchMode = it.userHolder.searchMode
            controller.showContent(true)
        }
    }

    interface CallBack {
        fun getCheckStatus(id: String): Boolean
        fun onCheckChange(id: String, check: Boolean)
        fun onUserClicked(user: User)
    }

    /**
     * Builds one row per user. Check state is not kept here; it is pulled through callBack on
     * every model build.
     */
    inner class Controller : AccessMultiStatusController() {
        var callBack: CallBack? = null
        var users by EpoxyModelProperty { emptyList<User>() }
        var isSearchMode by EpoxyModelProperty { false }
        var onlyAdmin by EpoxyModelProperty { false }

        /**
         * After forwarding the change, rebuilds the models so that each row's check state is read
         * again from the view model.
         */
        private val checkListener: (String, Boolean) -> Unit = { id: String, check: Boolean ->
            callBack?.onCheckChange(id, check)
            requestModelBuild()
        }

        override fun buildEmptyView() {
            emptyStatusViewModel {
                // A fixed id, because there is only ever one empty view.
                id(2)
                clickListener(retryClickListener)
                emptyImageResource(R.drawable.uum_empty_user)
                // Spans the full width whatever the layout's span count.
                spanSizeOverride { _, _, _ -> totalSpanSize }
                if (onlyAdmin) {
                    empty(R.string.uum_user_no_admin_found)
                } else {
                    empty(R.string.uum_user_no_found)
                }
            }
        }

        override fun buildContentModels() {
            users.forEachIndexed { index, user ->
                chooseUserItemModel {
                    id(user.uniqueId)
                    itemId(user.uniqueId)
                    avatarUrl(user.getUserAvatar())
                    avatarFirst(user.firstName)
                    avatarLast(user.lastName)
                    avatarFull(user.fullName)
                    // Every row except the last gets a divider. With 3 users, indices 0 and 1 show
                    // one and index 2 does not.
                    showDivider(index != users.size - 1)
                    // The background is chosen from the row's position and the list size.
                    layoutBg(ViewUtilsK.getOuterBGRes(index, users.size))
                    check(getCheckStatus(user.uniqueId))
                    checkListener(checkListener)
                    clickListener {
                        callBack?.onUserClicked(user)
                    }
                }
            }
        }

        /**
         * A null id is looked up as "", and with no callback set every row reads as unchecked.
         */
        private fun getCheckStatus(id: String?): Boolean {
            return callBack?.getCheckStatus(id ?: "") ?: false
        }
    }
}
