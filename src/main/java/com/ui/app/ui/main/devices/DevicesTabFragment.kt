/*
 * Hosts the devices screen: a status view around pull-to-refresh, a search bar and a tab pager of
 * DevicesFragment pages, all driven by DevicesTabViewModel state. Data flows one way. invalidate
 * picks loading, error, empty or content views, while subscriptions set up in onViewCreated
 * rebuild tabs, open the options dialog, route to device details and sync the search bar. User
 * actions such as search text, retry, refresh and menu items go back to the view model as calls.
 * From onCreate to onDestroy the fragment listens on the default EventBus for tab, pairing and
 * deletion events, and it posts menu-state events for the main toolbar.
 */
package com.ui.app.ui.main.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentDeviceEmptyLayoutBinding
import com.ui.app.databinding.UlpFragmentDeviceTabLayoutBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.MainActivity
import com.ui.app.ui.main.devices.options.DeviceOptionsDialogFragment
import com.privovio.basebusiness.events.DeviceDeleteEvent
import com.privovio.basebusiness.events.MainTabSearchStateEvent
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.events.ShowDeviceTabEvent
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.ui.search.SearchLayout
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class DevicesTabFragment :
    MvRxFragmentWithBinding<UlpFragmentDeviceTabLayoutBinding>() {

    @Inject
    lateinit var appPreference: AppPreference

    private val viewModel: DevicesTabViewModel by fragmentViewModel()
    /**
     * Makes onResume call initData only once per fragment instance; the flag is not saved, so a
     * recreated fragment loads again.
     */
    private var isFirstLoad = true

    /**
     * Rebuilds the tab strip and pager from the tab codes in state; an empty list leaves the
     * current tabs untouched. Codes the when does not match are skipped, so titles and fragments
     * stay equal in length and order; for example [1, 8] yields two pages, All and Reader.
     */
    private fun initTab(tabs: List<Int>) {
        if (tabs.isEmpty()) {
            return
        }
        // Old titles are cleared first because the tabs list can be delivered again with different
        // contents.
        binding.contentLayout.tabs.clear()

        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<CharSequence>()
        // Tab types: 1 all, 4 hub, 8 reader, 16 viewers
        tabs.forEach {
            when (it) {
                1 -> {
                    DevicesFragment.create(1).let { fragment ->
                        titles.add(getString(R.string.uum_device_tab_all))
                        fragments.add(fragment)
                    }
                }
                4 -> {
                    DevicesFragment.create(4).let { fragment ->
                        titles.add(getString(R.string.uum_device_tab_hub))
                        fragments.add(fragment)
                    }
                }
                8 -> {
                    DevicesFragment.create(8).let { fragment ->
                        titles.add(getString(R.string.uum_device_tab_reader))
                        fragments.add(fragment)
                    }
                }
                16 -> {
                    DevicesFragment.create(16).let { fragment ->
                        titles.add(getString(R.string.uum_device_tab_viewers))
                        fragments.add(fragment)
                    }
                }
            }
        }
        val adapter =
            SimpleAdapter(fragments, emptyList(), childFragmentManager)
        binding.contentLayout.viewPager.adapter = adapter
        // Keeps two pages on each side of the current one alive; on the second of four tabs, all
        // four stay loaded.
        binding.contentLayout.viewPager.offscreenPageLimit = 2
        binding.contentLayout.tabs.setTabs(titles.toTypedArray())
        binding.contentLayout.tabs.setupViewPager(binding.contentLayout.viewPager)

        // 加载完毕后,发送菜单状态事件
        postMenuInfoEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy rather than the view's life, so handlers can
        // run while no view exists, which is why onShow checks view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentDeviceTabLayoutBinding {
        // Enables the options-menu callbacks that onOptionsItemSelected depends on.
        setHasOptionsMenu(true)
        return UlpFragmentDeviceTabLayoutBinding.inflate(inflater, container!!, false)
    }

    /**
     * Mavericks calls this on state changes. Loading shows the spinner only when showLoading is
     * set, so a quiet reload keeps the current screen. Fail stops the refresh and shows the error
     * view only when no building was loaded before, leaving earlier data visible. Any other state,
     * such as Uninitialized, shows loading.
     */
    override fun invalidate(binding: UlpFragmentDeviceTabLayoutBinding) = withState(viewModel) { state ->
        val buildingRequest = state.buildingRequest
        when {
            buildingRequest is Loading -> {
                if (state.showLoading) {
                    requireBinding().statusView.showLoading()
                }
            }
            buildingRequest is Fail -> {
                requireBinding().refreshLayout.finishRefresh()
                when {
                    state.building == null -> {
                        requireBinding().statusView.showError()
                    }
                }
            }
            buildingRequest is Success -> {
                // A Success that arrives before the device list is ready is ignored, so the empty
                // view never flashes for data that has not loaded.
                if (!state.devicesInit){
                    return@withState
                }
                requireBinding().refreshLayout.finishRefresh()
                //没有设备时才开启下拉刷新
                val isDataValid = state.allDevices.isEmpty()
                requireBinding().refreshLayout.setEnableRefresh(isDataValid)

                // 2: empty, 0: content
                val viewStatus = requireBinding().statusView.getViewStatus()
                // Checking the current status avoids re-inflating the empty view on every
                // emission; a second empty result while already empty does nothing.
                when {
                    isDataValid && viewStatus != 2 -> {
                        showEmptyView()
                    }
                    !isDataValid && viewStatus != 0 -> {
                        requireBinding().statusView.showContent()
                    }
                }
            }
            else -> {
                requireBinding().statusView.showLoading()
            }
        }
    }

    /**
     * Inflates a new empty-state layout on each call, with three tappable views that each open an
     * external page, and gives it to the status view to fill its whole area.
     */
    private fun showEmptyView() {
        val emptyView = UlpFragmentDeviceEmptyLayoutBinding.inflate(
            layoutInflater,
            requireBinding().root,
            false
        )
        emptyView.ivEmpty.setOnClickListener {
            val url =
                "https://cdn.vendor.example/products/demo-video.mp4"
            requireContext().openUrl(url)
        }
        emptyView.tvStore.setOnClickListener {
            val url = "https://store.vendor.example/collections/door-access"
            requireContext().openUrl(url)
        }
        emptyView.tvSetup.setOnClickListener {
            val url = "https://help.vendor.example/articles/setup"
            requireContext().openUrl(url)
        }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        requireBinding().statusView.showEmpty(emptyView.root, params)
    }


    /**
     * Connects view callbacks to the view model before any subscriptions start, so search, retry
     * and refresh all change state rather than the views directly.
     */
    override fun onViewCreated(binding: UlpFragmentDeviceTabLayoutBinding, savedInstanceState: Bundle?) {
        requireBinding().contentLayout.searchLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.dashboard_neutral_bg
            )
        )
        requireBinding().contentLayout.searchLayout.setCallback(object : SearchLayout.Callback {

            override fun onSearchTextChanged(text: String) {
                viewModel.setSearchKey(text)
            }

            // Closing only clears the flag; the isShowSearchLayout subscription then sees the
            // layout already out of search state and does nothing.
            override fun onCloseClicked() {
                viewModel.refreshIsShowSearchLayout(false)
            }
        })

        requireBinding().statusView.setOnRetryClickListener {
            viewModel.onRetry()
        }
        requireBinding().refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
        initViewModelSubscribe()
    }

    /**
     * Every subscription uses uniqueOnly, so it fires only when the selected value differs from
     * the last delivered one; the async subscriptions fire only on Success values.
     */
    private fun initViewModelSubscribe() {
        viewModel.onEach(DevicesTabViewState::displayOptionsChanged, uniqueOnly()) {
            refreshOptionsMenu(it)
        }

        viewModel.asyncSubscribe(
            DevicesTabViewState::jumpEventRequest,
            uniqueOnly()
        ) {
            when (it) {
                JumpEvent.ClearSearchKey -> {
                    // Resets the search box, and its text-change callback then pushes the empty
                    // key back to the view model.
                    requireBinding().contentLayout.searchLayout.setSearchKey("")
                }
                JumpEvent.ShowDeviceOptions -> {
                    DeviceOptionsDialogFragment.create().show(childFragmentManager,"DeviceOptionsDialogFragment")
                }
            }
        }

        viewModel.asyncSubscribe(DevicesTabViewState::uaDeviceClickedRequest, uniqueOnly()) { args ->
            forwardDeviceDetail(args)
        }
        // Protect devices get their detail args built here and are flagged isProtectDevice, while
        // other devices arrive with ready-made args and go through forwardDeviceDetail.
        viewModel.asyncSubscribe(DevicesTabViewState::protectDeviceClickedRequest, uniqueOnly()) { args ->
                Router.build("/da/details")
                    .with(
                        "mavericks:arg", DeviceDetailsArgs(
                            id = args.protectDevice.uniqueId ?: "",
                            isProtectDevice = true,
                            protectDevice = args.protectDevice,
                            asReaderDevice = args.asReaderDevice,
                        )
                    )
                    .go(this)
        }
        // Brings the search layout in line with the flag. The toolbar-button call is made only
        // when the flag and the layout's search state disagree; for example, a true flag while not
        // searching opens search.
        viewModel.selectSubscribe(DevicesTabViewState::isShowSearchLayout, uniqueOnly()) { isShowSearchLayout ->
            if (isShowSearchLayout && requireBinding().contentLayout.searchLayout.isSearchState()) {
                return@selectSubscribe
            }
            if (!isShowSearchLayout && !requireBinding().contentLayout.searchLayout.isSearchState()) {
                return@selectSubscribe
            }
            requireBinding().contentLayout.searchLayout.onToolbarSearchButtonClicked()
        }
        // Each distinct tabs list rebuilds the pager and also posts a fresh menu event through
        // initTab.
        viewModel.onEach(DevicesTabViewState::tabs, uniqueOnly()){
            initTab(it)
        }
    }

    /**
     * Sends the args under the Mavericks argument key so the detail screen's view model can read
     * them.
     */
    private fun forwardDeviceDetail(args : DeviceDetailsArgs) {
        Router.build("/da/details")
            .with("mavericks:arg", args)
            .go(this)
    }

    /**
     * Loading is deferred to the first resume, not creation, so it starts only once the tab is
     * actually shown.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            Timber.i("onLazyInitView")
            isFirstLoad = !isFirstLoad
            viewModel.initData()
        }
    }

    /**
     * isDevicesTab turns true only after tabs exist. When no filter flag is passed, as from
     * initTab, it falls back to state.displayOptionsChanged.
     */
    private fun postMenuInfoEvent(isDevicesTabHasFilter: Boolean? = null) {
        withState(viewModel) { state ->
            EventBus.getDefault().post(
                MainTabSearchStateEvent(
                    isDevicesTabShowSearchIcon = true,
                    isDevicesTab = state.tabs.isNotEmpty(),
                    isDevicesTabHasFilter = isDevicesTabHasFilter
                        ?: state.displayOptionsChanged
                )
            )
        }

    }

    /**
     * Has an effect only when device stats are supported: it posts the menu event and swaps the
     * filter icon on the host MainActivity's toolbar. If the menu or item is missing, the icon is
     * left unchanged.
     */
    private fun refreshOptionsMenu(hasFilter: Boolean) = withState(viewModel) { state ->
        if (state.supportDeviceStats) {
            postMenuInfoEvent(hasFilter)
            ((activity as MainActivity).binding.toolbar.menu?.findItem(R.id.menu_options))?.setIcon(
                if (hasFilter) {
                    R.drawable.icon_dashboard_menu_with_filter
                } else {
                    R.drawable.icon_dashboard_menu_filter
                }
            )
        }
    }

    /**
     * Both items only change view-model state, and the subscriptions then open the dialog or the
     * search bar. The method returns super's result, so the selection is not reported as consumed
     * here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_options -> {
                viewModel.showDeviceOptions()
            }
            R.id.menu_search -> {
                viewModel.refreshIsShowSearchLayout(true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun onShow(event: ShowDeviceTabEvent) {
        // Events marked first are ignored. Otherwise the page index is applied only while a view
        // exists, but the filter type is always forwarded.
        if (!event.first) {
            if (view != null) requireBinding().contentLayout.viewPager.currentItem = event.index
            viewModel.onFilterEvent(event.deviceFilterType)
        }
    }

    @Subscribe
    fun onPairedDeviceEvent(event: PairedDeviceUpdateEvent) {
        // Only changes to protect devices trigger a reload of paired cameras; other pairing
        // updates are ignored.
        if (event.protectDeviceChanged) {
            viewModel.onPairCameraChange()
        }
    }

    @Subscribe
    fun onDeviceDeleteEvent(event: DeviceDeleteEvent) {
        // Passes the deleted device to the view model, which updates the list that invalidate and
        // the pages read.
        viewModel.onDeviceDelete(event.device)
    }
}
