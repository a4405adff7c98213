/*
 * Lifecycle observer whose ON_DESTROY handler throws a NullPointerException when the observed
 * lifecycle is destroyed.
 */
package com.privovio.library.viewbinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class ClearOnDestroyLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
