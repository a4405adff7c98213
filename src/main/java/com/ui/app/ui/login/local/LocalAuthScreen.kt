package com.ui.app.ui.login.local

import com.privovio.basebusiness.unifi.controller.scanner.Image
import com.privovio.basebusiness.unifi.controller.scanner.Text
import com.privovio.data.models.MacAddress
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class LocalAuthScreen {

    interface VM {
        fun state(): StateFlow<State>
        /**
         * Dialogs arrive as events outside State, so the value held by the StateFlow never carries
         * one.
         */
        fun dialogEvents(): Flow<DialogEvent>

        fun onCloseClicked()
        fun onSetupNewConsoleClicked()
        /**
         * isDiscovered tells which of the two Loaded lists the tapped console belongs to.
         */
        fun onConsoleClicked(macAddress: MacAddress, isDiscovered: Boolean)
        /**
         * Deleting takes two steps: this leads to a ShowDeleteConfirmation event, and only
         * onDeleteConfirmed with the same MacAddress completes it.
         */
        fun onDeleteClicked(macAddress: MacAddress)
        fun onDeleteConfirmed(macAddress: MacAddress)
        fun onCloseSheetClicked()
        fun onManuallySetupClicked()
        fun onIpAddressChanged(text: String)
        fun onPortChanged(text: String)
        fun onUsernameChanged(text: String)
        fun onPasswordChanged(text: String)
        fun onLoginClicked()
    }

    data class State(
        val screenState: ScreenState,
        val sheetState: LoginSheetState
    )

    sealed interface ScreenState {
        data object Empty : ScreenState
        data object Loading : ScreenState
        data class Loaded(
            val discoveredConsoles: PersistentList<ConsoleData>,
            val manuallyAddedConsoles: PersistentList<ConsoleData>
        ) : ScreenState
    }

    data class ConsoleData(
        val macAddress: MacAddress,
        val name: String,
        val ipAddress: String,
        val image: Image
    )

    /**
     * Only isVisible is required. A new sheet starts with fields hidden, login disabled and no
     * errors.
     */
    data class LoginSheetState(
        val isVisible: Boolean,
        val consoleFieldsState: ConsoleFieldsState = ConsoleFieldsState.Hidden,
        val isButtonEnabled: Boolean = false,
        val credentialsError: Text? = null,
        val consoleDataError: Text? = null
    ) {
        /**
         * Hidden by default. Shown keeps ip and port as raw text, as typed through
         * onIpAddressChanged and onPortChanged.
         */
        sealed interface ConsoleFieldsState {
            data object Hidden : ConsoleFieldsState
            data class Shown(
                val ipAddress: String,
                val port: String
            ) : ConsoleFieldsState
        }
    }

    sealed interface DialogEvent {
        data class ShowDeleteConfirmation(val macAddress: MacAddress, val name: String) : DialogEvent
    }
}
