/*
 * Maps a visitor type to the repository query that fetches one page of visitors, for the shared
 * visitor view model base to call. UPCOMING and COMPLETE both use the status query and differ only
 * in the activated flag, while ALL uses the unfiltered query. The companion builds instances
 * through the user Dagger component's view model factories.
 */
package com.privovio.user.ui.main.fragments.visitor.simple

import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.main.fragments.visitor.BaseVisitorsViewModel
import com.privovio.user.ui.main.fragments.visitor.VisitorListViewState
import com.privovio.user.ui.main.fragments.visitor.VisitorType
import io.reactivex.Single

class VisitorListViewModel(state: VisitorListViewState, visitorRepository: VisitorRepository) : BaseVisitorsViewModel(state, visitorRepository) {

    companion object : DaggerMvRxViewModelFactory<VisitorListViewModel, VisitorListViewState>(
        VisitorListViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )

    /**
     * page and pageSize pass straight through as the repository's page and size, so no paging
     * arithmetic happens here.
     */
    override fun loadVisitors(visitorType: VisitorType, page: Int, pageSize: Int): Single<JsonResult<List<Visitor>>> {
        return when (visitorType) {
            VisitorType.UPCOMING -> visitorRepository.getVisitorsByStatus(activated = true, page = page, size = pageSize)
            VisitorType.COMPLETE -> visitorRepository.getVisitorsByStatus(activated = false, page = page, size = pageSize)
            VisitorType.ALL -> visitorRepository.getAllVisitors(page = page, size = pageSize)
        }
    }
}
