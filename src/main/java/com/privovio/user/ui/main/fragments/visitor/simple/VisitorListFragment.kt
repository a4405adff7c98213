/*
 * Shows every visitor regardless of status. The shared list fragment base supplies the view, and
 * this subclass supplies its own fragment-scoped view model.
 */
package com.privovio.user.ui.main.fragments.visitor.simple

import android.os.Bundle
import com.airbnb.mvrx.fragmentViewModel
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.user.ui.main.fragments.visitor.BaseVisitorListFragment
import com.privovio.user.ui.main.fragments.visitor.VisitorType

class VisitorListFragment : BaseVisitorListFragment<VisitorListViewModel>() {

    private val viewModel: VisitorListViewModel by fragmentViewModel()

    override fun viewModel(): VisitorListViewModel = viewModel

    override fun onViewCreated(binding: UumRefreshListPaddingLayoutBinding, savedInstanceState: Bundle?) {
        super.onViewCreated(binding, savedInstanceState)

        // ALL makes the view model call the unfiltered repository query instead of the status
        // query.
        viewModel.initData(VisitorType.ALL)
    }
}
