/*
 * Screen state holding save and delete request progress, both starting as Uninitialized, plus an
 * optional error message.
 */
package com.privovio.basebusiness.ui.edit

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class CommonEditViewState(
    val saveRequest: Async<Any> = Uninitialized,
    val deleteRequest: Async<Any> = Uninitialized,
    val error: String? = null
) : MvRxState
