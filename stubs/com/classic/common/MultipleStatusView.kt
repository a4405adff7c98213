// Stand-in for com.classic.common:multiple-status-view (not served by Maven Central): a layout that
// shows its own content, or in its place a loading, empty, error or no-network view.
package com.classic.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

open class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewStatus = STATUS_CONTENT
    private var statusView: View? = null

    /**
     * Called when the error or no-network view is tapped.
     */
    var onRetryClickListener: ((View) -> Unit)? = null

    fun setOnRetryClickListener(listener: OnClickListener) {
        onRetryClickListener = { listener.onClick(it) }
    }

    fun getViewStatus(): Int = viewStatus

    fun showContent() {
        viewStatus = STATUS_CONTENT
        removeStatusView()
        forEachContent { it.visibility = View.VISIBLE }
    }

    fun showLoading() {
        show(STATUS_LOADING, ProgressBar(context), centered())
    }

    @JvmOverloads
    fun showEmpty(view: View? = null, layoutParams: ViewGroup.LayoutParams? = null) {
        show(STATUS_EMPTY, view ?: message("No data"), layoutParams ?: centered())
    }

    @JvmOverloads
    fun showError(view: View? = null, layoutParams: ViewGroup.LayoutParams? = null) {
        show(STATUS_ERROR, (view ?: message("Something went wrong. Tap to retry.")).withRetry(), layoutParams ?: centered())
    }

    @JvmOverloads
    fun showNoNetwork(view: View? = null, layoutParams: ViewGroup.LayoutParams? = null) {
        show(STATUS_NO_NETWORK, (view ?: message("No network. Tap to retry.")).withRetry(), layoutParams ?: centered())
    }

    private fun show(status: Int, view: View, layoutParams: ViewGroup.LayoutParams) {
        viewStatus = status
        removeStatusView()
        forEachContent { it.visibility = View.GONE }
        (view.parent as? ViewGroup)?.removeView(view)
        statusView = view
        addView(view, layoutParams)
    }

    private fun removeStatusView() {
        statusView?.let { removeView(it) }
        statusView = null
    }

    private inline fun forEachContent(action: (View) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== statusView) action(child)
        }
    }

    private fun View.withRetry(): View = apply {
        setOnClickListener { v -> onRetryClickListener?.invoke(v) }
    }

    private fun message(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    private fun centered() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        addRule(CENTER_IN_PARENT)
    }

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
        const val STATUS_NO_NETWORK = 4
    }
}
