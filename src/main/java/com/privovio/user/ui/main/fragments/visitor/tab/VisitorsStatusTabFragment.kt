/*
 * Shows two visitor-status pages, upcoming and complete, in a ViewPager whose tab strip carries
 * per-page counts. initTab builds the pages and custom tab views once the view exists, and tab
 * selection events restyle tabs through the adapter. Callers report counts through
 * setVisitorCount, which stores them per kind, shows the tab strip only while some count is
 * positive, and hides an empty kind's tab while moving the pager to the other page. That move is
 * posted to a main-looper handler whose pending callbacks are dropped in onDestroy.
 */
package com.privovio.user.ui.main.fragments.visitor.tab

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.privovio.basebusiness.databinding.UumFragmentDefaultTabContentLayoutBinding
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.adapter.CustomTextAdapter
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.main.fragments.TabIndexCallback
import javax.inject.Inject
import timber.log.Timber

class VisitorsStatusTabFragment : MvRxFragmentWithBinding<UumFragmentDefaultTabContentLayoutBinding>(),
    TabIndexCallback {
    /**
     * Keyed by visitorTypeActivated, so it holds at most two entries: true for the upcoming tab at
     * index 0 and false for the complete tab at index 1.
     */
    private val userCountMap = HashMap<Boolean, Int>()

    private lateinit var adapter: CustomTextAdapter

    @Inject
    lateinit var appPreference: AppPreference

    private val handler = Handler(Looper.getMainLooper())

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): UumFragmentDefaultTabContentLayoutBinding {
        return UumFragmentDefaultTabContentLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: UumFragmentDefaultTabContentLayoutBinding,
        savedInstanceState: Bundle?,
    ) {
        initTab()
    }

    private fun initTab() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val viewPageFragment: MutableList<Fragment> = ArrayList()
        val viewPageFragmentTitle: MutableList<String> = ArrayList()
        // The order of these pages fixes the tab indices that setCurrentItem and setVisitorCount
        // rely on: 0 is upcoming and 1 is complete.
        viewPageFragment.add(VisitorsStatusFragment.newInstance(1))
        viewPageFragmentTitle.add(getString(R.string.user_visitor_status_upcoming))

        viewPageFragment.add(VisitorsStatusFragment.newInstance(2))
        viewPageFragmentTitle.add(getString(R.string.user_visitor_status_complete))
        adapter = CustomTextAdapter(
            viewPageFragment,
            viewPageFragmentTitle,
            requireContext(),
            childFragmentManager
        )
        binding.viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both page fragments alive when the user swipes
        // between them.
        binding.viewPager.offscreenPageLimit = 2
        // Tabs exist at this point because setupWithViewPager reacts to the adapter being set
        // above. Each tab gets a custom view so that setVisitorCount can later find its tvTab
        // text.
        for (index in 0 until binding.tabLayout.tabCount) {
            val view = adapter.getTabView(index)
            binding.tabLayout.getTabAt(index)?.customView = view
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d(" onTabSelected ${tab?.position}")
                adapter.setTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Timber.d(" onTabUnselected ${tab?.position}")
                adapter.setTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The strip stays hidden until setVisitorCount records a positive count.
        binding.tabLayout.isVisible = false
    }

    override fun setCurrentItem(index: Int) {
        binding.viewPager.currentItem = index
    }

    /**
     * A count of -1 is ignored and not recorded. For example, if complete earlier reported 3 and
     * upcoming now reports 0, then after 150 ms the pager moves to page 1 and tab 0 is hidden. The
     * strip stays visible because complete still holds 3.
     */
    fun setVisitorCount(visitorTypeActivated: Boolean, count: Int) {
        if (count == -1) {
            return
        }
        if (count == 0) {
            runCatching {
                handler.postDelayed({
                    binding.viewPager.currentItem = if (visitorTypeActivated) 1 else 0
                    binding.tabLayout.getTabAt(if (visitorTypeActivated) 0 else 1)?.view?.isGone =
                        true
                }, 150)
            }
        } else {
            // A positive count shows the tab again if an earlier zero hid it.
            binding.tabLayout.getTabAt(if (visitorTypeActivated) 0 else 1)?.view?.isVisible =
                true
        }
        userCountMap[visitorTypeActivated] = count
        // Only the kinds reported so far are in the map, so one positive entry is enough to show
        // the strip.
        val visible = userCountMap.values.any {
            it > 0
        }
        binding.tabLayout.isVisible = visible
        binding.tabLayout.getTabAt(if (visitorTypeActivated) 0 else 1)?.customView?.findViewById<TextView>(
            R.id.tvTab
        )?.run {
            // The upcoming kind takes its format resource from WithData, and the other kind falls
            // to Otherwise. With a count of 5, the chosen string is formatted with "5".
            val titleRes = when (val ext = if (visitorTypeActivated) WithData(R.string.user_visitor_status_upcoming_count) else Otherwise) {
                is WithData -> {
                    ext.data
                }

                is Otherwise -> {
                    R.string.user_visitor_status_complete_count
                }
            }
            val msg = getString(titleRes, count.toString())
            text = msg
        }
    }

    override fun onDestroy() {
        // Cancels any pager switch still pending from setVisitorCount so it cannot run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun invalidate(binding: UumFragmentDefaultTabContentLayoutBinding) {

    }

}
