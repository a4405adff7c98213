/*
 * Wraps a Callbacks receiver as a no-argument function that triggers onNextClicked.
 */
package com.ui.systemlog.ui.capture.v3.composable

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Callbacks.onNextClicked.
internal class CapturesPlayerScreenKtPlayerControlsLandscape1131(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, Callbacks::class.java, "onNextClicked", "onNextClicked()V", 0),
    Function0<Any?> {

    /**
     * Function0 needs a result, so this runs invoke2 and returns Unit.
     */
    override fun invoke(): Any? {
        invoke2()
        return Unit
    }

    /**
     * A receiver that is not Callbacks makes this cast throw.
     */
    fun invoke2() {
        (this.receiver as Callbacks).onNextClicked()
    }
}
