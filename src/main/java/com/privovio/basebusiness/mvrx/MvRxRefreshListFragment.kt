/*
 * Wires a SmartRefreshLayout into a list fragment: initContentView supplies the layout, and
 * onViewCreated, after the parent's setup, finds the refresh view and forwards its pull-to-refresh
 * and load-more callbacks to two open hooks that do nothing until a subclass overrides them.
 */
package com.privovio.basebusiness.mvrx

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.privovio.basebusiness.R
import com.privovio.library.mvrx.MvRxListFragment

abstract class MvRxRefreshListFragment : MvRxListFragment() {

    /**
     * Set only in onViewCreated, so reading it before then throws.
     */
    protected lateinit var refreshLayout: SmartRefreshLayout

    override fun initContentView(): Int {
        return R.layout.uum_refresh_list_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the layout returned by initContentView having a view with this id.
        refreshLayout = view.findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The qualified this is needed because the listener's own methods share these
                // names, and an unqualified call would recurse into the listener.
                this@MvRxRefreshListFragment.onLoadMore(refreshLayout)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@MvRxRefreshListFragment.onRefresh(refreshLayout)
            }
        })
    }

    /**
     * 刷新
     *
     * @param refreshLayout 刷新view
     */
    open fun onRefresh(refreshLayout: RefreshLayout) {}

    /**
     * 加载更多
     *
     * @param refreshLayout 刷新view
     */
    open fun onLoadMore(refreshLayout: RefreshLayout) {}
}
