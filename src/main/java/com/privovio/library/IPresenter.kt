package com.privovio.library

/**
 * The presenter side of a screen; the screen calls onCreate once its view exists and onDestroy
 * when it goes away.
 */
interface IPresenter {
    fun onCreate()

    fun onDestroy()
}
