/*
 * Adapts a Callbacks receiver into a one-argument function that forwards a capture id to
 * onCapturesClicked.
 */
package com.ui.systemlog.ui.capture.v3.composable

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Callbacks.onCapturesClicked.
internal class CapturesPlayerScreenKtOverlay11311(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, Callbacks::class.java, "onCapturesClicked", "onCapturesClicked(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {

    /**
     * Satisfies Function1 by running invoke2 and returning Unit.
     */
    override fun invoke(str: String): Any? {
        invoke2(str)
        return Unit
    }

    /**
     * The id goes through unchanged; a non-Callbacks receiver fails on this cast.
     */
    fun invoke2(p0: String) {
        (this.receiver as Callbacks).onCapturesClicked(p0)
    }
}
