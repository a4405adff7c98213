/*
 * Base edit screen for NFC cards that ties CommonEditActivity to NfcCard data and to
 * NfcCardEditViewModel, and routes dependency injection through IdentificationInjector. The view
 * model is built through the Mavericks provider from this activity and its argument provider, with
 * CommonEditViewState as its state. Subclasses choose only the Parcelable argument type A.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.identification.ui.nfcmanager.edit

import com.airbnb.mvrx.InternalMavericksApi
import android.os.Parcelable
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx._activityArgsProvider

abstract class CommonNfcCardEditActivity<A : Parcelable> :
    CommonEditActivity<NfcCard, A, NfcCardEditViewModel>() {
    // Activity-scoped view model that re-renders this view on every state change
    private val commonEditViewModel: NfcCardEditViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = NfcCardEditViewModel::class
        // The class name is used as the store key, so lookups with this key within the activity
        // share one instance.
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = CommonEditViewState::class.java,
            viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
            key = viewModelClass.java.name
        ).apply { onEach { postInvalidate() } }
    }

    override fun viewModel(): NfcCardEditViewModel {
        return commonEditViewModel
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }
}
