/*
 * ViewModel form of the controller base. When the ViewModel is cleared, onCleared runs dispose,
 * which clears the private disposable set.
 */
package com.privovio.basebusiness.mvi.controller

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

abstract class BaseControllerViewModel<in Input,State,  Output> : ViewModel() {

    private val subs = CompositeDisposable()


    open fun dispose(){
        subs.clear()
    }

    override fun onCleared() {
        dispose()
        super.onCleared()
    }
}
