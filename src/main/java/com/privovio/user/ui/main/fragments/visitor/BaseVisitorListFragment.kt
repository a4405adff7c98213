/*
 * Provides a reusable pull-to-refresh visitor list whose subclasses supply only the view model
 * through viewModel(). onViewCreated wires refresh, load-more and retry events to that view
 * model's refresh and load methods. Each invalidate reads the visitor holder from state, lets it
 * update the controller and refresh layout, and then either shows the empty view or hands the list
 * to the controller. The inner controller turns each visitor into a row that opens the visitor
 * detail route when clicked.
 */
package com.privovio.user.ui.main.fragments.visitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.withState
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.args.VisitorArgs
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemModel_

abstract class BaseVisitorListFragment<V : BaseVisitorsViewModel> :
    MvRxFragmentWithBinding<UumRefreshListPaddingLayoutBinding>() {

    /**
     * Created lazily on first access, then shared by onViewCreated and invalidate for the life of
     * the fragment instance.
     */
    val controller: VisitorListController by lazy { VisitorListController() }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): UumRefreshListPaddingLayoutBinding {
        return UumRefreshListPaddingLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UumRefreshListPaddingLayoutBinding, savedInstanceState: Bundle?) {
        // Load-more starts disabled, so the listener registered below fires only once something
        // enables it.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false and the retry button passes true, so the view model can
            // tell the two triggers apart.
            viewModel().refreshVisitors(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel().loadMoreVisitors()
        }
        controller.setOnRetryClickListener {
            viewModel().refreshVisitors(true)
        }
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.rvList.apply {
            // With no item animator, rebuilt rows replace the old ones without change animations.
            itemAnimator = null
            ViewUtilsK.withOuterPadding(this, BaseR.dimen.zero_space, BaseR.dimen.user_tab_list_top_space)
        }
    }

    override fun invalidate(binding: UumRefreshListPaddingLayoutBinding) {
        withState(viewModel()) {
            // checkContent returns a nullable list, and when it returns null this call makes no
            // further change to the controller.
            it.visitorsHolder.checkContent(
                controller,
                binding.refreshLayout
            )?.let { visitors ->
                if (visitors.isEmpty()) {
                    controller.showEmpty()
                } else {
                    // The list is assigned before showContent so that the rebuild it triggers
                    // reads the new visitors.
                    controller.visitors = visitors
                    controller.showContent(true)
                }
            }
        }
    }

    /**
     * Every listener and invalidate call this on each use rather than caching its result.
     */
    abstract fun viewModel(): V

    inner class VisitorListController : AccessMultiStatusController() {

        /**
         * Changes only the empty-view text, and it is false unless something outside this class
         * sets it.
         */
        var isSearchMode = false

        var visitors = emptyList<Visitor>()

        override fun buildContentModels() {
            // The index and count pick each row's background and divider, so for three visitors
            // rows 0 and 1 show a divider and row 2, the lastIndex, does not.
            val itemCount = visitors.size
            visitors.forEachIndexed { index, visitor ->
                CommonItemModel_()
                    .id(visitor.uniqueId)
                    .itemId(visitor.uniqueId)
                    .nameStr(NameUtils.getMergeName(visitor.firstName, visitor.lastName))
                    .avatarUrl("")
                    .avatarFirst(visitor.firstName)
                    .avatarLast(visitor.lastName)
                    .bgRes(ViewUtilsK.getOuterBGRes(index, itemCount))
                    .showDivider(index != visitors.lastIndex)
                    .extMode(CommonItemModel.ExtMode.STATE_COLOR)
                    .itemClick(IdClickListener {
                        // The detail screen receives its arguments under the "mavericks:arg" key
                        // as the visitor's id and merged display name.
                        Router.build("/visitor/detail")
                            .with(
                                "mavericks:arg",
                                VisitorArgs(
                                    visitor.uniqueId,
                                    NameUtils.getMergeName(
                                        visitor.firstName,
                                        visitor.lastName
                                    )
                                )
                            )
                            .go(this@BaseVisitorListFragment)
                    })
                    .addTo(this)
            }
            // The bottom spacer is added only while the fragment has a context.
            context?.let { buildBottomSpace(it) }
        }

        override fun buildEmptyView() {
            // The empty model uses the fixed id 2, reuses the retry listener and spans the full
            // grid width.
            EmptyStatusViewModel_()
                .id(2)
                .clickListener(retryClickListener)
                .empty(if (isSearchMode) R.string.uum_visitor_no_found else R.string.uum_visitor_empty)
                .emptyImageResource(R.drawable.uum_empty_visitor)
                .spanSizeOverride { _, _, _ -> totalSpanSize }
                .addTo(this)
        }
    }

}
