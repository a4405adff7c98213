/*
 * Zero-argument function object that forwards each call to callbacks.onPreviousClicked.
 */
package com.ui.systemlog.ui.capture.v2.composable

internal class CapturesPlayerScreenOnPrevious(
    // region val's
    private val callbacks: Callbacks
    // endregion
) : Function0<Unit> {
    override fun invoke() = callbacks.onPreviousClicked()
}
