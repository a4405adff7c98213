/*
 * Defines the view-model contract for the passkey-add screen. Its state is a current value the UI
 * reads, and its events are one-time actions. It takes setup and cancel clicks, and it receives
 * the result or error of credential creation along with an id.
 */
package com.ui.core.ui.sso.passkey

import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.lifecycle.ViewModel

import com.ui.core.ui.common.CommonString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal abstract class UiPasskeyAddVM : ViewModel() {

    abstract fun state(): StateFlow<State>

    /**
     * events is a plain Flow, not a StateFlow, so it holds no current value to replay.
     */
    abstract val events: Flow<Event>

    abstract fun onSetupClicked()

    abstract fun onCancelClicked()

    abstract fun handleGenericError(id: String, error: Exception)

    abstract fun handleCreateCredentialError(id: String, error: CreateCredentialException)

    abstract fun handleCreateCredentialResult(id: String, response: CreateCredentialResponse)

    data class State(
        val cancelMessage: CommonString,
        val isLoading: Boolean,
    )

    /**
     * StartCreateFlow carries a credential request and an authenticator id; the id has the same
     * type as the id parameter of the handle methods.
     */
    sealed class Event {
        data class StartCreateFlow(
            val authenticatorId: String,
            val request: CreateCredentialRequest,
        ) : Event()
    }
}
