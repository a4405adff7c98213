/*
 * Shows a picker screen with a users tab and, when groups exist, a groups or roles tab, and
 * returns the confirmed selection to the calling activity. A view model scoped to the activity
 * holds the state. onViewCreated shows a loading view, wires the toolbar and search box to that
 * view model, and subscribes to its state. Once the group request completes, initTab builds the
 * pager tabs and swaps the loading view for content. A successful confirm request puts the result
 * into the activity's result intent and closes the activity.
 */
package com.privovio.user.ui.chooseuser.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.baseservice.chooseresource.ChooseResourceCallback
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.databinding.CuFragmentChoosePersonTabBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupFragment
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserFragment

class ChoosePersonFragment(
) : MvRxFragmentWithBinding<CuFragmentChoosePersonTabBinding>() {

    companion object {
        /**
         * The args are stored under the same key that args reads back, so the two strings must
         * stay equal.
         */
        fun create(arg: ChooseUserArgsV2) = ChoosePersonFragment().apply {
            arguments = bundleOf("mavericks:arg" to arg)
        }
    }

    /**
     * activityViewModel scopes the view model to the host activity, so its state is tied to that
     * activity rather than to this fragment's view.
     */
    private val viewModel: ChoosePersonViewModel by activityViewModel()

    private var callback: ChooseResourceCallback? = null

    lateinit var appPreference: AppPreference

    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Null when no arguments were set; onViewCreated then treats isReturnAllGroup as false.
     */
    private val args: ChooseUserArgsV2? by lazy {
        arguments?.getParcelable<ChooseUserArgsV2>("mavericks:arg")
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CuFragmentChoosePersonTabBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: CuFragmentChoosePersonTabBinding, savedInstanceState: Bundle?) {
        // The loading view stays up until initTab calls showContent.
        showLoading()
        with(binding) {
            // Here isReturnAllGroup only chooses the toolbar title string.
            val supportMultiSelect = args?.isReturnAllGroup ?: false
            uiToolbarView.init(
                title = getString(
                    if (supportMultiSelect) R.string.uum_select_users else R.string.uum_add_user
                ), mode = UiToolbarMode.Normal, onBackClick = {
                    baseActivity.finish()
                }, onCancelBtnClick = {
                    baseActivity.finish()
                },
                onSaveBtnClick = { viewModel.onConfirmClicked() })
            // With uniqueOnly, each new successful confirmRequest value is sent back under
            // "EXTRA_DATA" with RESULT_OK, and then the activity finishes.
            viewModel.asyncSubscribe(ChoosePersonViewState::confirmRequest, uniqueOnly()) {
                val data = Intent()
                data.putExtra("EXTRA_DATA", it)
                baseActivity.setResult(
                    Activity.RESULT_OK,
                    data
                )
                baseActivity.finish()
            }
            // The group tab depends on the group list, so tabs are built only after the group
            // request completes.
            viewModel.onEach(ChoosePersonViewState::userGroupHolder, uniqueOnly()) { pagingHolder ->
                if (pagingHolder.holder.request.complete) initTab()
            }
            // The toolbar is in Edit mode while the selection-changed flag is true and in Normal
            // mode otherwise.
            viewModel.onEach(ChoosePersonViewState::selectUserAndGroupChanges, uniqueOnly()) {
                requireBinding().uiToolbarView.updateMode(if (it) UiToolbarMode.Edit else UiToolbarMode.Normal)
            }
            searchLayout.setCallback(object : SearchSimpleLayout.Callback {
                override fun onSearchTextChanged(key: String) {
                    viewModel.onQueryChange(key)
                }
            })
        }
    }

    private fun showLoading() {
        requireBinding().statusView.showLoading()
    }

    /**
     * Set on the first initTab call, so the pager and tabs are built once even if userGroupHolder
     * emits again after completion.
     */
    private var initTab = false

    private fun initTab() {
        withState(viewModel) { state ->
            if (initTab) return@withState
            initTab = true
            val data = mutableListOf<Fragment>()
            val tab = mutableListOf<CharSequence>()

            val personUserFragment = ChoosePersonUserFragment()

            tab.add(
                getString(
                    R.string.uum_users
                )
            )
            data.add(personUserFragment)

            // The group tab is only shown when there is at least one group.
            if (state.userGroupHolder.holder.list.isNotEmpty() && state.userGroupHolder.holder.list.first()
                    .isNotEmpty()
            ) {
                // The label reads Roles when supportFabricRoles is true and Groups otherwise; each
                // fragment's index in data matches its title's index in tab.
                val groupFragment = ChoosePersonGroupFragment()
                tab.add(
                    getString(
                        if (uniFiScopesValidator.supportFabricRoles()) {
                            R.string.uum_roles
                        } else {
                            R.string.uum_tab_groups
                        }
                    )
                )
                data.add(groupFragment)
            }

            with(binding) {
                viewPager.apply {
                    adapter = SimpleAdapter(data, emptyList(), childFragmentManager)
                    // A limit of 2 keeps both tab fragments alive while paging between them.
                    offscreenPageLimit = 2
                }
                tabs.setTabs(tab.toTypedArray())
                with(tabs) {
                    setupViewPager(viewPager)
                    // With only the users tab, for example when the first group list is empty,
                    // tab.size is 1 and the tab strip is hidden.
                    isVisible = tab.size != 1
                }
                statusView.showContent()
            }
        }
    }

    override fun onDestroy() {
        callback = null
        super.onDestroy()
    }

    /**
     * Rendering is driven by the subscriptions set up in onViewCreated, so this does nothing.
     */
    override fun invalidate(binding: CuFragmentChoosePersonTabBinding) {

    }
}
