/*
 * Lifecycle-observing controller. ON_START sets the started flag, ON_STOP clears startStopSubs and
 * resets the flag, and ON_DESTROY runs stop and then the base dispose.
 */
package com.privovio.basebusiness.mvi.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable

abstract class  BaseLifecycleController<Input,State, Output> : BaseController<Input,State, Output>(),LifecycleObserver {
     protected val startStopSubs = CompositeDisposable()
    private var started = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun start() {
        started = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun stop() {
        // clear disposes the current subscriptions but keeps the composite usable, so new ones can
        // be added after the next start.
        startStopSubs.clear()
        started = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override  fun dispose() {
        stop()
        super.dispose()
    }
}
