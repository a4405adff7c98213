package com.privovio.library.inject.mvrx

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MvRxState

/**
 * Makes a view model from its initial state; each module's Dagger component hands these out,
 * keyed by view model class, from viewModelFactories().
 */
interface AssistedViewModelFactory<VM : MavericksViewModel<S>, S : MvRxState> {
    fun create(state: S): VM
}
