/*
 * Draws a full-screen scrim-coloured layer with a centred circular spinner, covering whatever
 * content sits beneath it.
 */
package com.ui.core.ui.sso.mfa.auth.code

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ui.core.ui.theme.UiTheme

@Composable
private fun LoadingIndicator() {
    // fillMaxSize stretches the box over all the space its parent allows, so the scrim covers all
    // of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UiTheme.colors.scrim),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
