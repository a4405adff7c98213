package com.privovio.base.func.other

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.JsonResult
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * One loaded list with its load state: the items, the server's total, whether more can be
 * loaded, and the request in flight. Every change returns a copy.
 */
data class DataHolder<T>(
    val showLoading: Boolean = false,
    val list: List<T> = emptyList(),
    val total: Int = 0,
    val noMore: Boolean = false,
    val request: Async<Any> = Uninitialized
) {
    /**
     * The items stay until the next onDataLoad replaces them.
     */
    fun refresh(showLoading: Boolean): DataHolder<T> {
        return copy(showLoading = showLoading)
    }

    /**
     * Null while a request is loading, so callers can skip a second one.
     */
    fun checkLegal(): DataHolder<T>? {
        return if (request is Loading) null else this
    }

    /**
     * Replaces the items; total is the server's total when a result is given, else the item count.
     */
    fun onDataLoad(
        result: JsonResult<List<T>>?,
        inputData: List<T>? = result?.data,
        noMore: Boolean = true
    ): DataHolder<T> {
        val data = inputData ?: emptyList()
        return copy(list = data, total = result?.total ?: data.size, noMore = noMore)
    }

    fun onNoMoreChange(noMore: Boolean): DataHolder<T> {
        return copy(noMore = noMore)
    }

    fun onRequestExecute(request: Async<Any>): DataHolder<T> {
        return copy(request = request)
    }

    /**
     * The items when there is something to show, as DataSearchHolder gives them for its holder;
     * null while empty, loading without items, or failed.
     */
    fun checkContent(controller: AccessMultiStatusController, refreshLayout: RefreshLayout?): List<T>? {
        return ViewUtilsK.isHaveDataOrNull(
            request,
            controller,
            refreshLayout,
            showLoading,
            list,
            hasMore = !noMore
        )?.let {
            list
        }
    }
}
