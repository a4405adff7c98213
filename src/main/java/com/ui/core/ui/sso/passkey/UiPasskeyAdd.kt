/*
 * Shows the passkey-add screen in a full-width themed surface. It builds a factory from the
 * caller's flow flag, finish callback and helper, gets the view model from the current store
 * owner, and passes that view model to the layout.
 */
package com.ui.core.ui.sso.passkey

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ui.core.ui.theme.UiTheme

@Composable
fun UiPasskeyAdd(
    isSignInFlow: Boolean,
    onFinish: (UiPasskeyAdd.Result) -> Unit,
    uiPasskeyAddHelper: UiPasskeyAddHelper,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = UiTheme.colors.surface.background,
    ) {
        // The factory is rebuilt only when isSignInFlow changes, so a new onFinish or helper alone
        // is not picked up. The factory is used only when the store has no view model yet; an
        // existing one is returned as is.
        val factory = remember(isSignInFlow) {
            UiPasskeyAddVMFactory(
                isSignInFlow = isSignInFlow, 
                onFinish = onFinish,
                uiPasskeyAddHelper = uiPasskeyAddHelper,
            )
        }
        val owner = LocalViewModelStoreOwner.current ?: error(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
        // Owners without default creation extras fall back to empty extras.
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        val viewModel: UiPasskeyAddVM = viewModel(factory = factory, viewModelStoreOwner = owner, extras = extras)
        
        UiPasskeyAddLayout(viewModel = viewModel)
    }
}
