/*
 * Epoxy controller that shows one of five states: content, loading, empty, error or no network.
 * The show methods store the new status, request a model build and notify the listener, but only
 * when the status changes or a refresh is forced. buildModels then sends the build to the matching
 * builder. The built-in status models share retryClickListener and span totalSpanSize columns.
 */
package com.privovio.library.epoxy

import android.view.View
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.epoxy.status.ErrorStatusViewModel_
import com.privovio.library.epoxy.status.LoadingStatusViewModel_
import com.privovio.library.epoxy.status.NetErrorStatusViewModel_

abstract class MultiStatusController : BaseEpoxyController() {

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
        const val STATUS_NO_NETWORK = 4
    }

    /**
     * -1 matches no branch, so until a show method is called buildModels adds no models.
     */
    private var lastStatus = -1
    protected var errorText: String? = null
    var buildEmptyModelsCallback: ((MultiStatusController) -> Unit)? = null

    /**
     * Sets the number of grid columns each status model spans; set it to the layout's full span
     * count so status views fill a whole row.
     */
    var totalSpanSize = 1

    var retryClickListener: View.OnClickListener? = null
    var statusChangeListener: StatusChangeListener? = null

    abstract fun buildContentModels()

    open fun buildErrorView() {
        ErrorStatusViewModel_()
            .id(STATUS_ERROR)
            .error(errorText)
            .clickListener(retryClickListener)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }

    open fun buildLoadingView() {
        LoadingStatusViewModel_()
            .id(STATUS_LOADING)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }

    open fun buildEmptyView() {
        // If buildEmptyModelsCallback is set, it builds the empty state and the default empty
        // model is skipped. The elvis falls through to the default only when the callback is null.
        buildEmptyModelsCallback?.invoke(this) ?: EmptyStatusViewModel_()
            .id(STATUS_EMPTY.toLong())
            .clickListener(retryClickListener)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }

    open fun buildNetErrorView() {
        NetErrorStatusViewModel_()
            .id(STATUS_NO_NETWORK)
            .clickListener(retryClickListener)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }

    /**
     * This is final, so subclasses supply screen content through buildContentModels and do not
     * change the status dispatch.
     */
    final override fun buildModels() {
        when (lastStatus) {
            STATUS_CONTENT -> buildContentModels()
            STATUS_LOADING -> buildLoadingView()
            STATUS_EMPTY -> buildEmptyView()
            STATUS_ERROR -> buildErrorView()
            STATUS_NO_NETWORK -> buildNetErrorView()
        }
    }



    fun showLoading() = performStatusChange(STATUS_LOADING)
    fun showError() = performStatusChange(STATUS_ERROR)
    /**
     * The error text is kept, so a later showError() with no argument shows it again.
     */
    fun showError(error: String?) {
        errorText = error
        performStatusChange(STATUS_ERROR)
    }
    fun showContent() = showContent(false)
    fun showContent(refresh: Boolean) = performStatusChange(STATUS_CONTENT, refresh)
    fun showEmpty() = showEmpty(false)
    fun showEmpty(refresh: Boolean) = performStatusChange(STATUS_EMPTY, refresh)
    fun showNetworkError() = performStatusChange(STATUS_NO_NETWORK)

    private fun performStatusChange(status: Int) = performStatusChange(status, false)

    private fun performStatusChange(status: Int, refresh: Boolean) {
        // Repeating the current status does nothing unless refresh is true. For example,
        // showContent(true) while content is already shown still rebuilds and notifies the
        // listener.
        if (lastStatus != status || refresh) {
            lastStatus = status
            requestModelBuild()
            statusChangeListener?.onStatusChanged(lastStatus)
        }
    }

    fun setOnRetryClickListener(retryClickListener: View.OnClickListener) {
        this.retryClickListener = retryClickListener
    }

    /**
     * Only the status listener is dropped; the retry listener and empty-state callback stay set.
     */
    override fun onClear() {
        super.onClear()
        statusChangeListener = null
    }

    interface StatusChangeListener {
        fun onStatusChanged(status: Int)
    }
}
