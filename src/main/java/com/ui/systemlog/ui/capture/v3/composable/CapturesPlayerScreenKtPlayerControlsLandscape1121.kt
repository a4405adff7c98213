/*
 * Wraps a Callbacks receiver as a no-argument function that triggers onPlayPauseClicked.
 */
package com.ui.systemlog.ui.capture.v3.composable

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Callbacks.onPlayPauseClicked.
internal class CapturesPlayerScreenKtPlayerControlsLandscape1121(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, Callbacks::class.java, "onPlayPauseClicked", "onPlayPauseClicked()V", 0),
    Function0<Any?> {

    /**
     * Runs invoke2 and then returns Unit, because Function0 must return something.
     */
    override fun invoke(): Any? {
        invoke2()
        return Unit
    }

    /**
     * The cast fails with ClassCastException for any receiver that is not Callbacks.
     */
    fun invoke2() {
        (this.receiver as Callbacks).onPlayPauseClicked()
    }
}
