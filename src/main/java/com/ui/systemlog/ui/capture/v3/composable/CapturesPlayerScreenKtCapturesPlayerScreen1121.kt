/*
 * Wraps a Callbacks receiver as a no-argument function that calls onCloseClicked.
 */
package com.ui.systemlog.ui.capture.v3.composable

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Callbacks.onCloseClicked.
internal class CapturesPlayerScreenKtCapturesPlayerScreen1121(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, Callbacks::class.java, "onCloseClicked", "onCloseClicked()V", 0),
    Function0<Any?> {

    /**
     * Function0 must return a value, so this runs invoke2 and yields Unit.
     */
    override fun invoke(): Any? {
        invoke2()
        return Unit
    }

    /**
     * A receiver that is not Callbacks throws ClassCastException here.
     */
    fun invoke2() {
        (this.receiver as Callbacks).onCloseClicked()
    }
}
