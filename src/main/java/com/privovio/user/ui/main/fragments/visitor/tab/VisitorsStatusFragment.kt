/*
 * Shows one status tab of visitors, upcoming or complete, chosen by an integer argument, and
 * reports each new visitor count to the enclosing tab fragment. It reuses the simple list view
 * model, so loading follows the same type-to-query mapping.
 */
package com.privovio.user.ui.main.fragments.visitor.tab

import android.os.Bundle
import androidx.core.os.bundleOf
import com.airbnb.mvrx.fragmentViewModel
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.user.ui.main.fragments.visitor.BaseVisitorListFragment
import com.privovio.user.ui.main.fragments.visitor.VisitorListViewState
import com.privovio.user.ui.main.fragments.visitor.VisitorType
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel

class VisitorsStatusFragment : BaseVisitorListFragment<VisitorListViewModel>() {

    companion object {

        /**
         * Type 1 selects upcoming (activated) visitors, and any other value selects complete ones.
         */
        fun newInstance(type: Int): VisitorsStatusFragment {
            return VisitorsStatusFragment().apply {
                arguments = bundleOf(
                    "EXTRA_TYPE" to type,
                )
            }
        }

    }

    private val viewModel: VisitorListViewModel by fragmentViewModel()

    /**
     * With no arguments the comparison sees null, so the tab falls back to complete visitors.
     */
    private val visitorsTypeActivated: Boolean by lazy {
        arguments?.getInt("EXTRA_TYPE") == 1
    }

    override fun viewModel(): VisitorListViewModel = viewModel

    override fun onViewCreated(binding: UumRefreshListPaddingLayoutBinding, savedInstanceState: Bundle?) {
        super.onViewCreated(binding, savedInstanceState)

        // uniqueOnly passes only changed counts to the parent, and the as? cast skips the report
        // when the parent is not the tab fragment.
        viewModel.selectSubscribe(VisitorListViewState::visitorCount, uniqueOnly()) {
            if (it == 0 && parentFragment is VisitorsStatusTabFragment) {
            }
            (parentFragment as? VisitorsStatusTabFragment)?.setVisitorCount(visitorsTypeActivated, it)
        }

        // The load starts after the count subscription exists.
        viewModel.initData(if (visitorsTypeActivated) VisitorType.UPCOMING else VisitorType.COMPLETE)
    }
}
