/*
 * Hosts the main screen: a view pager of tab fragments driven by a bottom navigation bar, rebuilt
 * whenever the activity view model's tab list changes. The tab list fills two parallel lists,
 * fragments and bottomItems, in the same order. The pager adapter reads pages from fragments and
 * item ids from bottomItems, so both lists must always have the same length. Picking a bar item
 * reports its id to the view model, whose selectTab state then moves the pager. EventBus events
 * and public methods jump to fixed pager positions, and a layout listener hides the bar while the
 * soft keyboard is open.
 */
package com.ui.app.ui.main

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentMainBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.AccessDashboardFragment
import com.ui.app.ui.main.devices.DevicesTabFragment
import com.ui.app.ui.main.users.UsersTabFragment
import com.ui.app.ui.setting.SettingsMainFragment
import com.privovio.basebusiness.callback.SelectTabListener
import com.privovio.basebusiness.events.DeviceFilterType
import com.privovio.basebusiness.events.ShowDeviceTabEvent
import com.privovio.basebusiness.events.ShowUserTabEvent
import com.privovio.basebusiness.events.ShowUserWithSubTabEvent
import com.privovio.basebusiness.extensions.withButtonRipple
import com.privovio.basebusiness.ui.widget.BottomBarItem
import com.privovio.basebusiness.utils.Utils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainFragment : MvRxFragmentWithBinding<UlpFragmentMainBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this state.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Kept across tab rebuilds so the same dashboard instance is reused and apkUpdateTip can reach
     * it; the other tab fragments are created anew on every rebuild.
     */
    private var dashboardFragment: AccessDashboardFragment? = null
    /**
     * Index i here and index i in fragments describe the same tab; the pager adapter relies on
     * that pairing.
     */
    private val bottomItems: ArrayList<BottomBarItem> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Remembered so the next call can detach it first, keeping at most one keyboard listener on
     * the content view.
     */
    private var softInputLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): UlpFragmentMainBinding {
        return UlpFragmentMainBinding.inflate(inflater, container, false)
    }

    override fun invalidate(binding: UlpFragmentMainBinding) {
    }

    override fun initInjector() {
    }

    override fun onViewCreated(binding: UlpFragmentMainBinding, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        UlpInjector.inject(this)

        // Keeps up to five pages on each side of the current one alive, which is more than the
        // four tab kinds createFragmentForScreen can add.
        binding.vpMain.offscreenPageLimit = 5

        binding.vpMain.adapter = MainPagerAdapter(childFragmentManager)
        binding.bnvMain.setViewPager(binding.vpMain)
        // Converts the new index to the bar item's id (1 to 4), so the view model stores tab ids
        // rather than pager positions.
        binding.bnvMain.setOnItemSelectedListener { _, _, newIndex ->
            mainViewModel.refreshPosition(bottomItems[newIndex].itemId)
        }
        initViewModelSubscribe(binding)
    }


    // Hides the bottom bar and its divider while the soft keyboard takes up the screen
    private fun softInputListener(binding: UlpFragmentMainBinding) {
        softInputLayoutListener?.let { binding.content.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.content.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.content.rootView.height
            // The keyboard counts as closed when the area hidden below the visible frame is at
            // most 15% of the root height. For example, with a 2000 px root, a bottom of 1900
            // hides 100 ≤ 300, so the bar shows; a bottom of 1200 hides 800 > 300, so the bar is
            // hidden.
            val key = screenHeight - r.bottom <= screenHeight * 0.15
            binding.divider.visibility = if (key) View.VISIBLE else View.GONE
            binding.bnvMain.visibility = if (key) View.VISIBLE else View.GONE

        }
        softInputLayoutListener = listener
        binding.content.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun initViewModelSubscribe(binding: UlpFragmentMainBinding) {
        // With uniqueOnly this runs only when the tab list actually changes; both lists are
        // cleared and refilled in tab order.
        mainViewModel.onEach(
            MainViewState::tabs,
            uniqueOnly()
        ) { tabs ->
            fragments.clear()
            bottomItems.clear()
            tabs.forEach {
                createFragmentForScreen(it)
            }
            // A single tab hides the whole bottom group, and the keyboard listener is installed
            // only when the bar is shown.
            if (tabs.size == 1) {
                binding.bottomGroup.visibility = View.GONE
            } else {
                binding.bottomGroup.visibility = View.VISIBLE
                softInputListener(binding)
            }

            (requireActivity() as? MainActivity)?.updateBottomNavVisible(tabs.size > 1)
            binding.bnvMain.addItems(bottomItems)
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
            // re-request every page from the rebuilt lists.
            binding.vpMain.adapter?.notifyDataSetChanged()
        }

        // Moves the pager to the bar item whose id equals tabId, without animation, only if it is
        // not already current. The page is told the selectSmallTab from the same state snapshot.
        // An id matching no item changes nothing.
        mainViewModel.selectSubscribe(MainViewState::selectTab, uniqueOnly()) { tabId ->
            withState(mainViewModel) {
                bottomItems.forEachIndexed { index, bottomBarItem ->
                    if (bottomBarItem.itemId == tabId) {
                        if (binding.vpMain.currentItem != index) {
                            binding.vpMain.setCurrentItem(index, false)
                            if (fragments[index] is SelectTabListener) {
                                (fragments[index] as SelectTabListener).onTabSelected(it.selectSmallTab)
                            }
                            return@withState
                        }
                    }
                }
            }
        }

        // A controllerInfo change sends the pager back to the first page. The exceptions are a
        // pending DeviceOfflineCall, or a DeviceAdoptCall whose device has no uniqueId; these are
        // cleared and the pager stays put. An adopt call with an id still falls through to page 0.
        mainViewModel.selectSubscribe(MainViewState::controllerInfo, uniqueOnly()) {
            withState(mainViewModel) { state ->
                val jumpEvent = state.jumpEventRequest.invoke()
                if (jumpEvent is MainViewModel.JumpEvent.DeviceAdoptCall) {
                    if (jumpEvent.payload.device?.uniqueId.isNullOrEmpty()) {
                        mainViewModel.resetJumpEvent()
                        return@withState
                    }

                }
                if (jumpEvent is MainViewModel.JumpEvent.DeviceOfflineCall) {
                    mainViewModel.resetJumpEvent()
                    return@withState
                }
                binding.vpMain.setCurrentItem(0, false)
            }
        }

        mainViewModel.selectSubscribe(
            MainViewState::apkUpdateTip, uniqueOnly()
        ) {
            // Null or empty tips are ignored, and nothing happens while no dashboard has been
            // created.
            if (!it.isNullOrEmpty()) {
                dashboardFragment?.refreshByApkUpdate()
            }
        }
    }

    /**
     * Each tab appends exactly one fragment and one bar item, keeping the two lists aligned. The
     * ids 1 to 4 are the values selectTab and refreshShowPlayerView compare against.
     */
    private fun createFragmentForScreen(bottomTab: NavigationBottomTab) {
        Timber.d("createFragmentForScreen $bottomTab")
        when (bottomTab) {
            NavigationBottomTab.DASHBOARD -> {
                fragments.add(dashboardFragment ?: AccessDashboardFragment().also { dashboardFragment = it })
                bottomItems.add(
                    createBottomBar(
                        1,
                        R.drawable.icon_dashboard_off,
                        R.drawable.icon_dashboard_on
                    )
                )
            }
            NavigationBottomTab.DEVICES -> {
                fragments.add(DevicesTabFragment())
                bottomItems.add(
                    createBottomBar(
                        2,
                        R.drawable.icon_devices_off,
                        R.drawable.icon_devices_on
                    )
                )
            }
            NavigationBottomTab.USERS -> {
                fragments.add(UsersTabFragment())
                bottomItems.add(
                    createBottomBar(
                        3,
                        R.drawable.icon_dashboard_users_off,
                        R.drawable.icon_dashboard_users_on
                    )
                )
            }
            NavigationBottomTab.SETTINGS -> {
                fragments.add(SettingsMainFragment())
                bottomItems.add(
                    createBottomBar(
                        4,
                        R.drawable.icon_settings_off,
                        R.drawable.icon_settings_on
                    )
                )
            }
        }
    }

    /**
     * Inner so it reads this fragment's current lists on every call.
     */
    inner class MainPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * FragmentPagerAdapter tags pages by this id and reattaches an existing fragment with the
         * same tag instead of calling getItem. A tab id seen before therefore gets back its
         * earlier fragment from the child manager.
         */
        override fun getItemId(position: Int): Long {
            return bottomItems[position].itemId.toLong()
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not just while its view exists, and paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the posting thread. Position 2 is the users page only when tabs come in the order
     * dashboard, devices, users. The copy with first set to false is ignored here, so the repost
     * happens once, 200 ms after the page switch.
     */
    @Subscribe
    fun onShow(event: ShowUserTabEvent) {
        if (event.first) {
            binding.vpMain.currentItem = 2
            requireBinding().vpMain.postDelayed({
                EventBus.getDefault().post(event.copy(false))
            }, 200L)

        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onShow(event: ShowDeviceTabEvent) {
        if (event.first) {
            showDeviceTab(event.index, event.deviceFilterType)
        }
    }

    /**
     * After switching to position 1, reposts the index and filter 100 ms later with first set to
     * false; onShow above ignores that copy.
     */
    fun showDeviceTab(index: Int, deviceFilterType: DeviceFilterType?) {
        binding.vpMain.currentItem = 1
        binding.vpMain.postDelayed({
            EventBus.getDefault().post(
                ShowDeviceTabEvent(
                    false,
                    index,
                    deviceFilterType
                )
            )
        }, 100L)

    }

    /**
     * Unlike showDeviceTab, the sub-tab event is posted at once, with no delay.
     */
    fun showUserTab() {
        binding.vpMain.currentItem = 2
        EventBus.getDefault().post(ShowUserWithSubTabEvent(0))
    }

    fun refreshShowPlayerView(
        showPlayerView: Boolean,
        isDarkMode: Boolean,
        tabId: Int,
        contextByUiMode: Context?
    ) {
        val hasPlayerView = binding.vpMain.visibility == View.VISIBLE
        // Proceeds only when the pager's visibility must change. If the pager is visible and
        // showPlayerView is true, it is hidden. If the pager is gone and showPlayerView is false,
        // it is shown. Otherwise nothing happens.
        if (hasPlayerView != showPlayerView) return
        binding.vpMain.visibility = if (showPlayerView) View.GONE else View.VISIBLE

        // Colors are only refreshed for the light theme
        if (isDarkMode) return
        // Falls back to the fragment's own context when no mode-specific one is given.
        val context = contextByUiMode ?: requireContext()

        binding.divider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.divider
            )
        )

        binding.bnvMain.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.ulp_color_bottom_bar
            )
        )

        // Re-themes every item and marks as selected only the one whose id equals tabId.
        bottomItems.forEach {
            it.setContextByUiMode(context)
            it.setStatus(it.itemId == tabId)
        }

    }


    /**
     * Builds one bar item with 10-sized title and message text and a square 30 dp icon, converted
     * to pixels. It swaps normalIcon for selectedIcon when the item is selected.
     */
    private fun createBottomBar(id: Int, normalIcon: Int, selectedIcon: Int): BottomBarItem {
        return BottomBarItem.Builder(context)
            .itemId(id)
            .titleTextSize(10)
            .msgTextSize(10)
            .iconWidth(Utils.dp2px(context, 30f))
            .iconHeight(Utils.dp2px(context, 30f))
            .titleSelectedColor(R.color.ulp_color_bottom_bar_textcolor_selected)
            .titleNormalColor(R.color.ulp_color_bottom_bar_textcolor)
            .create(normalIcon, selectedIcon)
            .withButtonRipple(
                0f, R.color.ripple_color_without_dark
            )!!
    }
}
