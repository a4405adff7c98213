/*
 * Tracks page-numbered loading for a list: the current page, the accumulated items, whether more
 * pages exist and the latest request. refresh or loadMore sets the page, onRequestExecute stores
 * the request, and onDataLoad merges the response. checkContent then passes the state to
 * ViewUtilsK for display.
 */
package com.privovio.base.func.other

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.JsonResult

/**
 * page from 1
 */
data class PageHolder<T>(
    val showLoading: Boolean = false,
    private val startPage: Int = 1,
    val pageNum: Int = 100,
    val list: List<T> = emptyList(),
    val page: Int = startPage,
    private val total: Int = Int.MAX_VALUE,
    val hasMore: Boolean = false,
    val request: Async<Any> = Uninitialized
) {
    /**
     * Resets to startPage but keeps list; old items are replaced only when the first page's
     * response reaches onDataLoad.
     */
    fun refresh(showLoading: Boolean): PageHolder<T> {
        return copy(showLoading = showLoading, page = startPage)
    }

    fun loadMore(): PageHolder<T> {
        return copy(showLoading = false, page = page + 1)
    }

    /**
     * Null while ViewUtilsK.isLoading reports the request as loading, otherwise this holder.
     */
    fun checkLegal(): PageHolder<T>? {
        return if (ViewUtilsK.isLoading(request)) null else this
    }

    fun onDataLoad(
        page: JsonResult<List<T>>,
        inputData: List<T>? = page.data,
        filter: (T) -> Boolean = { true },
        sortedWith: Comparator<in T>? = null
    ): PageHolder<T> {
        val data = when {
            sortedWith != null && inputData != null -> inputData.sortedWith(sortedWith)
            inputData == null -> emptyList()
            else -> inputData
        }
        // Uses the response's page: with startPage 1, a page 2 response of 5 items after 10 held
        // gives 15 before filtering, while a page 1 response replaces the list. Sorting covers
        // only the new data; filter runs over the merged list.
        return if (page.page != startPage) {//load more
            copy(
                list = (list + data).filter(filter),
                page = page.page,
                total = page.total,
                hasMore = page.hasMore()
            )
        } else {//refresh
            copy(
                list = data.filter(filter),
                page = page.page,
                total = page.total,
                hasMore = page.hasMore()
            )
        }
    }

    /**
     * Replaces list only; page, total and hasMore are unchanged.
     */
    fun onDataLoad(
        inputData: List<T>?,
        sortedWith: Comparator<in T>?
    ): PageHolder<T> {
        val data = when {
            sortedWith != null && inputData != null -> inputData.sortedWith(sortedWith)
            inputData == null -> emptyList()
            else -> inputData
        }
        return copy(list = data)
    }

    fun onRequestExecute(request: Async<Any>): PageHolder<T> {
        return copy(request = request)
    }

    fun checkContent(controller: AccessMultiStatusController, refreshLayout: RefreshLayout?): List<T>? {
        return ViewUtilsK.isHaveDataOrNull(
            request,
            controller,
            refreshLayout,
            showLoading,
            list,
            hasMore = hasMore
        )?.let {
            list
        }
    }
}
