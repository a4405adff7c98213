/*
 * MvRx view model for the same screen that holds the device taken from the shared detail state.
 * The factory in the companion object supplies the context, repository and server holder through
 * Dagger.
 */
package com.ui.access.ui.device.details.intviewer

import android.content.Context
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class IntViewerDetailsViewModel(state: IntViewerDetailsViewState,
                           private val context: Context,
                           private val accessRepository: AccessRepository,
                           private val serverHolder: ServerHolder) : MvRxViewModel<IntViewerDetailsViewState>(state) {

    private var firstDataInit = false

    init {
        logStateChanges()
    }


    /**
     * Only a non-null device is copied into state and sets firstDataInit; a null device leaves
     * both the state and the flag unchanged.
     */
    fun initData(detailsViewState: DetailsViewState) {
        detailsViewState.device?.let {
            setState { copy(device = it) }
            firstDataInit = true
        }
    }

    fun refreshOverview() = withState {

    }

    companion object : DaggerMvRxViewModelFactory<IntViewerDetailsViewModel, IntViewerDetailsViewState>(IntViewerDetailsViewModel::class.java,
            factoryMethod@{
                /**
                 * The cast throws ClassCastException if the component returned for it is not an
                 * AccessComponent.
                 */
                val accessComponent = AccessInjector.getComponent(it) as AccessComponent
                return@factoryMethod accessComponent.viewModelFactories()
            })

    override fun onCleared() {
        super.onCleared()
    }
}
