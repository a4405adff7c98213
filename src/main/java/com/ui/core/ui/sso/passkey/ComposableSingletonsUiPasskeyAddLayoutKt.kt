/*
 * Holds two composable lambdas. The first is a loading overlay run inside an
 * AnimatedVisibilityScope. The second renders UiPasskeyAddLayout against an anonymous
 * UiPasskeyAddVM that emits no events, exposes a fixed State and does nothing in each overridden
 * callback.
 */
package com.ui.core.ui.sso.passkey

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.theme.UiTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

internal object ComposableSingletonsUiPasskeyAddLayoutKt {

    /**
     * Fills its parent, dims it with the theme scrim and centres a spinner; the receiver scope is
     * supplied by the animated visibility block that runs it.
     */
    internal val `lambda$1782780293`: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(UiTheme.colors.scrim)
                // Swallows clicks so the content behind the loading overlay stays inert
                .clickable(
                    onClick = {},
                ),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    private val `lambda2085471605`: @Composable (() -> Unit) = {
        UiPasskeyAddLayout(
            object : UiPasskeyAddVM() {
                // An empty flow completes at once, so collectors of events receive nothing.
                override val events: Flow<Event> = emptyFlow()

                // Builds a new flow on each call, so a value set on one returned instance is not
                // seen by later callers.
                override fun state(): MutableStateFlow<State> {
                    return MutableStateFlow(
                        value = State(
                            CommonString.Res(R.string.ui_sso_add_passkey_dont_show_again),
                            false,
                        )
                    )
                }

                // Credential results and errors are ignored here.
                override fun handleCreateCredentialError(id: String, error: CreateCredentialException) = Unit

                override fun handleCreateCredentialResult(id: String, response: CreateCredentialResponse) = Unit

                override fun handleGenericError(id: String, error: Exception) = Unit

                override fun onCancelClicked() = Unit

                override fun onSetupClicked() = Unit
            },
        )
    }
}
