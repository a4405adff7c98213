/*
 * Lets the user pick one user or visitor from one or two paged tabs, then returns that choice as
 * the activity result. The view model's tabs list builds the pager once through initTabs. Search
 * text is debounced and sent to onQueryChange together with the current tab. Apply reads the
 * selected visitor or user from state and finishes with RESULT_OK, putting ChooseSingleUserArgs
 * under "EXTRA_DATA". Entering or leaving search mode animates the title and cancel views, and the
 * view model's searchMode is flipped only when that animation ends.
 */
package com.privovio.user.ui.chooseuser.single

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.args.ChooseSingleUserArgs
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.argsOrNull
import com.privovio.user.R
import com.privovio.user.databinding.CuActivitySelectedSingleUserBinding
import com.privovio.user.inject.UserInjector
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ChooseSingleUserActivity : ConsoleActivity<CuActivitySelectedSingleUserBinding>() {

    internal val viewModel: ChooseSingleUserViewModel by activityViewModel()
    private val args: ChooseSingleUserArgs? by argsOrNull()
    /**
     * Set on the first initTabs call so that a later emission of tabs cannot rebuild the pager or
     * re-add fragments.
     */
    private var initTab: Boolean = false

    private fun initTabs(tabs: List<Int>) {
        if (initTab) return
        initTab = true
        val displayFragments = ArrayList<Fragment>()
        val titles = ArrayList<CharSequence>()
        // Tab ids: 1 = users, 2 = visitors
        tabs.forEach {
            when (it) {
                1 -> {
                    displayFragments.add(ChooseSingleUserFragment())
                    titles.add(getString(R.string.user_dash_top_tab_user))
                }
                2 -> {
                    displayFragments.add(ChooseSingleVisitorFragment())
                    titles.add(getString(R.string.user_dash_top_tab_visitor))
                }
            }
        }

        // A single tab hides the tab strip; only with more than one tab can the starting tab
        // differ from the first.
        val isMulti = tabs.size != 1
        val fragmentTitles: List<String> = emptyList()
        val selectFragment =
            SimpleAdapter(displayFragments, fragmentTitles, supportFragmentManager)
        binding.viewPager.adapter = selectFragment
        binding.tabs.isVisible = isMulti
        binding.tabs.setTabs(titles.toTypedArray())
        binding.tabs.setupViewPager(binding.viewPager)
        // With tabs [1, 2] and args.isVisitor true, both the strip and the pager start at index 1,
        // the visitor page; otherwise they start at 0.
        val tabIndex = if (isMulti && args?.isVisitor == true) 1 else 0
        binding.tabs.selectTab(tabIndex)
        binding.viewPager.setCurrentItem(tabIndex, false)
        // Clearing the text on a tab switch makes the debounced text stream send the cleared query
        // with the new tab's isInVisitorPage value.
        binding.tabs.setOnTabSelectedListener {
            binding.etSearch.text.clear()
        }
        // Replaces the loading view that onCreate shows, so content appears only once tabs have
        // arrived.
        binding.statusView.showContent()
    }

    override fun invalidate(binding: CuActivitySelectedSingleUserBinding) {
        withState(viewModel) {
            // Apply stays disabled while selectedId is null or empty.
            ViewUtilsK.setViewEnable(binding.tvApply, !it.selectedId.isNullOrEmpty())
        }
    }

    override fun createBinding(inflater: LayoutInflater) =
        CuActivitySelectedSingleUserBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.tvApply.setOnClickListener {
            withState(viewModel) {
                // A selected visitor wins over a selected user; only the user branch passes
                // fullName as the fallback name and attaches the user object.
                val args = when {
                    it.selectedVisitor != null -> {
                        val selectedVisitor = it.selectedVisitor!!
                        ChooseSingleUserArgs(
                            selectedVisitor.uniqueId,
                            NameUtils.getShowName(selectedVisitor.firstName, selectedVisitor.lastName, ""),
                            isVisitor = true
                        )
                    }
                    it.selectedUser != null -> {
                        val selectedUser = it.selectedUser!!
                        ChooseSingleUserArgs(
                            selectedUser.uniqueId,
                            NameUtils.getShowName(selectedUser.firstName, selectedUser.lastName, selectedUser.fullName),
                            isVisitor = false, selectedUser
                        )
                    }
                    else -> null
                }
                // With nothing selected, Apply does nothing and the activity stays open.
                if (args == null) return@withState
                val intent = Intent().apply {
                    putExtra("EXTRA_DATA", args)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // throttleFirst ignores further touches for 500 ms after one is handled; in search mode a
        // touch only reopens the keyboard, otherwise it starts the animated switch into search
        // mode.
        RxView.touches(binding.etSearch)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { _ ->
                withState(viewModel) {
                    if (it.userHolder.searchMode) {
                        binding.etSearch.showSoftInput()
                    } else {
                        changeSearchState()
                    }
                }
            }
        binding.tvSearchCancel.setOnClickListener {
            binding.etSearch.text.clear()
            with(ViewUtilsK) { binding.etSearch.hideSoftInput() }
            changeSearchState()
        }

        // uniqueOnly fires only when the tabs list changes, and a null list is skipped until real
        // tabs arrive.
        viewModel.onEach(ChooseSingleUserState::tabs, uniqueOnly()) {
            it?.run {
                initTabs(this)
            }
        }
        // textChanges emits the current text on subscribe, so skip(1) drops that first value and
        // only edits made by the user reach onQueryChange.
        RxTextView.textChanges(binding.etSearch)
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .subscribe {
                viewModel.onQueryChange(it.toString(), isInVisitorPage())
            }
        binding.statusView.showLoading()
    }

    /**
     * Index 1 is the second tab, which is the visitor tab when both tabs exist.
     */
    internal fun isInVisitorPage(): Boolean {
        return binding.tabs.getCurrentSelectIndex() == 1
    }

    /**
     * The searchMode read here is the value before the toggle: in search mode the title returns to
     * topMargin 0 and cancel moves 70 dp off the edge; otherwise the title shifts up 50 dp and
     * cancel slides in.
     */
    private fun changeSearchState() {
        withState(viewModel) {
            val titleLayoutParams = binding.titleLayout.layoutParams as ViewGroup.MarginLayoutParams
            val tvSearchCancelLayoutParams = binding.tvSearchCancel.layoutParams as LinearLayout.LayoutParams
            if (it.userHolder.searchMode) {
                titleLayoutParams.topMargin = 0
                tvSearchCancelLayoutParams.marginEnd = -Utils.dp2px(this, 70f)
            } else {
                titleLayoutParams.topMargin = -Utils.dp2px(this, 50f)
                tvSearchCancelLayoutParams.marginEnd = 0
            }
            binding.titleLayout.layoutParams = titleLayoutParams
            binding.tvSearchCancel.layoutParams = tvSearchCancelLayoutParams
            val transition = AutoTransition().apply {
                duration = 300
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        viewModel.changeSearchMode()
                        // it is the state captured before changeSearchMode, so a false searchMode
                        // here means search mode was just entered and the keyboard is shown.
                        if (!it.userHolder.searchMode) binding.etSearch.showSoftInput()
                        // Reruns the current text against the new mode and tab so the list matches
                        // the state after the toggle.
                        viewModel.onQueryChange(binding.etSearch.text.toString(), isInVisitorPage())
                        invalidate()
                    }

                    override fun onTransitionCancel(transition: Transition) {

                    }

                    override fun onTransitionPause(transition: Transition) {

                    }

                    override fun onTransitionResume(transition: Transition) {

                    }
                })
            }
            // Animates the layout parameter changes made above inside content over 300 ms; the
            // listener's end callback completes the mode switch.
            TransitionManager.beginDelayedTransition(binding.content, transition)
        }
    }

    companion object

}
