/*
 * Keeps list state that can switch into a search mode, as two DataHolder values: one for the
 * normal list and one for search results. Most calls read the active holder through holder, apply
 * the matching DataHolder call and store the result back with updateHolder, leaving the other
 * holder as it was. Every method that changes state returns a new instance built with copy.
 */
package com.privovio.base.func.other

import com.airbnb.mvrx.Async
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.JsonResult

data class DataSearchHolder<T>(
    val listHolder: DataHolder<T> = DataHolder(),
    private val searchHolder: DataHolder<T> = DataHolder(),
    val searchMode: Boolean = false,
    val searchKey: String = ""

) {

    /**
     * Chosen on each read from searchMode, so changing the mode sends every delegating call below
     * to the other holder.
     */
    val holder get() = if (searchMode) searchHolder else listHolder

    companion object


    /**
     * Filters both holders, not only the active one, so an item removed during a search also
     * leaves the normal list; 10 items with 2 matches gives total 8.
     */
    fun removeItem(predicate: (T) -> Boolean): DataSearchHolder<T> {
        return copy(
            listHolder = listHolder.copy(list = listHolder.list.filter { !predicate(it) })
                .let { it.copy(total = it.list.size) },
            searchHolder = searchHolder.copy(list = searchHolder.list.filter { !predicate(it) })
                .let { it.copy(total = it.list.size) }
        )
    }

    /**
     * Appends to both holders with the same noMore; total becomes the new size, so 20 items plus 5
     * gives 25.
     */
    fun addItems(newItems: List<T>, noMore: Boolean): DataSearchHolder<T> {
        return copy(
            listHolder = listHolder.copy(
                list = listHolder.list + newItems,
                noMore = noMore
            ).let { it.copy(total = it.list.size) },
            searchHolder = searchHolder.copy(
                list = searchHolder.list + newItems,
                noMore = noMore
            ).let { it.copy(total = it.list.size) }
        )
    }

    fun genEmptyHolder(): DataHolder<T> {
        return DataHolder<T>()
    }

    fun updateHolder(holder: DataHolder<T>): DataSearchHolder<T> {
        return if (searchMode) {
            copy(searchHolder = holder)
        } else {
            copy(listHolder = holder)
        }
    }

    fun refresh(showLoading: Boolean): DataSearchHolder<T> {
        return updateHolder(holder.refresh(showLoading))
    }

    /**
     * Clears search results and key both when entering and when leaving search mode; listHolder is
     * kept.
     */
    fun onSearchModeChange(enable: Boolean): DataSearchHolder<T> {
        return copy(
            searchHolder = genEmptyHolder(),
            searchMode = enable,
            searchKey = ""
        )
    }

    /**
     * Each new query drops earlier search results; null is never returned here.
     */
    fun onQueryChange(query: String): DataSearchHolder<T>? {
        return copy(
            searchHolder = genEmptyHolder(),
            searchKey = query
        )
    }

    fun checkLegal(): DataHolder<T>? {
        return holder.checkLegal()
    }

    fun onDataLoad(
        result: JsonResult<List<T>>?,
        inputData: List<T>? = result?.data,
        noMore: Boolean = true
    ): DataSearchHolder<T> {
        return updateHolder(holder.onDataLoad(result, inputData, noMore))
    }

    fun onNoMoreChange(noMore: Boolean): DataSearchHolder<T> {
        return updateHolder(holder.onNoMoreChange(noMore))
    }

    fun onRequestExecute(request: Async<Any>): DataSearchHolder<T> {
        return updateHolder(holder.onRequestExecute(request))
    }

    /**
     * Returns the active list only when ViewUtilsK.isHaveDataOrNull gives a non-null value; noMore
     * is negated because that helper takes hasMore.
     */
    fun checkContent(controller: AccessMultiStatusController, refreshLayout: SmartRefreshLayout?): List<T>? {
        val content = holder
        return ViewUtilsK.isHaveDataOrNull(
            content.request,
            controller,
            refreshLayout,
            content.showLoading,
            content.list,
            hasMore = !content.noMore
        )?.let {
            content.list
        }
    }
}
