/*
 * Holds two paging states for one screen, a normal list and a search result list, and routes every
 * paging call to whichever one searchMode selects. Each method returns a new copy instead of
 * mutating, so callers store the returned value as their new state. Search changes reset only the
 * search side, so the normal list survives entering and leaving search. updateHolder is the single
 * write path for paging results and flips update on every call.
 */
package com.privovio.base.func.other

import com.airbnb.mvrx.Async
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.JsonResult

/**
 * update is flipped on every write so each updated copy is unequal to the previous one under
 * data-class equality, even when the new PageHolder equals the old.
 */
data class PageSearchHolder<T>(
    private val startPage: Int = 1,
    private val pageNum: Int = 100,
    val listHolder: PageHolder<T> = PageHolder(startPage = startPage, pageNum = pageNum),
    private val searchHolder: PageHolder<T> = PageHolder(startPage = startPage, pageNum = pageNum),
    private val update: Boolean = false,
    val searchMode: Boolean = false,
    val searchKey: String = ""
) {
    /**
     * Filters both lists with the same predicate, so an item removed while searching is also gone
     * when search mode ends; update is left as it was.
     */
    fun removeItem(predicate: (T) -> Boolean) = copy(
        listHolder = listHolder.copy(list = listHolder.list.filterNot { predicate(it) }),
        searchHolder = searchHolder.copy(list = searchHolder.list.filterNot { predicate(it) })
    )

    /**
     * Builds a fresh holder with the same start page and page size as this one, used to reset
     * search results.
     */
    fun genEmptyHolder() = PageHolder<T>(startPage = startPage, pageNum = pageNum)

    val holder: PageHolder<T>
        get() = if (searchMode) searchHolder else listHolder

    /**
     * Replaces only the holder that is active now; the other one is kept as it is.
     */
    fun updateHolder(holder: PageHolder<T>): PageSearchHolder<T> {
        return if (searchMode) {
            copy(searchHolder = holder, update = !update)
        } else {
            copy(listHolder = holder, update = !update)
        }
    }

    fun refresh(showLoading: Boolean) = updateHolder(holder.refresh(showLoading))
    fun loadMore() = updateHolder(holder.loadMore())

    /**
     * The list holder is untouched, while the search holder and key are cleared whether search is
     * being turned on or off.
     */
    fun onSearchModeChange(enable: Boolean) = copy(
        searchHolder = genEmptyHolder(),
        searchMode = enable,
        searchKey = "",
    )

    /**
     * 查询内容未变化时返回null
     */
    fun onQueryChange(query: String): PageSearchHolder<T>? {
        // For example, with searchKey "ab" a query of "ab" gives null, so the caller can skip a
        // reload; "abc" gives a copy with an empty search holder and key "abc".
        return if (query == searchKey) {
            null
        } else {
            copy(searchHolder = genEmptyHolder(), searchKey = query)
        }
    }

    fun checkLegal() = holder.checkLegal()
    fun onDataLoad(
        page: JsonResult<List<T>>,
        inputData: List<T>? = page.data,
        filter: (data: T) -> Boolean = { true },
        sortedWith: Comparator<in T>? = null
    ) = updateHolder(holder.onDataLoad(page, inputData, filter, sortedWith))


    fun onDataLoad(
        inputData: List<T>? = emptyList(),
        sortedWith: Comparator<in T>? = null
    ) = updateHolder(holder.onDataLoad(inputData, sortedWith))

    fun onRequestExecute(request: Async<Any>) = updateHolder(holder.onRequestExecute(request))

    fun checkContent(
        controller: AccessMultiStatusController,
        refreshLayout: RefreshLayout?
    ): List<T>? {
        // Reads the active holder once so every argument below comes from the same holder.
        val localHolder = holder
        // The list is returned only when ViewUtilsK.isHaveDataOrNull gives a non-null result;
        // otherwise the caller gets null.
        return if (ViewUtilsK.isHaveDataOrNull(
                localHolder.request,
                controller,
                refreshLayout,
                localHolder.showLoading,
                localHolder.list,
                localHolder.hasMore
            ) != null
        ) {
            localHolder.list
        } else {
            null
        }
    }

    companion object {
    }
}
