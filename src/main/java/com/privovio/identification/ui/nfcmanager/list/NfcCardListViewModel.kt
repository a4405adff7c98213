/*
 * Manages the NFC card list screen. On creation it copies the cards from the arguments into state,
 * sorted by display id. unAssignCard either removes a card locally in add-user mode, or removes it
 * after the repository unbinds it on IO. A call made while an unassign request is loading is
 * ignored.
 */
package com.privovio.identification.ui.nfcmanager.list

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class NfcCardListViewModel(
    state: NfcCardListState,
    context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val identificationRepository: IdentificationRepository,
) : MvRxViewModel<NfcCardListState>(state) {

    init {
        setState {
            val cards =
                args?.cards?.sortedBy { it.nfcDisplayId }
                    ?: emptyList()
            copy(
                cards = cards
            )
        }
    }

    companion object : DaggerMvRxViewModelFactory<NfcCardListViewModel, NfcCardListState>(
        NfcCardListViewModel::class.java,
        { activity ->
            (IdentificationInjector.getComponent(activity) as IdentificationComponent).viewModelFactories()
        }
    )

    fun unAssignCard(nfcCard: ICommonUserNfcCard) {
        withState { state ->
            if (state.unassignRequest is Loading) {
                return@withState
            }
            // Cards of a user that is still being added are only removed locally
            if (state.isAddUser) {
                // Matching is by nfcToken, so every card sharing that token is dropped.
                val cards = state.cards.filter { it.nfcToken != nfcCard.nfcToken }
                setState { copy(cards = cards.sortedBy { it.nfcDisplayId }) }
                return@withState
            }

            val request = BusinessUtilsK.doOnIO(
                identificationRepository.unBindNfc(
                    nfcCard.nfcToken ?: ""
                )
            )
                .errorCheck()
                .doOnNext {
                    val cards = state.cards.filter { it.nfcToken != nfcCard.nfcToken }
                    setState { copy(cards = cards.sortedBy { it.nfcDisplayId }) }
                }
            // execute puts Loading, then success or failure, into unassignRequest; the list itself
            // changes only in doOnNext.
            execute(request) {
                copy(unassignRequest = it)
            }
        }
    }
}
