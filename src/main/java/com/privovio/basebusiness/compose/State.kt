/*
 * Three alternative states, where only Error carries a message and a retry callback.
 */
package com.privovio.basebusiness.compose

sealed interface State {

    object Content : State

    object Loading : State

    data class Error(
        val message: String,
        val onRetry: () -> Unit,
    ) : State
}
