/*
 * Implements LocalAuthScreen.VM with a fixed state and no behaviour, so a screen can be rendered
 * from a given State. Every user-action callback returns Unit without effect, and the dialog-event
 * flow completes without emitting anything.
 */
package com.ui.app.ui.login.local

import com.privovio.data.models.MacAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

internal class PreviewVM(
    private val state: LocalAuthScreen.State,
) : LocalAuthScreen.VM {
    /**
     * Each call wraps the constructor state in a fresh MutableStateFlow, so the value never
     * changes and separate calls return distinct flows.
     */
    override fun state(): StateFlow<LocalAuthScreen.State> {
        return MutableStateFlow(state)
    }

    override fun dialogEvents(): Flow<LocalAuthScreen.DialogEvent> {
        return flow { }
    }

    override fun onManuallySetupClicked() = Unit

    override fun onUsernameChanged(text: String) = Unit
    override fun onPasswordChanged(text: String) = Unit
    override fun onLoginClicked() = Unit
    override fun onSetupNewConsoleClicked() = Unit
    override fun onConsoleClicked(macAddress: MacAddress, isDiscovered: Boolean) = Unit
    override fun onDeleteClicked(macAddress: MacAddress) = Unit
    override fun onDeleteConfirmed(macAddress: MacAddress) = Unit
    override fun onIpAddressChanged(text: String) = Unit
    override fun onPortChanged(text: String) = Unit
    override fun onCloseSheetClicked() = Unit
    override fun onCloseClicked() = Unit
}
