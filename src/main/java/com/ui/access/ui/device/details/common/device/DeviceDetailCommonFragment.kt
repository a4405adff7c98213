/*
 * Base for device detail screens, showing up to three optional child fragments (overview, log,
 * manage) as tabs in a `ViewPager`. `initTab` builds the pager once per `ViewPager` instance and
 * restores the tab held in the activity-scoped `DetailsMainViewModel`. `saveCurrentTabPosition`
 * maps the current page index back to a `TabPosition` and stores it in that shared view model. The
 * saved position only takes effect on a later `initTab`, and nothing is saved before `initTab` has
 * stored a pager.
 */
package com.ui.access.ui.device.details.common.device

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessTabViewpageLayoutBinding
import com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel
import com.ui.access.ui.device.details.viewmodel.TabPosition
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import kotlin.math.max

abstract class DeviceDetailCommonFragment<V:ViewBinding> : MvRxFragmentWithBinding<V>() {

    /**
     * Scoped to the activity, so the saved tab position is shared by every fragment of that
     * activity.
     */
    val actViewModel by activityViewModel(DetailsMainViewModel::class)

    /**
     * Set once the tabs are built, so later initTab calls for the same view return early and never
     * replace the adapter.
     */
    private var isInit = false

    /**
     * Kept so that `saveCurrentTabPosition` can read the current page, and so a new view binding
     * can be told apart from the one already set up.
     */
    private var viewPager: ViewPager? = null

    abstract fun getOverviewFragment(): Fragment?

    open fun getLogFragment(): Fragment? = null

    abstract fun getManageFragment(): Fragment?


    protected fun initTab(viewBinding: AccessTabViewpageLayoutBinding) {
        withState(actViewModel) { actState ->
            if (isInit && viewPager === viewBinding.viewPager) return@withState
            viewPager = viewBinding.viewPager
            val fragmentList = mutableListOf<Fragment>()
            // Tab icons run parallel to `fragmentList`: each non-null fragment adds its icon at
            // the same index.
            val res = mutableListOf<Int>()
            getOverviewFragment()?.let {
                res.add(R.drawable.tab_overview_bg)
                fragmentList.add(it)
            }
            getLogFragment()?.let {
                res.add(R.drawable.tab_systemlog_v2_bg)
                fragmentList.add(it)
            }
            getManageFragment()?.let {
                res.add(R.drawable.tab_settings_bg)
                fragmentList.add(it)
            }
            val adapter = SimpleAdapter(fragmentList, listOf(), childFragmentManager)
            viewBinding.viewPager.adapter = adapter
            // Three tabs give a limit of 2, which keeps every page alive; one or two tabs give 1.
            viewBinding.viewPager.offscreenPageLimit = max(1, fragmentList.lastIndex)
            viewBinding.tabs.setTabs(res.toTypedArray())
            viewBinding.tabs.setupViewPager(viewBinding.viewPager)
            isInit = true
            when (actState.tabPosition) {
                TabPosition.Overview -> {
                    viewBinding.viewPager.setCurrentItem(0, true)
                }
                TabPosition.Log -> {
                    // Log sits at index 1 only when all three tabs exist; with fewer tabs this
                    // selects index 0.
                    val logIndex = if (adapter.count == 3) 1 else 0
                    viewBinding.viewPager.setCurrentItem(logIndex, true)
                }
                TabPosition.Settings -> {
                    // Settings fragment
                    viewBinding.viewPager.setCurrentItem(fragmentList.lastIndex, true)
                }
            }
            // Content is shown only after the adapter, tabs and current page are set.
            viewBinding.statusView.showContent()
        }
    }

    fun saveCurrentTabPosition() {
        // Does nothing while detached or before `initTab` has stored a pager.
        if (isAdded) {
            viewPager?.let { viewPager ->
                val curIndex = viewPager.currentItem
                val tabCount = viewPager.adapter?.count ?: 0
                actViewModel.saveCurrentTabPosition(
                    when (curIndex) {
                        0 -> {
                            // Overview fragment
                            TabPosition.Overview
                        }
                        else -> {
                            // Two tabs at index 1 map to Settings; three tabs map index 1 to Log
                            // and index 2 to Settings.
                            if (tabCount == 2 || curIndex == 2) {
                                // Settings fragment
                                TabPosition.Settings
                            } else {
                                // Log fragment
                                TabPosition.Log
                            }
                        }
                    }
                )

            }

        }
    }
}
