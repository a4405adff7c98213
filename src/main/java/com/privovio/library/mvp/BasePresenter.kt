package com.privovio.library.mvp

import com.privovio.library.IPresenter
import com.privovio.library.IView

/**
 * Holds the view it drives as mView.
 */
abstract class BasePresenter<V : IView>(view: V) : IPresenter {

    protected val mView: V = view

    override fun onCreate() {
    }

    override fun onDestroy() {
    }
}
