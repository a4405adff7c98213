/*
 * Loads the info for the NFC card named by the state's token when the view model is created, and
 * unbinds the card by that same token on request. Both calls return early while their own request
 * is Loading, so repeated taps or retries do not start overlapping calls. Results land in the
 * infoRequest and unassignRequest async fields, which the activity renders.
 */
package com.privovio.user.ui.detail.nfc

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.baseservice.identification.IdentificationService
import com.privovio.data.models.nfc.NfcCard
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import com.privovio.user.inject.UserInjector

class UserNfcCardViewModel constructor(
    state: UserNfcCardViewState,
    private val context: Context,
) : MvRxViewModel<UserNfcCardViewState>(state) {

    /**
     * Resolved from the router on first use, which is the load started in init.
     */
    private val identificationService: IdentificationService by lazy {
        Router.getService(
            IdentificationService::class.java, "/singleton",
            context
        )
    }

    companion object : DaggerMvRxViewModelFactory<UserNfcCardViewModel, UserNfcCardViewState>(
        UserNfcCardViewModel::class.java,
        { viewModelContext ->
            UserInjector.getComponent(viewModelContext).viewModelFactories()
        }
    )

    init {
        logStateChanges()
        loadNfcCardInfo()
    }

    private fun loadNfcCardInfo() {
        withState { state ->
            if (state.infoRequest is Loading) {
                return@withState
            }
            identificationService.getNfcCardInfo(state.nfcToken)
                .doOnNext {
                    setState {
                        copy(nfcResult = it.first)
                    }
                }
                .scheduler()
                .execute { copy(infoRequest = it) }
        }
    }

    fun retry() {
        loadNfcCardInfo()
    }

    fun unAssignCard(dateResult: List<NfcCard> = emptyList()) {
        withState { state ->
            if (state.unassignRequest is Loading) {
                return@withState
            }
            // The unbind response is replaced by dateResult, so a success hands the caller's list
            // back to the activity.
            identificationService.unBindNfcByToken(state.nfcToken)
                .scheduler()
                .map { dateResult }
                .execute { copy(unassignRequest = it) }
        }
    }
}
