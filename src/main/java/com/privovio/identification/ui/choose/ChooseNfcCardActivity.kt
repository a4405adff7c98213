/*
 * Hosts a two-page pager for adding an access card: one tab selects an existing card and the other
 * adds a new one. Search text and the add button are both forwarded to one view model. On each
 * invalidate, the add button is enabled only while isSameSelectedNfcCard reports false for the
 * current state.
 */
package com.privovio.identification.ui.choose

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.identification.R
import com.privovio.identification.databinding.ActivityChooseNfcCardBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel

class ChooseNfcCardActivity : MvRxActivityWithBinding<ActivityChooseNfcCardBinding>() {

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    /**
     * Resolved through the activityViewModel delegate and then used from the click and search
     * callbacks and from invalidate.
     */
    private val viewModel: ChooseNfcCardViewModel by activityViewModel()

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun createBinding(inflater: LayoutInflater) =
        ActivityChooseNfcCardBinding.inflate(inflater)

    /**
     * Filled in step with titles by initTab, so titles[i] labels the page fragments[i].
     */
    private val fragments = mutableListOf<Fragment>()

    private val titles = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTab()
        setTitle(R.string.uum_add_access_card)
        // The click only calls confirmMultipleClicked; whether the button can be clicked is
        // decided in invalidate.
        binding.tvAdd.setOnClickListener {
            viewModel.confirmMultipleClicked()
        }

        // Every text change is passed to query as it arrives, with no debounce or filtering here.
        binding.searchLayout.setCallback(object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                viewModel.query(key)
            }
        })
    }

    private fun initTab() {
        fragments.add(ChooseNfcCardSelectFragment())
        titles.add(getString(R.string.uum_nfc_add_existing_card))
        fragments.add(ChooseNfcCardFragment())
        titles.add(getString(R.string.uum_nfc_add_new_card))

        binding.viewPager.adapter = SimpleAdapter(fragments, emptyList(), supportFragmentManager)
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 2

        // The title Strings are turned into the CharSequence array that setTabs takes.
        binding.tabs.setTabs(titles.toTypedArray<CharSequence>())
        binding.tabs.setupViewPager(binding.viewPager)

        // Content is shown at once, because this screen manages no loading state of its own.
        binding.statusView.showContent()
    }

    /**
     * withState gives a synchronous snapshot of the state, so the button's enabled flag follows
     * the latest state on every invalidate.
     */
    override fun invalidate(binding: ActivityChooseNfcCardBinding) {
        withState(viewModel) { state ->
            ViewUtilsK.setViewEnable(binding.tvAdd, !viewModel.isSameSelectedNfcCard(state))
        }
    }
}
