/*
 * Builds the user section's tab screen: a pager holding a user status page, a group or roles page,
 * and, when permitted, a visitor page, with tab labels chosen from scope checks on the injected
 * validator. The view model is shared with the parent fragment, and selecting any tab asks it to
 * refresh. The fragment stays subscribed to EventBus from onCreate to onDestroy, so other code can
 * post events that move the pager to a page and, where the page supports it, to one of its inner
 * tabs.
 */
package com.privovio.user.ui.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.parentFragmentViewModel
import com.privovio.basebusiness.databinding.UlpFragmentTabContentLayoutBinding
import com.privovio.basebusiness.events.ShowUserTabEvent
import com.privovio.basebusiness.events.ShowUserWithSubTabEvent
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.main.UsersViewModel
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListFragment
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusTabFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserTabFragment : MvRxFragmentWithBinding<UlpFragmentTabContentLayoutBinding>() {

    private val viewModel: UsersViewModel by parentFragmentViewModel()

    /**
     * Read by initTab; being lateinit, it must be set through initInjector before the view is
     * created, or reading it throws.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Page order is fixed: 0 is user status, 1 is groups or roles, and 2 is visitors when added;
     * event indices refer to these positions.
     */
    private fun initTab() {
        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<CharSequence>()

        val userStatusTabFragment = UserStatusTabFragment()
        titles.add(getString(R.string.user_dash_top_tab_user))
        fragments.add(userStatusTabFragment)

        val groupListFragment = GroupListFragment()
        titles.add(
            getString(if (uniFiScopesValidator.isSupportFabricRoles) R.string.uum_roles else R.string.user_dash_top_tab_group),
        )
        fragments.add(groupListFragment)
        // The visitor tab is shown only with access permission; its kind depends on visitor status support
        if (uniFiScopesValidator.canViewAccessVisitor()) {
            if (uniFiScopesValidator.isAccessSupportVisitorStatus()) {
                val visitorTabFragment = VisitorsStatusTabFragment()
                titles.add(getString(R.string.user_dash_top_tab_visitor))
                fragments.add(visitorTabFragment)
            } else {
                val visitorListFragment = VisitorListFragment()
                titles.add(getString(R.string.user_dash_top_tab_visitor))
                fragments.add(visitorListFragment)
            }
        }
        // Titles go to the tab strip, not the adapter, which gets an empty title list.
        binding.viewPager.adapter =
            SimpleAdapter(fragments, listOf<String>(), getChildFragmentManager())
        // With at most three pages, a limit of 2 keeps every page alive; from page 0, pages 1 and
        // 2 are both retained.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabs.setTabs(titles.toTypedArray())
        binding.tabs.setupViewPager(binding.viewPager)
        // The selected index is ignored; any selection triggers the same refresh.
        binding.tabs.setOnTabSelectedListener { index ->
            viewModel.refreshSelectTab(true)
        }
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): UlpFragmentTabContentLayoutBinding {
        return UlpFragmentTabContentLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: UlpFragmentTabContentLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        initTab()
        viewModel.initDada()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription outlives the view, so the handlers below check view before touching
        // binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun invalidate(binding: UlpFragmentTabContentLayoutBinding) {
    }


    @Subscribe
    fun onShow(event: ShowUserTabEvent) {
        // Events flagged first are ignored here.
        if (!event.first && view != null) {
            binding.viewPager.currentItem = event.index
        }
    }

    @Subscribe
    fun onShowWithSubTab(event: ShowUserWithSubTabEvent) {
        if (view == null) return
        val mainIndex = event.index
        // The page's fragment receives subIndex only if it implements TabIndexCallback; otherwise
        // only the main page changes.
        binding.viewPager.currentItem = mainIndex
        ((binding.viewPager.getAdapter() as SimpleAdapter)
            .getItem(mainIndex) as? TabIndexCallback)?.setCurrentItem(event.subIndex)
    }
}
