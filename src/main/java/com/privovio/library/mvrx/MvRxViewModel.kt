/*
 * Open base view model that hands its initial state straight to BaseMvRxViewModel.
 */
package com.privovio.library.mvrx

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState

open class MvRxViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState) {

}
