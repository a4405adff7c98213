/*
 * Drives a list screen. onCreateView inflates the layout from initContentView, finds the
 * RecyclerView with id rvList, and wires it to the adapter and the retry callback of a lazily
 * created MultiStatusController. The controller's state is restored in onCreate and saved in
 * onSaveInstanceState, and clear() is called on it before the view is destroyed.
 */
package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privovio.library.R
import com.privovio.library.epoxy.MultiStatusController

/**
 *
 * 1. use for list and show status in Epoxy
 * 2. connect RecyclerView with MultiStatusController
 */
abstract class MvRxListFragment : MvRxFragment() {

    protected lateinit var rvList: RecyclerView

    /**
     * Created on first access by the subclass's epoxyController() factory. onCreate already
     * touches it, so the factory must not depend on the view existing.
     */
    protected val epoxyController: MultiStatusController by lazy { epoxyController() }

    @JvmName("epoxyControllerOf")
    protected fun getEpoxyController(): MultiStatusController = epoxyController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //restore state saved by system
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    /***
     * use setupRecyclerView() instead of this
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(initContentView(), container, false)
        setupRecyclerView(contentView.findViewById(R.id.rvList))
        return contentView
    }

    fun setupRecyclerView(list: RecyclerView?, manager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
        // rvList is only assigned when list is non-null. With null, rvList stays uninitialised and
        // reading it throws, yet the retry listener is still set.
        list?.run { rvList = this }
        list?.run {
            layoutManager = manager
            adapter = epoxyController.adapter
        }
        epoxyController.setOnRetryClickListener {
            onRetryClicked()
        }
    }

    abstract fun epoxyController(): MultiStatusController

    abstract fun onRetryClicked()

    /***
     * return the content layout, which holds a RecyclerView with id rvList
     */
    override fun initContentView(): Int = R.layout.uum_list_layout

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        epoxyController.clear()
        super.onDestroyView()
    }
}
