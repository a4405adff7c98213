/*
 * Keeps the card details state and reports the shown card as the result of the visitor update
 * request, with instances built through the user injector's factories.
 */
package com.privovio.user.ui.visitor.card.details

import com.airbnb.mvrx.Success
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.inject.UserInjector

class VisitorNfcCardDetailsViewModel(
    initialState: VisitorNfcCardDetailsViewState,
) : MvRxViewModel<VisitorNfcCardDetailsViewState>(initialState) {

    init {
        logStateChanges()
    }

    /**
     * Does nothing when the state holds no card; otherwise the request becomes Success carrying
     * that same card.
     */
    fun unassignCard() = withState { state ->
        state.card?.let { card ->
            setState {
                copy(updateVisitorRequest = Success(card))
            }
        }
    }

    companion object :
        DaggerMvRxViewModelFactory<VisitorNfcCardDetailsViewModel, VisitorNfcCardDetailsViewState>(
            VisitorNfcCardDetailsViewModel::class.java,
            {
                UserInjector.getComponent(it).viewModelFactories()
            }
        )
}
