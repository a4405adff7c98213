/*
 * Visitor tab of the single-choice picker: it supplies the visitor controller and calls refresh
 * and load-more with isVisitor true.
 */
package com.privovio.user.ui.chooseuser.single

class ChooseSingleVisitorFragment : BaseChooseSingleUserFragment() {
    override fun initController(): ChooseSingleVisitorController {
        return ChooseSingleVisitorController(requireContext())
    }

    override fun refresh() {
        viewModel.refresh(true)
    }

    override fun loadMore() {
        viewModel.loadMore(true)
    }
}
