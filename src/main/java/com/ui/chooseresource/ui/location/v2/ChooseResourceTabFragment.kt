/*
 * Shows a bottom-sheet dialog for choosing resources, with one tab page per type code that the
 * view model's state lists. onViewCreated wires the toolbar save button to the view model's
 * confirm action and sends search text to its query. It also subscribes to the state: the first
 * non-null tab list builds the pager, and a confirm result goes to the registered callback before
 * the dialog closes. invalidate recomputes the toolbar mode on each state change. setCallback must
 * be called before a confirmation can reach a caller.
 */
package com.ui.chooseresource.ui.location.v2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.chooseresource.R
import com.ui.chooseresource.databinding.FragmentChooseLocationResourceTabBinding
import com.ui.chooseresource.inject.ChooseResourceInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.applySlideTransition
import com.privovio.baseservice.chooseresource.ChooseResourceCallback
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.library.mvrx.MvRxDialogFragment
import javax.inject.Inject

class ChooseResourceTabFragment : MvRxDialogFragment() {
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator


    /**
     * Scoped to this fragment, so each dialog instance gets its own state; its changes drive
     * invalidate.
     */
    private val viewModel: ChooseResourceV2ViewModel by fragmentViewModel()
    private lateinit var viewBinding: FragmentChooseLocationResourceTabBinding

    private var callback: ChooseResourceCallback? = null
    /**
     * Guards initTabs so the pager is built once and any later tab lists are ignored.
     */
    private var initTab = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.applySlideTransition()
        return dialog
    }

    companion object{
        fun create(arg: ChooseResourceArgs): ChooseResourceTabFragment {
            return ChooseResourceTabFragment().apply {
                // Stored under the Mavericks argument key so the view model can read these
                // ChooseResourceArgs as its arguments.
                arguments = bundleOf("mavericks:arg" to arg)
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            }
        }
    }
    /**
     * The layout comes from view binding in onCreateView instead.
     */
    override fun initContentView(): Int {
        return 0
    }
    override fun initInjector() {
        ChooseResourceInjector.inject(this)
    }

    override fun invalidate() {
        // isAdd is checked first, so a state with both flags set shows Normal mode.
        withState(viewModel){
            val mode = when {
                it.isAdd -> UiToolbarMode.Normal
                it.isEdit -> {
                    // When empty saves are disallowed, save is enabled only while something is
                    // selected; otherwise the button's enabled state is left as it was.
                    if (!it.canSaveWithEmptySelected) {
                        viewBinding.uiToolbarView.updateSaveBtnEnabled(viewModel.isSelectedNotEmpty())
                    }
                    UiToolbarMode.Edit
                }
                else ->UiToolbarMode.Normal
            }
            viewBinding.uiToolbarView.updateMode(mode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentChooseLocationResourceTabBinding.inflate(inflater, container, false).apply { viewBinding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.uiToolbarView.init(
            title = getString(R.string.uum_select_location),
            mode = UiToolbarMode.Normal,
            onSaveBtnClick = {
                viewModel.onConfirmClicked()
            },
            onCancelBtnClick = {
                dismiss()
            })
        // uniqueOnly keeps a confirm result that was already handled from being delivered again
        // when the subscription is re-established.
        viewModel.asyncSubscribe(ChooseResourceV2ViewState::confirmRequest,
            uniqueOnly()
        ) {
            // A null result does nothing, and the dialog stays open.
            it?.run {
                callback?.onResourcesChoose(it)
                dismiss()
            }
        }
        viewBinding.searchLayout.callback = object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                viewModel.query(key)
            }
        }
        viewModel.onEach(ChooseResourceV2ViewState::tabs, uniqueOnly()) {
            it?.run {
                initTabs(it)
            }
        }
        // Loading stays visible until initTabs calls showContent, so it never clears if no tab
        // list arrives.
        viewBinding.statusView.showLoading()

    }

    private fun initTabs(list: List<Int>){
        if(initTab){
            return
        }
        initTab = true
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<CharSequence>()
        // Counts every code in the input, including codes other than 1, 2 and 4 that add no page.
        val totalCount = list.size
        // Tab types: 1 = hubs, 2 = location groups, 4 = elevators
        list.forEach {
            if(it == 1){
                val f = ChooseResourceV2Fragment.create(1)
                titles.add(getString(R.string.uum_tab_location_hubs))
                fragments.add(f)
            }
            if(it == 2){
                val f = ChooseResourceV2Fragment.create(2)
                titles.add(getString(R.string.uum_tab_location_groups))
                fragments.add(f)
            }
            if(it == 4){
                val f = ChooseResourceV2Fragment.create(4)
                titles.add(getString(R.string.uum_tab_elevators))
                fragments.add(f)
            }
        }

        // The tab strip appears only for two or more codes. For [1, 4], two tabs show; for [2],
        // the single page appears without tabs.
        viewBinding.tabs.visibility = if(totalCount > 1) View.VISIBLE else View.GONE
        val adapter = SimpleAdapter(fragments, emptyList(), childFragmentManager)
        viewBinding.viewPager.adapter = adapter
        // With at most three pages of distinct types, a limit of 2 keeps them all alive while
        // swiping.
        viewBinding.viewPager.offscreenPageLimit = 2
        // Titles were added in the same order as the fragments, so tab i labels page i.
        viewBinding.tabs.setTabs(titles.toTypedArray())
        viewBinding.tabs.setupViewPager(viewBinding.viewPager)
        viewBinding.statusView.showContent()
    }


    fun setCallback(callback: ChooseResourceCallback?) {
        this.callback = callback
    }

    override fun onDestroy() {
        // Cleared so the dialog no longer keeps a reference to the caller's callback after it is
        // destroyed.
        callback = null
        super.onDestroy()
    }
}
