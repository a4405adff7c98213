/*
 * View model behind the NFC card edit screens that sends alias updates to the repository.
 * updateCardAlias ignores a call while a save is still loading. Otherwise it runs the repository
 * update through doOnIO, applies the shared error check, and stores the async result in
 * saveRequest. A main-looper handler is held, and its pending messages are cleared when the view
 * model is cleared.
 */
package com.privovio.identification.ui.nfcmanager.edit

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.nfc.NfcAlias
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class NfcCardEditViewModel(
    state: CommonEditViewState,
    context: Context,
    private val identificationRepository: IdentificationRepository
) : CommonEditViewModel(state) {

    companion object : DaggerMvRxViewModelFactory<NfcCardEditViewModel, CommonEditViewState>(
        NfcCardEditViewModel::class.java,
        { (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories() }
    )

    private val handle = Handler(Looper.getMainLooper())

    init {
        logStateChanges()
    }

    override fun onCleared() {
        handle.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    // 更新alias
    fun updateCardAlias(nfcCard: NfcCard, newAlias: NfcAlias) {
        withState { state ->
            if (state.saveRequest is Loading) return@withState
            // A card without nfcToken is sent with an empty token.
            BusinessUtilsK.doOnIO(identificationRepository.updateNfcCardAlias(nfcCard.nfcToken ?: "", newAlias))
                .errorCheck()
                .execute { copy(saveRequest = it) }
        }
    }
}
