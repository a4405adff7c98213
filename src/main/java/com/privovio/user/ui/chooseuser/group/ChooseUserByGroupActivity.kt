/*
 * Lets the user pick users, filtered by group tabs or a search query, to assign a touch pass to,
 * and returns the chosen assignment to the caller. The epoxy controller draws the list and reports
 * checks, email and create-user actions through its callback to the view model. Async state
 * subscriptions open follow-up screens, rebuild the tabs, scroll the list and finish with a
 * result. invalidate then renders each state into the toolbar, the list and the bottom count bar.
 * Results from the email chooser (1001) and user creation (1007) come back through
 * onActivityResult.
 */
package com.privovio.user.ui.chooseuser.group

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.ChooseGroupUtils
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.data.args.AssignTouchPassArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserChooseByGroupTabLayoutBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.doorguard.SelectUser
import kotlinx.coroutines.flow.update

class ChooseUserByGroupActivity :
    MvRxActivityWithBinding<UserChooseByGroupTabLayoutBinding>() {
    /**
     * Set during injection in initInjector; onCreate reads its adapter and callbacks, so injection
     * must have run before then.
     */
    lateinit var controller: ChooseUserByGroupController
    private val viewModel: ChooseUserByGroupViewModel by activityViewModel()
    /**
     * Index of the selected tab, where 0 is the prepended all-users tab; pull-to-refresh and a
     * return from user creation reload this index.
     */
    private var currentIndex: Int = 0
    /**
     * Scrolls the list to the top after the next model build, then unregisters itself, so it fires
     * once for each user load that registers it; runCatching absorbs a failure such as a missing
     * binding.
     */
    private val finishedBuildControllerListener = OnModelBuildFinishedListener {
        runCatching {
            requireBinding().rvList.smoothScrollToPosition(0)
            removeFinishedBuildControllerListener()
        }
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun createBinding(inflater: LayoutInflater): UserChooseByGroupTabLayoutBinding {
        return UserChooseByGroupTabLayoutBinding.inflate(inflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle()
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
        }
        // Pull-to-refresh reloads the current tab, while the retry button below calls refresh with
        // no index.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(currentIndex)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        binding.searchLayout.bindRefreshLayout(binding.refreshLayout, binding.rvList)
        with(ViewUtilsK) {
            binding.rvList.withOuterPadding(R.dimen.zero_space, BaseR.dimen.zero_space)
        }
        controller.retryClickListener = View.OnClickListener {
            viewModel.refresh()
        }
        controller.callBack = object : ChooseUserByGroupController.CallBack {
            override fun getCheckStatus(id: String): Boolean {
                // An id with no entry or a false entry counts as unchecked.
                return viewModel.checkMap[id] == true
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onCheck(id, check)
            }

            override fun getUserEmail(id: String): String {
                // A user with no stored email yields an empty string rather than null.
                return viewModel.emailMap[id] ?: ""
            }

            override fun onAddEmailClicked(name: String, id: String) {
                viewModel.updateSelectUser(name, id)
            }

            // Opens the create-user screen with request code 1007; onActivityResult handles what
            // comes back.
            override fun goCreateUser() {
                withState(viewModel) {
                    Router.build("/user/add")
                        .applyUpOpenTransition()
                        .requestCode(1007)
                        .go(this@ChooseUserByGroupActivity)
                }
            }
        }
        binding.searchLayout.callback = object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                // A whitespace-only query keeps search mode off, but it is still passed to
                // onQueryChange.
                viewModel.setSearchMode(key.isNotBlank())
                viewModel.onQueryChange(key.toString())
            }
        }
        // Each distinct successful clickedAddRequest value is passed as the Mavericks argument to
        // the email chooser, whose answer returns under 1001.
        viewModel.asyncSubscribe(ChooseUserByGroupState::clickedAddRequest, uniqueOnly()) {
            Router.build("/select/choose/email")
                .with("mavericks:arg", it)
                .requestCode(1001)
                .go(this)
        }
        // The tab bar shows only when groups exist. Tabs are the all-users label followed by the
        // non-empty group names, so groups A, "", B give the tabs All, A, B.
        viewModel.asyncSubscribe(ChooseUserByGroupState::groupRequest, uniqueOnly()) {
            binding.tabContainerView.isVisible = it.isNotEmpty()
            if (it.isNotEmpty()) ChooseGroupUtils.setTabLayout(
                this@ChooseUserByGroupActivity,
                binding.tabContainer,
                binding.searchLayout,
                listOf(getString(R.string.uum_all_users)) + it.filter { it.name.isNotEmpty() }
                    .map { it.name },
                {
                    // Switching tabs clears any search and turns off search mode before loading
                    // that group, so the new list is not filtered by the old query.
                    currentIndex = it
                    binding.searchLayout.cancelSearchMode()
                    viewModel.setSearchMode(false)
                    viewModel.refreshByGroup(it)
                })
        }
        // Each new successful user load arms the one-shot scroll-to-top listener.
        viewModel.asyncSubscribe(ChooseUserByGroupState::userRequest, uniqueOnly()) {
            controller.addModelBuildListener(finishedBuildControllerListener)
        }
        // A successful assignment is handed back under EXTRA_DATA and the screen closes.
        viewModel.asyncSubscribe(ChooseUserByGroupState::assignRequest, uniqueOnly()) {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("EXTRA_DATA", it)
                })
            finish()
        }
    }

    /**
     * The save button starts assignTouchPass, and its outcome arrives through the assignRequest
     * subscription. Back and cancel both just close the screen.
     */
    private fun setTitle() {
        binding.uiToolbarView.init(
            getString(R.string.uum_assign_touch_pass),
            saveBtnText = getString(R.string.uum_assign),
            onBackClick = {
                finish()
            }, onSaveBtnClick = {
                viewModel.assignTouchPass()
            }, onCancelBtnClick = {
                finish()
            }
        )
    }

    private fun removeFinishedBuildControllerListener() {
        controller.removeModelBuildListener(finishedBuildControllerListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause keeps it from lingering over the next screen.
        hideSoftKeyboard()
    }

    private fun hideSoftKeyboard() {
        // Setting the window to always-hidden also stops the keyboard reopening when the window
        // regains focus.
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val manager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when some view holds focus, since that view's window token
        // is needed.
        if (currentFocus != null) {
            manager.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                0
            )
        }
    }

    override fun invalidate(binding: UserChooseByGroupTabLayoutBinding) = withState(viewModel) { state ->
        val checkContent = viewModel.checkMap.isNotEmpty() && viewModel.checkMap.values.any { it }
        binding.uiToolbarView.updateMode(if (checkContent) UiToolbarMode.Edit else UiToolbarMode.Normal)
        binding.uiToolbarView.uiState.update {
            it.copy(
                mode = if (checkContent) UiToolbarMode.Edit else UiToolbarMode.Normal,
                isSaveBtnEnabled = checkContent,
                showProgress = ViewUtilsK.isLoading(state.assignRequest)
            )
        }
        controller.isSearch = state.userHolder.searchMode
        controller.hasUnassignedUsers = state.hasUnassignedUsers
        // When checkContent yields null, the rest of rendering is skipped for this state.
        val users = state.userHolder.checkContent(controller, binding.refreshLayout)
            ?: return@withState
        users.let {
            if (it.isEmpty()) {
                // An empty result hides the bottom bar and shows the controller's empty view.
                binding.bottomLayout.isGone = true
                controller.showEmpty()
            } else {
                // The count bar is set up only in multi-select mode.
                if (!state.isSingle) setupBottomTip(state, binding)
                controller.users = users
                controller.isSingleMode = state.isSingle
                // applePassExceed is true only at exactly 100 cards. applePassNotEnough is true
                // when the count equals the original count or has reached the available quantity;
                // for example, original 10 and current 10 gives true.
                controller.applePassExceed = state.applePassAssignableCards == 100
                controller.applePassNotEnough =
                    state.orgApplePassAssignableCards == state.applePassAssignableCards || state.applePassAssignableCards >= state.availableAutoScalingQuantity
                controller.autoScaling = state.autoScaling
                controller.showContent(true)
            }
        }
    }

    private fun setupBottomTip(it: ChooseUserByGroupState, binding: UserChooseByGroupTabLayoutBinding) {
        val cards = it.applePassAssignableCards
        // The bar hides when no cards are counted.
        binding.bottomLayout.isGone = cards == 0
        if (!it.autoScaling) {
            val continuePurchaseCards =
                getString(R.string.uum_assign_touch_pass_bottom_select).choiceFormat(cards)
            // Without auto scaling, a count below the original shows the bare formatted count;
            // otherwise the count is wrapped in the tip text.
            if (cards < it.orgApplePassAssignableCards) {
                binding.tvCount.text = continuePurchaseCards
            } else {
                binding.tvCount.text =
                    getString(R.string.uum_assign_touch_pass_bottom_tip, continuePurchaseCards)
            }
        } else {
            // With auto scaling, a count within the original clears the tip icon, the click
            // handler and the drawables left by an earlier over-count render.
            if (cards <= it.orgApplePassAssignableCards) {
                binding.ivTip.isVisible = false
                binding.bottomLayout.setOnClickListener(null)
                binding.tvCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvCount.text =
                    getString(R.string.uum_assign_touch_pass_bottom_select).choiceFormat(cards)
            } else {
                binding.ivTip.isVisible = true
                binding.tvCount.text =
                    getString(
                        R.string.uum_assign_touch_pass_bottom_select_overtop,
                        getString(R.string.uum_assign_touch_pass_bottom_select).choiceFormat(cards)
                    )

                // Tapping the bar shows a dialog given cards * 5 and cards, so 3 cards pass 15 and
                // 3.
                binding.bottomLayout.setOnClickListener {
                    DialogUtils.showDialogWithTitle(
                        this,
                        getString(R.string.access_touch_pass_processed_dialog_title),
                        getString(
                            R.string.access_touch_pass_processed_dialog_content,
                            cards * 5,
                            cards
                        ),
                        confirm = getString(R.string.uum_close)
                    )
                }
            }
        }
        // This check runs after the branches above and overrides their text. Reaching the
        // available quantity takes priority, so with 50 available and 60 cards the limit message
        // wins; otherwise exactly 100 cards shows the limit text. Any tip icon and click handler
        // set above stay in place.
        if (cards >= it.availableAutoScalingQuantity) {
            binding.tvCount.text =
                getString(
                    R.string.uum_assign_touch_pass_bottom_select_reaching_limit,
                    getString(R.string.uum_assign_touch_pass_bottom_select).choiceFormat(cards)
                )
        } else if (cards == 100) {
            binding.tvCount.text =
                getString(R.string.uum_assign_touch_pass_bottom_select_limit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1001 -> {
                // The chosen email's user updates the view model's email data.
                data?.getParcelableExtra<SelectUser>("EXTRA_DATA")?.let {
                    viewModel.updateUserEmail(it)
                }
            }
            1007 -> {
                data?.run {
                    getParcelableExtra<AssignTouchPassArgs>("EXTRA_DATA")
                }?.let { args ->
                    args.applePass?.also {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply { putExtra("EXTRA_DATA", args) })
                        finish()
                    } ?: run {
                        viewModel.refresh(currentIndex)
                    }
                }
            }
        }
    }
}
