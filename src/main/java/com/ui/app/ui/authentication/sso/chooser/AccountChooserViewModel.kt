/*
 * Extends the shared account screen contract with a loading-or-loaded state that the chooser
 * screen switches on.
 */
package com.ui.app.ui.authentication.sso.chooser

import com.ui.core.ui.account.UiAccountScreen

import kotlinx.coroutines.flow.StateFlow

interface AccountChooserViewModel : UiAccountScreen.VM {
    val screenState: StateFlow<ScreenState>

    sealed class ScreenState {
        object Loaded : ScreenState()
        object Loading : ScreenState()
    }
}
