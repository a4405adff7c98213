/*
 * Wraps a Callbacks receiver as a no-argument function that triggers onPreviousClicked.
 */
package com.ui.systemlog.ui.capture.v3.composable

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Callbacks.onPreviousClicked.
internal class CapturesPlayerScreenKtPlayerControlsLandscape1111(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, Callbacks::class.java, "onPreviousClicked", "onPreviousClicked()V", 0),
    Function0<Any?> {

    /**
     * Function0 requires a result, so this calls invoke2 and returns Unit.
     */
    override fun invoke(): Any? {
        invoke2()
        return Unit
    }

    /**
     * Throws ClassCastException if the stored receiver is not Callbacks.
     */
    fun invoke2() {
        (this.receiver as Callbacks).onPreviousClicked()
    }
}
