/*
 * Holds the face-unlock screen state and answers its callbacks. Level changes replace only the
 * level inside the nested level state. Back clicks go through backPressed, which records a back
 * request in the state.
 */
package com.ui.access.ui.device.configure.face

import android.content.Context

import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class FaceUnlockViewModel(
    initialState: FaceUnlockViewState,
    private val accessRepository: AccessRepository,
    private val context: Context
) : MvRxViewModel<FaceUnlockViewState>(initialState), Callbacks {

    init {
        logStateChanges()
    }

    fun backPressed() {
        // The effect's Unit result is copied into backPressedRequest.
        launchUiEffect(Unit) { copy(backPressedRequest = it) }
    }

    override fun onLevelChanged(level: Int) {
        // levelList is left unchanged, and the new level is not checked against it here.
        setState { copy(faceUnlockLevelState = faceUnlockLevelState.copy(level = level)) }
    }

    override fun onBackClicked() {
        backPressed()
    }

    /**
     * The view model is created through the view model factories of the access component that
     * AccessInjector returns.
     */
    companion object : DaggerMvRxViewModelFactory<FaceUnlockViewModel, FaceUnlockViewState>(
        FaceUnlockViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
