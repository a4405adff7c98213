/*
 * Builds a user detail screen with a toolbar titled by the user's name and an icon-tab pager whose
 * pages depend on scope checks. State comes from a UserDetailViewModel scoped to the host
 * activity. onViewCreated clears the init flag and builds the pager once from the current state,
 * and invalidate then keeps the title in step and shows an error when the user info request fails.
 * The three dialog methods ask for confirmation before passing activate, deactivate or remove to
 * the view model.
 */
package com.privovio.user.ui.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.BottomConfirmDialog
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UumDetailMainFragmentBinding
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.BaseFragment
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.fragment.UserOverviewFragment
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import javax.inject.Inject
import timber.log.Timber

class UserMainFragment : MvRxFragmentWithBinding<UumDetailMainFragmentBinding>() {

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var userProfileManager: UserProfileManager

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Scoped to the host activity rather than this fragment, so every view this fragment creates
     * reads the same state instance.
     */
    private val viewModel: UserDetailViewModel by activityViewModel()

    /**
     * Guards initTab so the pager and tabs are built only once per view.
     */
    private var isInit = false

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        UumDetailMainFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UumDetailMainFragmentBinding, savedInstanceState: Bundle?) {
        Timber.d("UserMainFragment onViewCreated")
        // Cleared here so that a recreated view builds its pager on the new binding; otherwise the
        // guard in initTab would leave the fresh view's pager empty.
        isInit = false
        withState(viewModel) {
            binding.uiToolbarView.init(it.userName, onBackClick = { activity?.onBackPressed() })
            initTab(it)
            Timber.d("UserMainFragment initTab")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the whole activity, but the result still comes from super.
        if (item.itemId == android.R.id.home) {
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initTab(state: StaffDetailViewState) {
        if (isInit) {
            return
        }
        isInit = true
        val fragments = arrayListOf<BaseFragment>()
        val drawableList = arrayListOf<Int>()

        fragments.add(UserOverviewFragment())
        drawableList.add(R.drawable.tab_overview_bg)
        // Only the overview tab is shown when adopted by UCS without org user management
        if (!uniFiScopesValidator.adoptedByUcs || uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser) {
            binding.tabs.visibility = View.VISIBLE
            if (uniFiScopesValidator.canViewAccessSystemLog()) {
                // The log page is added only when the service exists and returns a fragment; a
                // null at either step drops the page and its icon together, so fragments and
                // drawableList stay the same length for setTabs.
                serverHolder.getSystemLogService()?.getUserLogFragment(state.userId,null)?.let {
                    fragments.add(it)
                    drawableList.add(R.drawable.tab_systemlog_v2_bg)
                }
            }
            fragments.add(UserSettingFragment())
            drawableList.add(R.drawable.tab_settings_bg)
        } else {
            binding.tabs.visibility = View.GONE
        }

        // No titles are passed, so the tabs show only the icons from drawableList.
        val titles = listOf<String>()
        val adapter = SimpleAdapter(fragments, titles, childFragmentManager)
        binding.viewPager.adapter = adapter
        // There are at most three pages (overview, log, settings), so a limit of 2 keeps every
        // page alive while swiping.
        binding.viewPager.setOffscreenPageLimit(2)

        binding.tabs.setTabs(drawableList.toTypedArray())
        binding.tabs.setupViewPager(binding.viewPager)
        isInit = true
        // The start page requested in state is capped by the page count.
        binding.viewPager.currentItem = state.initTab.coerceAtMost(fragments.size)
        // The settings tab is the last one
        if (state.jumpSetting) {
            // jumpSetting overrides the start page with an animated move to the last index: 2 when
            // all three pages exist, 1 without the log page, and 0 in the overview-only branch.
            binding.viewPager.setCurrentItem(fragments.size - 1, true)
        }
        // Content is revealed only after the pager and tabs are set up.
        binding.statusView.showContent()

    }

    /**
     * Runs on each state change, so the title follows renames; it switches to the error view on
     * Fail but never switches back here.
     */
    override fun invalidate(binding: UumDetailMainFragmentBinding) {
        withState(viewModel) {
            binding.uiToolbarView.updateTitle(it.userName)
            if (it.userInfoRequest is Fail) {
                binding.statusView.showError()
            }
        }
    }

    /**
     * Confirming calls setActiveUser(true); dismissing the dialog changes nothing.
     */
    fun showActivateDialog(name: String) {
        val dialog = BottomConfirmDialog(requireContext())
        dialog.setTitle(R.string.uum_activate_user)
        dialog.setContent(getString(R.string.user_action_activate_action_tip, name))
        dialog.setContentGravity(Gravity.START)
        dialog.setActionText(
            null,
            R.string.user_action_activate
        )
        dialog.setActionColor(R.color.uum_action_action)
        dialog.setCallback {
            viewModel.setActiveUser(true)
        }
        dialog.show()
    }

    /**
     * Same flow as activation but with the delete color, and confirming calls
     * setActiveUser(false).
     */
    fun showDeactivateDialog(name: String) {
        val dialog = BottomConfirmDialog(requireContext())
        dialog.setTitle(R.string.uum_deactivate_user)
        dialog.setContent(getString(R.string.user_action_deactivate_action_tip, name))
        dialog.setActionText(
            null,
            R.string.user_action_deactivate
        )
        dialog.setActionColor(R.color.uum_action_delete)
        dialog.setContentGravity(Gravity.START)
        dialog.setCallback {
            viewModel.setActiveUser(false)
        }
        dialog.show()
    }

    /**
     * Confirming calls deleteUser on the shared view model; the dialog itself only collects the
     * confirmation.
     */
    fun showDeleteDialog(name: String) {
        val dialog = BottomConfirmDialog(requireContext())
        dialog.setTitle(R.string.uum_remove_user)
        dialog.setContent(getString(R.string.user_action_delete_action_tip, name))
        dialog.setActionText(
            null,
            R.string.uum_remove
        )
        dialog.setContentGravity(Gravity.START)
        dialog.setActionColor(R.color.uum_action_delete)
        dialog.setCallback {
            viewModel.deleteUser()
        }
        dialog.show()
    }


}
