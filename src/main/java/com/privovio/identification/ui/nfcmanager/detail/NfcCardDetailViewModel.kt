/*
 * Loads an NFC card's details and its log entries from the identification repository and keeps
 * them in MvRx state, together with the status of each request. Construction loads both with a
 * loading indicator. Refresh, and a completed register or unassign call, reload without one. Every
 * network operation returns early while its own request is still Loading, so repeated taps do not
 * send duplicate calls. Response data is written to state inside map, and execute then records
 * only the request status.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class NfcCardDetailViewModel(
    state: NfcCardDetailViewState,
    context: Context,
    private val identificationRepository: IdentificationRepository
) : MvRxViewModel<NfcCardDetailViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<NfcCardDetailViewModel, NfcCardDetailViewState>(
        NfcCardDetailViewModel::class.java,
        { IdentificationInjector.getComponent(it).viewModelFactories() }
    )

    private val handle = Handler(Looper.getMainLooper())

    init {
        logStateChanges()

        // The first load shows the loading indicator.
        loadCardInfo(true)
    }

    override fun onCleared() {
        // Passing null removes every pending callback and message on this handler, so none runs
        // after the view model is cleared.
        handle.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    private fun loadCardInfo(showLoading: Boolean) {
        getCardInfo(showLoading)
        getNfcLogs(showLoading)
    }

    private fun getCardInfo(loading: Boolean) {
        withState { state ->
            if (state.nfcInfoRequest is Loading) return@withState

            // This is set before the request starts, so a silent reload also turns off an
            // indicator left on by an earlier load.
            setState { copy(showLoading = loading) }

            // A silent reload (no loading indicator) asks the repository to bypass its cache
            BusinessUtilsK.doOnIO(identificationRepository.getNfcInfoByToken(state.nfcCard?.token ?: "", !loading))
                .errorCheck()
                .map {
                    // This runs when the response arrives, before execute stores Success. Flipping
                    // update makes the new state differ from the old one even when the card data
                    // is unchanged.
                    setState {
                        copy(
                            nfcCard = it.data?.toNfcCard(),
                            nfcCardResult = it.data,
                            update = !update
                        )
                    }
                    // The emitted value only marks completion, because the card data is already in
                    // state.
                    true
                }
                .scheduler()
                .execute {
                    copy(nfcInfoRequest = it)
                }
        }
    }

    private fun getNfcLogs(loading: Boolean) {
        withState { state ->
            if (state.logDataRequest is Loading) return@withState

            BusinessUtilsK.doOnIO(identificationRepository.getNfcLog(state.nfcCard?.token ?: "", !loading))
                .errorCheck()
                .map {
                    // A null payload becomes an empty list, so old log entries are cleared rather
                    // than kept.
                    setState { copy(nfcLogs = it.data ?: emptyList(), update = !update) }
                    it
                }
                .scheduler()
                .execute {
                    copy(logDataRequest = it)
                }
        }
    }

    fun registerDAToken(
        userId: String,
        isVisitor: Boolean
    ) {
        withState {
            if (it.userChangeRequest is Loading) return@withState

            // doOnComplete fires only when the call succeeds, and then reloads card info and logs
            // without the indicator. An error only reaches userChangeRequest.
            identificationRepository.registerNfcCardByTokenV1(it.nfcCard?.token ?: "", userId, isVisitor)
                .errorCheck()
                .scheduler()
                .doOnComplete {
                    loadCardInfo(false)
                }
                .execute {
                    copy(userChangeRequest = it)
                }
        }
    }

    fun unAssignCard(nfcCard: NfcCard?) {
        withState {
            if (it.cardUnassignRequest is Loading) return@withState

            // This uses the card passed in, not the card held in state. After it succeeds, both
            // card info and logs are reloaded silently.
            identificationRepository.unBindNfc(nfcCard?.token ?: "")
                .errorCheck()
                .scheduler()
                .doOnComplete {
                    loadCardInfo(false)
                }
                .execute {
                    copy(cardUnassignRequest = it)
                }
        }
    }

    fun deleteNfcCard(nfcCard: NfcCard?) {
        withState {
            if (it.cardDeleteRequest is Loading) return@withState

            // No reload follows a deletion. Callers react to cardDeleteRequest instead.
            identificationRepository.delNfcCardByToken(nfcCard?.token ?: "")
                .errorCheck()
                .scheduler()
                .execute {
                    copy(cardDeleteRequest = it)
                }
        }
    }

    fun updateCard(nfcCard: NfcCard?) {
        // Only state changes here. Later loads and registrations use this card's token.
        setState {
            copy(
                nfcCard = nfcCard
            )
        }
    }

    fun refresh() {
        // Refresh reloads quietly, while retry below shows the indicator again.
        loadCardInfo(false)
    }

    fun retry() {
        loadCardInfo(true)
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) { copy(jumpEventRequest = it) }
    }
}
