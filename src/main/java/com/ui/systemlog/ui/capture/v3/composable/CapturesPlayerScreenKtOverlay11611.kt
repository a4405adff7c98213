/*
 * Adapts a Callbacks receiver into a function taking a capture id for onCapturesClicked.
 */
package com.ui.systemlog.ui.capture.v3.composable

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Callbacks.onCapturesClicked.
internal class CapturesPlayerScreenKtOverlay11611(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, Callbacks::class.java, "onCapturesClicked", "onCapturesClicked(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {

    /**
     * Delegates to invoke2, then returns Unit as Function1 requires.
     */
    override fun invoke(str: String): Any? {
        invoke2(str)
        return Unit
    }

    /**
     * Passes the id through unchanged; the cast throws for any non-Callbacks receiver.
     */
    fun invoke2(p0: String) {
        (this.receiver as Callbacks).onCapturesClicked(p0)
    }
}
