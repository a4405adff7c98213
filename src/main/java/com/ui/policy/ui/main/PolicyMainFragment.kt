/*
 * Hosts a two-page tab view, policies then schedules, backed by two activity-scoped view models,
 * with one search bar and an add popup shared across both pages. onViewCreated builds the tabs,
 * opens the page given by the TabArgument index and wires up search. Typed text is sent as a query
 * to both view models, while the policy view model's showSearchLayout flag opens or closes the
 * search layout. setupPopWindow offers create entries filtered by edit permission and starts them
 * with request codes, and onActivityResult refreshes the matching view model when a result comes
 * back OK.
 */
package com.ui.policy.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.databinding.PolicyMainPopWindowBinding
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.policy.list.PolicyListFragment
import com.ui.policy.ui.policy.list.PolicyListViewModel
import com.ui.policy.ui.policy.list.PolicyListViewState
import com.ui.policy.ui.schedule.listv2.ScheduleListV2Fragment
import com.ui.policy.ui.schedule.listv2.ScheduleListV2ViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentTabContentWithSearchLayoutBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.ui.search.SearchLayout
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.data.args.TabArgument
import com.privovio.data.models.policy.AddCustomParam
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class PolicyMainFragment : MvRxFragmentWithBinding<UlpFragmentTabContentWithSearchLayoutBinding>() {

    /**
     * Filled in by initInjector through PolicyInjector and read only in setupPopWindow to decide
     * which add entries are shown.
     */
    @Inject
    lateinit var privilegeValidator: UniFiScopesValidator

    /**
     * Activity-scoped, so other fragments of the same activity that ask for these view models by
     * activityViewModel get the same instances.
     */
    private val viewModelSchedule: ScheduleListV2ViewModel by activityViewModel()
    private val viewModelPolicy: PolicyListViewModel by activityViewModel()

    /**
     * The guard in initTab needs this flag and an existing pager adapter, so a fresh view whose
     * pager has no adapter is set up again.
     */
    private var isInit = false

    companion object {
        /**
         * The argument is stored under Mavericks.KEY_ARG; onViewCreated reads its index to choose
         * the first page, and a null argument gives page 0.
         */
        fun create(tabArgument: TabArgument?) = PolicyMainFragment().apply {
            arguments = bundleOf(Mavericks.KEY_ARG to tabArgument)
        }
    }

    private fun initTab() {
        // Tabs and the adapter are set up at most once per fragment view.
        if (isInit && binding.viewPager.adapter != null) {
            return
        }
        isInit = true
        // Fragments and titles are appended in matching order, so page 0 is policies and page 1 is
        // schedules, which is the numbering TabArgument.index follows.
        val fragment = mutableListOf<Fragment>()
        val title = mutableListOf<CharSequence>()
        PolicyListFragment().apply {
            title.add(this@PolicyMainFragment.getString(R.string.uum_policies))
            fragment.add(this)
        }
        // 日程
        ScheduleListV2Fragment().apply {
            title.add(this@PolicyMainFragment.getString(R.string.uum_predefined_schedule))
            fragment.add(this)
        }

        // 汇聚
        val adapter = SimpleAdapter(
            fragment,
            emptyList(),
            childFragmentManager
        )
        binding.viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both pages alive while the user switches tabs.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabs.setTabs(title.toTypedArray())
        binding.tabs.setupViewPager(binding.viewPager)
    }

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    /**
     * Left empty because the search layout is driven by selectSubscribe instead of full state
     * rendering.
     */
    override fun invalidate(binding: UlpFragmentTabContentWithSearchLayoutBinding) {
    }

    override fun onViewCreated(binding: UlpFragmentTabContentWithSearchLayoutBinding, savedInstanceState: Bundle?) {
        with(ViewUtilsK) { binding.tabs.withOuterMargin(paddingTop = R.dimen.page_top_space) }
        requireBinding().searchLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.immersion_tool_bg))
        // 初始化 Tabs
        initTab()
        val tabArgument = arguments?.getParcelable<TabArgument>(Mavericks.KEY_ARG)
        // Runs after initTab so the pager already has its adapter when the page is chosen.
        requireBinding().viewPager.currentItem = tabArgument?.index ?: 0
        // 搜索按钮点击
        onViewCreatedSearch()
    }

    private fun onViewCreatedSearch() = Unit.also {
        // 监听点击搜索事件
        viewModelPolicy.selectSubscribe(
            PolicyListViewState::showSearchLayout,
            uniqueOnly()
        ) {
            // onToolbarSearchButtonClicked is used as a toggle, so it is called only when the flag
            // and the layout disagree: flag true with the layout already searching does nothing,
            // while flag false with the layout searching closes it.
            if (it && requireBinding().searchLayout.isSearchState()) {
                return@selectSubscribe
            }
            if (!it && !requireBinding().searchLayout.isSearchState()) {
                return@selectSubscribe
            }
            requireBinding().searchLayout.onToolbarSearchButtonClicked()
        }
        val searchLayout = requireBinding().searchLayout
        searchLayout.setCallback(object : SearchLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                // Both lists receive the same key, so each tab shows results for the same text.
                viewModelPolicy.query(key)
                viewModelSchedule.query(key)
            }

            override fun onCloseClicked() {
                // Closing goes through the view model; the subscription above then toggles the
                // layout only if it is still in search state.
                viewModelPolicy.refreshIsShowSearchLayout(false)
            }
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentTabContentWithSearchLayoutBinding = UlpFragmentTabContentWithSearchLayoutBinding.inflate(
        inflater, container, false
    )

    /**
     * Add按钮点击事件
     */
    fun setupPopWindow(anchorView: View) {
        val viewBinding = PolicyMainPopWindowBinding.inflate(LayoutInflater.from(requireContext()))

        // 权限判断
        val canEditAccessPolicy = privilegeValidator.canEditAccessPolicy()
        val canEditAccessSchedule = privilegeValidator.canEditAccessSchedule()
        viewBinding.clAddPolicy.visibility = if (canEditAccessPolicy) View.VISIBLE else View.GONE
        viewBinding.clAddSchedule.visibility = if (canEditAccessSchedule) View.VISIBLE else View.GONE
        // The divider separates the two entries, so it shows only when both are visible.
        viewBinding.divider.visibility =
            if (canEditAccessPolicy && canEditAccessSchedule) View.VISIBLE else View.GONE

        // The last argument makes the popup focusable, so it takes touch and key input while open.
        val window = PopupWindow(
            viewBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        viewBinding.clAddPolicy.setOnClickListener {
            withState(viewModelPolicy) {
                // Passes a copy of the current policies; request code 3 matches the policy branch
                // of onActivityResult.
                Router.build("/access_group/create")
                    .applyUpOpenTransition()
                    .with(Mavericks.KEY_ARG, AddCustomParam(polices = it.policies?.toMutableList()))
                    .requestCode(3)
                    .go(this)
                window.dismiss()
            }
        }
        viewBinding.clAddSchedule.setOnClickListener {
            withState(viewModelSchedule) {
                Router.build("/access_group/schedule/create")
                    .requestCode(1)
                    .applyUpOpenTransition()
                    .with(Mavericks.KEY_ARG, AddCustomParam(schedules = it.preSchedules?.map { s -> s.first }?.toMutableList()))
                    .go(this)
                window.dismiss()
            }
        }
        window.isOutsideTouchable = true
        window.elevation = getDp(2).toFloat()

        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown, which the
        // offset below needs.
        viewBinding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupWidth = viewBinding.root.measuredWidth
        val screenWidth = resources.displayMetrics.widthPixels
        val horizontalMargin = getDp(16)
        val isLayoutDirectionRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // In left-to-right layouts the offset puts the popup's right edge 16dp from the screen
        // edge: with a screen width of 1080, a 48px margin, a 600px popup and the anchor at x 900,
        // the offset is 1080-48-600-900 = -468, so the popup spans from 432 to 1032. In
        // right-to-left layouts the offset is the margin minus the anchor's x, with END gravity.
        window.showAsDropDown(anchorView, if (isLayoutDirectionRTL) horizontalMargin - location[0] else screenWidth - horizontalMargin - popupWidth - location[0], 0, if (isLayoutDirectionRTL) Gravity.END else Gravity.START)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so a cancelled create screen leaves both lists
        // as they are.
        if (resultCode == Activity.RESULT_OK) {
            // 1, 2: schedule requests; 3, 4: policy requests
            when (requestCode) {
                1, 2 -> viewModelSchedule.onRefresh()
                3, 4 -> viewModelPolicy.onRefresh()
                else -> {
                }
            }
        }
    }
}
