/*
 * Turns a Callbacks receiver into a one-argument function that passes a scrollable flag to
 * onLandscapeThumbListScrollableChanged.
 */
package com.ui.systemlog.ui.capture.v3.composable

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Callbacks.onLandscapeThumbListScrollableChanged.
internal class CapturesPlayerScreenKtOverlay11321(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, Callbacks::class.java, "onLandscapeThumbListScrollableChanged", "onLandscapeThumbListScrollableChanged(Z)V", 0),
    Function1<Boolean, Any?> {

    /**
     * Function1 needs a return value, so this delegates to invoke2 and returns Unit.
     */
    override fun invoke(bool: Boolean): Any? {
        invoke2(bool)
        return Unit
    }

    /**
     * The flag is passed as given; the cast throws if the receiver is not Callbacks.
     */
    fun invoke2(isScrollable: Boolean) {
        (this.receiver as Callbacks).onLandscapeThumbListScrollableChanged(isScrollable)
    }
}
