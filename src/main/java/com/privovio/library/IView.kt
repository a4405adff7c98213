package com.privovio.library

/**
 * A screen driven by a presenter (see mvp.BasePresenter). Views that also implement
 * lifecycle.FragmentLifecycleable can bind streams to their lifecycle with RxLifecycleUtils.
 */
interface IView
