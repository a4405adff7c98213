/*
 * Hosts the users tab: a container that swaps between a tab fragment and a search fragment, plus a
 * search bar, a loading view and an add menu. UsersViewState's isShowSearchLayout and
 * isInSearchTab drive the swap; each change is posted on EventBus and then matched against the
 * search bar's own state, so the bar and the shown child move together. Search bar text goes into
 * UserTabSearchViewModel, and closing the bar clears the search flag in UsersViewModel, while
 * non-empty search history flows back into the bar. The add menu opens a popup whose entries
 * depend on UniFiScopesValidator scopes, and the user-add screen's result can open a pass invite
 * dialog.
 */
package com.privovio.user.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.databinding.UlpFragmentTabFrameWithSearchLayoutBinding
import com.privovio.basebusiness.events.MainTabSearchStateEvent
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.search.SearchLayout
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.data.args.AssignTouchPassArgs
import com.privovio.data.args.TouchPassInviteArgs
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment
import com.privovio.user.ui.main.fragments.UserTabFragment
import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewState
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class UserTabMainFragment : MvRxFragmentWithBinding<UlpFragmentTabFrameWithSearchLayoutBinding>() {

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    private val searchViewModel: UserTabSearchViewModel by fragmentViewModel()
    private val viewModel: UsersViewModel by fragmentViewModel()
    /**
     * The lookup by tag returns a child the fragment manager already holds, for example after
     * recreation, so a second copy is not added; only when none exists is a new instance made.
     */
    private val mainFragment by lazy {
        childFragmentManager.findFragmentByTag("UserTabFragment") as? UserTabFragment ?: UserTabFragment()
    }
    private val searchFragment by lazy {
        childFragmentManager.findFragmentByTag("UserTabSearchFragment") as? UserTabSearchFragment ?: UserTabSearchFragment()
    }

    /**
     * Children are hidden and shown rather than removed, so each keeps its view and state across
     * swaps; the early return makes repeat calls do nothing.
     */
    private fun showSearchLayout() {
        if (searchFragment.isVisible) return
        childFragmentManager.commit {
            if (mainFragment.isVisible) {
                hide(mainFragment)
            }
            if (searchFragment.isAdded) {
                show(searchFragment)
            } else {
                // This tag must match the one used in the lazy lookup, or a restored child would
                // not be found and a duplicate would be added.
                add(R.id.container, searchFragment, "UserTabSearchFragment")
            }
        }
    }

    private fun showTabLayout() {
        if (mainFragment.isVisible) return
        childFragmentManager.commit {
            if (searchFragment.isVisible) {
                hide(searchFragment)
            }
            if (mainFragment.isAdded) {
                show(mainFragment)
            } else {
                add(R.id.container, mainFragment, "UserTabFragment")
            }
        }
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentTabFrameWithSearchLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UlpFragmentTabFrameWithSearchLayoutBinding, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // Runs before any subscription so the tab child is in the container from the start.
        showTabLayout()
        viewModel.selectSubscribe(
            UsersViewState::isShowSearchLayout, UsersViewState::isInSearchTab,
            uniqueOnly()
        ) { isShowSearchLayout, isInSearchTab ->
            val isInSearchState = isShowSearchLayout && isInSearchTab
            EventBus.getDefault().post(MainTabSearchStateEvent(isUsersTab = isInSearchTab, isUsersTabShowSearchIcon = !isInSearchState))
            // These two returns skip work when the bar already matches the wanted state, so a
            // repeated emission does not toggle the bar back.
            if (isInSearchState && requireBinding().searchLayout.isSearchState()) return@selectSubscribe
            if (!isInSearchState && !requireBinding().searchLayout.isSearchState()) return@selectSubscribe
            if (isInSearchState) {
                requireBinding().searchLayout.onToolbarSearchButtonClicked()
                showSearchLayout()
            } else {
                showTabLayout()
                // Here the tab child is shown first and the bar is switched out of search
                // afterwards, taking isInSearchTab as its argument.
                requireBinding().searchLayout.onToolbarSearchButtonClicked(isInSearchTab)
            }
        }
        // searchHistoryUpdate is also selected, so an update can fire even when the history text
        // stays the same; empty history leaves the bar's current key alone.
        searchViewModel.selectSubscribe(
            UserTabSearchViewState::searchHistory, UserTabSearchViewState::searchHistoryUpdate,
            uniqueOnly()
        ) { h, historyUpdate ->
            if (h.isNotEmpty()) {
                requireBinding().searchLayout.setSearchKey(h)
            }
        }

        viewModel.selectSubscribe(UsersViewState::isBuildByTiled, uniqueOnly()) {
            // Passes the isBuildByTiled flag on to the search view model each time it changes.
            searchViewModel.updateBuildByTiled(it)
        }
        requireBinding().searchLayout.setSearchHint(getString(R.string.uum_user_tab_search_hint))
        requireBinding().searchLayout.setCallback(object : SearchLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                searchViewModel.onQueryChange(key)
            }

            override fun onCloseClicked() {
                // Closing goes through the view model, so the subscription above does the fragment
                // swap and the event post.
                viewModel.refreshIsShowSearchLayout(false)
            }
        })

        // 菊花
        requireBinding().loadingView.setTabCount(3)
        // The loading view starts visible and then follows showLoading; onEach also delivers the
        // current value at once.
        requireBinding().loadingView.isVisible = true
        viewModel.onEach(UsersViewState::showLoading, uniqueOnly()) {
            requireBinding().loadingView.isVisible = it
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        Timber.i("onLazyInitView")
    }

    override fun invalidate(binding: UlpFragmentTabFrameWithSearchLayoutBinding) {
        withState(viewModel) { }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items are handled only while this fragment is visible to the user; super is called
        // in every case and its result returned.
        if (isSupportVisible) {
            when (item.itemId) {
                R.id.menu_add_action -> {
                    // The anchor is found in the activity because the menu item's view belongs to
                    // the activity's toolbar, not this fragment's layout.
                    val anchor = requireActivity().findViewById<View>(R.id.menu_add_action)
                    setupPopWindow(anchor)
                }
                R.id.menu_search -> {
                    viewModel.refreshIsShowSearchLayout(true)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupPopWindow(anchorView: View) {
        val context = requireContext()
        val pop = LayoutInflater.from(context).inflate(R.layout.user_main_pop_window, null)
        val addUserView = pop.findViewById<ConstraintLayout>(R.id.clAddUser)
        val addGroupView = pop.findViewById<ConstraintLayout>(R.id.clAddGroup)
        val groupDivider = pop.findViewById<View>(R.id.groupDivider)
        val visitorDivider = pop.findViewById<View>(R.id.visitorDivider)
        val addVisitorView = pop.findViewById<ConstraintLayout>(R.id.clAddVisitor)
        // User and group entries and the group divider share one scope check; the visitor entry
        // needs the visitor edit scope, and its divider also needs adoptedByUcs to be false.
        val visible = uniFiScopesValidator.canAddUser()
        addUserView.isVisible = visible
        addGroupView.isVisible = visible
        groupDivider.isVisible = visible
        val canEditVisitor = uniFiScopesValidator.canEditAccessVisitor()
        visitorDivider.isVisible = canEditVisitor && !uniFiScopesValidator.adoptedByUcs
        addVisitorView.isVisible = canEditVisitor
        // The last argument makes the window focusable; together with isOutsideTouchable, a touch
        // outside it dismisses it.
        val popWindow = PopupWindow(pop, WRAP_CONTENT, WRAP_CONTENT, true)
        addUserView.setOnClickListener {
            // Request code 1008 is the one onActivityResult checks to read the created user's pass
            // arguments.
            Router.build("/user/add")
                .applyUpOpenTransition().requestCode(1008).go(this)
            popWindow.dismiss()
        }
        addGroupView.setOnClickListener {
            Router.build("/group/add")
                .applyUpOpenTransition().go(this)
            popWindow.dismiss()
        }
        addVisitorView.setOnClickListener {
            Router.build("/visitor/add")
                .applyUpOpenTransition().go(this)
            popWindow.dismiss()
        }
        popWindow.isOutsideTouchable = true
        popWindow.elevation = 2.getDp().toFloat()
        // Measuring with unspecified specs gives the popup's natural width, which is needed for
        // the offset before it is shown.
        pop.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        val popWindowWidth = pop.measuredWidth
        val screenWidth = resources.displayMetrics.widthPixels
        val margin = 16.getDp()
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        IntArray(2).apply {
            anchorView.getLocationOnScreen(this)
            if (isRtl) {
                // In right-to-left layouts the offset is the margin minus the anchor's screen x,
                // with END gravity.
                popWindow.showAsDropDown(anchorView, margin - get(0), 0, Gravity.END)
            } else {
                // The offset puts the popup's right edge one margin from the screen's right edge.
                // Example: screen 1080, margin 48, popup 600, anchor x 950 gives offset -518, left
                // edge 432 and right edge 1032.
                popWindow.showAsDropDown(
                    anchorView,
                    screenWidth - margin - popWindowWidth - get(0),
                    0,
                    Gravity.START
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1008 -> {
                // A missing intent or extra ends the handling here.
                val args = data?.getParcelableExtra<AssignTouchPassArgs>("EXTRA_DATA") ?: return
                // The invite dialog opens only when the returned user has no invite email and a
                // pass came back.
                if (args.user?.getInviteEmail().isNullOrEmpty() && args.applePass != null) {
                    // The tag check keeps a second invite dialog from being stacked if one is
                    // already showing.
                    if (childFragmentManager.findFragmentByTag("ApplePassInviteDialogFragment") == null) {
                        UserTouchPassInviteDialogFragment
                            .create(TouchPassInviteArgs(args.applePass?.uniqueId ?: "", args.user))
                            .show(childFragmentManager, "ApplePassInviteDialogFragment")
                    }
                }
            }
        }
    }
}
