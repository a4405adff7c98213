/*
 * Hosts a two-page user list pager, with activated users on page 0 and deactivated users on page
 * 1, and reshapes its tab strip from counts reported through setUserCount. initTab builds the
 * pages and custom tab views, then hides the strip. setUserCount later decides the strip's
 * visibility, hides an empty page's tab and relabels each tab with its count. Delayed tab changes
 * run on a main-looper handler that is cleared in onDestroy. setUserCount touches binding, so it
 * needs the view to exist.
 */
package com.privovio.user.ui.main.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.privovio.basebusiness.databinding.UumFragmentDefaultTabContentLayoutBinding
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.adapter.CustomTextAdapter
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class UserStatusTabFragment : MvRxFragmentWithBinding<UumFragmentDefaultTabContentLayoutBinding>(),
    TabIndexCallback {

    @set:Inject
    lateinit var appPreference: AppPreference
    /**
     * Latest count per activation flag, so it holds at most two entries, one for each page.
     */
    private val userCountMap = HashMap<Boolean, Int>()
    /**
     * Runs the delayed tab switch on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun setUserCount(userTypeActivated: Boolean, count: Int) {
        // A count of -1 is ignored entirely, leaving tabs, labels and the map unchanged.
        if (count == -1) return
        val index = if (userTypeActivated) 0 else 1
        if (count == 0) {
            //没有用户时切到另一个页签并隐藏当前页签
            runCatching {
                // Targets the opposite page, so an empty activated list sends the pager to page 1.
                val tabStateIndex = if (userTypeActivated) 1 else 0
                // The 150 ms delay defers the page switch and tab hiding until after the current
                // call returns.
                handler.postDelayed({
                    binding.viewPager.currentItem = tabStateIndex
                    binding.tabLayout.getTabAt(index)?.view?.visibility = View.GONE
                }, 150L)
            }
        } else {
            binding.tabLayout.getTabAt(index)?.view?.visibility = View.VISIBLE
        }
        userCountMap[userTypeActivated] = count
        val visibility = if (userCountMap.values.isEmpty()) {
            true
        } else {
            // Shows the strip only when every recorded count is positive; for example, activated 5
            // and deactivated 0 hides it.
            userCountMap.values.all { it > 0 }
        }
        binding.tabLayout.visibility = if (visibility) View.VISIBLE else View.GONE
        // Rewrites the tab label with the count through a format string chosen by the flag.
        binding.tabLayout.getTabAt(index)?.customView?.run {
            findViewById<TextView>(R.id.tvTab)?.apply {
                text = getString(
                    if (userTypeActivated) R.string.user_status_activated_count else R.string.user_status_deactivated_count,
                    count.toString()
                )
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
    ): UumFragmentDefaultTabContentLayoutBinding =
        UumFragmentDefaultTabContentLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        binding: UumFragmentDefaultTabContentLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        initTab()
    }

    private fun initTab() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val fragmentList = arrayListOf<UserListFragment>()
        val pageTitle = arrayListOf<String>()
        // The order in which pages are added fixes their indices, and these must match the index
        // mapping in setUserCount.
        fragmentList.add(UserListFragment.newInstance(1).apply {
            pageTitle.add(this@UserStatusTabFragment.getString(R.string.user_status_activated))
        })
        fragmentList.add(UserListFragment.newInstance(2).apply {
            pageTitle.add(this@UserStatusTabFragment.getString(R.string.user_status_deactivated))
        })
        val viewPagerAdapter = CustomTextAdapter(
            fragmentList,
            pageTitle,
            requireContext(),
            childFragmentManager
        )
        binding.viewPager.adapter = viewPagerAdapter
        // With only two pages, this keeps both list fragments alive while off screen.
        binding.viewPager.offscreenPageLimit = 2

        // Tabs exist here because setupWithViewPager fills them when the adapter is attached, and
        // the adapter's custom views then replace the default tab views.
        for (i in 0 until binding.tabLayout.tabCount) {
            val item = binding.tabLayout.getTabAt(i)
            item?.customView = viewPagerAdapter.getTabView(i)
        }

        // Lets the adapter restyle each tab as it gains or loses selection.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewPagerAdapter.setTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                viewPagerAdapter.setTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        //先隐藏，由用户数量控制显示
        binding.tabLayout.visibility = View.GONE
    }

    override fun setCurrentItem(index: Int) {
        binding.viewPager.currentItem = index
    }

    override fun onDestroy() {
        // Drops any pending tab switch so it cannot touch binding after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun invalidate(binding: UumFragmentDefaultTabContentLayoutBinding) {

    }

}
