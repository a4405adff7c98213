/*
 * Keeps a paged list of visitors for one VisitorType in MvRx state. initData stores the type and
 * loads the first page. refreshVisitors and loadMoreVisitors move the shared page counter and then
 * call loadVisitors, which runs the subclass's request through the IO helper and merges the
 * results into visitorsHolder. EventBus events either reload from page one or remove a visitor
 * from the list locally.
 */
package com.privovio.user.ui.main.fragments.visitor

import com.privovio.base.func.other.DataHolder
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.events.AddOrUpdateVisitorEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.Visitor
import com.privovio.user.api.VisitorRepository
import com.privovio.user.ui.visitor.VisitorRemoveEvent

import io.reactivex.Single

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseVisitorsViewModel(
    state: VisitorListViewState,
    val visitorRepository: VisitorRepository
) : MvRxViewModel<VisitorListViewState>(state) {

    /**
     * The next page to request, starting at 1. It moves back by one when a later page is refused
     * or fails.
     */
    private var page: Int = 1
    private val pageSize = 20

    init {
        logStateChanges()
        // The model stays registered for its whole lifetime so the @Subscribe handlers receive
        // events, and onCleared unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun initData(visitorType: VisitorType) {
        setState { copy(visitorType = visitorType) }
        refreshVisitors(true)

        visitorRepository.fetchVisitorSettings()
    }

    fun refreshVisitors(showLoading: Boolean) {
        withState { state ->
            page = 1
            loadVisitors(state.visitorsHolder.refresh(showLoading))
        }
    }

    fun loadMoreVisitors() {
        withState { state ->
            page++
            loadVisitors(state.visitorsHolder.refresh(false))
        }
    }

    fun loadVisitors(input: DataHolder<Visitor>) {
        withState { state ->
            val requestPage = page
            // If the holder refuses the request, this undoes the increment from loadMoreVisitors
            // so the same page is requested next time.
            input.checkLegal() ?: run {
                if (requestPage > 1) page = requestPage - 1
                return@withState
            }
            BusinessUtilsK.doOnIO(
                loadVisitors(state.visitorType, page, pageSize)
                    .errorCheck()
                    .doOnError { if (requestPage > 1 && page == requestPage) page = requestPage - 1 }
                    .doOnSuccess { it ->
                        val list = it.data ?: listOf()
                        // This is true once the server total is no more than the rows loaded so
                        // far. For example, a total of 45 with 20 rows held and 25 new rows gives
                        // true.
                        val hasMore =
                            if (page == 1) it.total <= list.size else it.total <= list.size + state.visitorsHolder.list.size
                        setState {
                            copy(
                                visitorsHolder = if (page == 1) visitorsHolder.onDataLoad(
                                    null,
                                    list,
                                    hasMore
                                )
                                else visitorsHolder.run {
                                    // Later pages are appended, and total counts the rows held
                                    // rather than the server total.
                                    copy(
                                        list = this.list + list,
                                        noMore = hasMore,
                                        total = this.list.size + list.size
                                    )
                                },
                                visitorCount = it.total.toInt()
                            )
                        }
                    }
            ).execute {
                copy(visitorsHolder = visitorsHolder.onRequestExecute(it))
            }
        }
    }

    @Subscribe
    fun onAddVisitorEvent(eventOrUpdate: AddOrUpdateVisitorEvent) {
        page = 1
        refreshVisitors(false)
    }

    @Subscribe
    fun onVisitorRemoveEvent(event: VisitorRemoveEvent) {
        viewModelScope.launch {
            val visitorsHolder = awaitState().visitorsHolder.run {
                // The removal is applied locally by uniqueId, with no reload from the server.
                val newList = list.filterNot { it.uniqueId == event.visitorId }
                copy(list = newList, total = newList.size)
            }
            setState {
                copy(
                    visitorsHolder = visitorsHolder,
                    visitorCount = visitorsHolder.list.size,
                    update = !(update)
                )
            }
        }
    }

    /**
     * Subclasses build the request for the given type and 1-based page.
     */
    abstract fun loadVisitors(visitorType: VisitorType, page: Int, pageSize: Int): Single<JsonResult<List<Visitor>>>
}
