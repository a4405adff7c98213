package com.privovio.library.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onScrolledToBottom() when a downward scroll reaches the end of the list, while
 * endlessScrollEnabled() says more can be loaded.
 */
abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener() {

    abstract fun endlessScrollEnabled(): Boolean

    abstract fun onScrolledToBottom()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && endlessScrollEnabled()) {
            onScrolledToBottom()
        }
    }
}
