/*
 * Generic controller base whose dispose clears a private disposable set.
 */
package com.privovio.basebusiness.mvi.controller

import io.reactivex.disposables.CompositeDisposable

abstract class BaseController<Input, State, Output>  {

    private val subs = CompositeDisposable()


    open fun dispose(){
        subs.clear()
    }

}
