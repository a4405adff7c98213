/*
 * Shows a small centered spinner while the chooser view model is loading, and the shared account
 * screen once it reports Loaded, switching whenever its screen state changes.
 */
package com.ui.app.ui.authentication.sso.chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.account.UiAccountScreen

@Composable
internal fun AccountChooserScreen(viewModel: AccountChooserViewModel) {
    // Collecting the state flow recomposes this on each new state; the sealed class has exactly
    // these two cases, so the when needs no else branch.
    when (viewModel.screenState.collectAsState().value) {
        AccountChooserViewModel.ScreenState.Loaded -> UiAccountScreen(vm = viewModel)
        AccountChooserViewModel.ScreenState.Loading -> LoadingState()
    }
}

@Composable
private fun LoadingState() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.wrapContentWidth().size(20.dp),
            strokeWidth = 2.dp,
        )
    }
}
