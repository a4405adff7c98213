/*
 * ViewModel controller bound to a lifecycle. Subclasses implement start, which runs on ON_START,
 * and ON_STOP clears startStopSubs. dispose, reached from onCleared, clears both startStopSubs and
 * the base set.
 */
package com.privovio.basebusiness.mvi.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable

/**
 * The controller that's aware of lifecycle
 * [start] called on [Lifecycle.Event.ON_START]
 * [stop]  called on [Lifecycle.Event.ON_STOP]
 */
abstract class  BaseLifecycleControllerViewModel<Input,State, Output> : BaseControllerViewModel<Input,State, Output>(),LifecycleObserver {
    protected val  startStopSubs = CompositeDisposable()
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
     fun stop() {

        startStopSubs.clear()
    }

    override fun dispose() {
        // Clearing here releases start-scoped subscriptions even when no ON_STOP arrived before
        // the ViewModel was cleared.
        startStopSubs.clear()

        super.dispose()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    abstract  fun start()
}
