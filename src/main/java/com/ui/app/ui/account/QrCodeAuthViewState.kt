/*
 * MvRx view state carrying only the close event, which stays Uninitialized until emitted.
 */
package com.ui.app.ui.account

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class QrCodeAuthViewState(
    val qrCodeAuthEvent: Async<QrCodeAuthEvent> = Uninitialized
) : MvRxState
