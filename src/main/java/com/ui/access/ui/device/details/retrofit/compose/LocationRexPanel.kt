/*
 * Stacks two single-choice configuration blocks for a terminal, an access mode block and a
 * terminal level block, with a fixed gap between them. Both blocks share the same view state, use
 * case and callbacks.
 */
package com.ui.access.ui.device.details.retrofit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.access.R
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewState

/**
 * Keeps no state of its own, and both blocks read and report only through the parameters passed in
 * here.
 */
@Composable
fun ShowRexContent(
    state: RetrofitHubTerminalViewState,
    rtc: RetrofitTerminalsCase,
    callbacks: LocationConfigCallbacks,
    backAction: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stored under "button_mode", with options taken from rtc.exitModeMap and "push" as the
        // default value. No onChecked handler is given.
        ShowConfigCheckView(
            state = state,
            retrofitTerminalsCase = rtc,
            title = R.string.uum_access_mode,
            configKey = "button_mode",
            configDefaultValue = "push",
            callbacks = callbacks,
            itemMap = rtc.exitModeMap,
            onChecked = null
        )
        // A fixed 16dp gap separates the two blocks.
        Spacer(modifier = Modifier.height(16.dp))
        // Stored under "button_reverse", with options taken from rtc.exitRequestMap. The default
        // is passed as the string "true", not as a boolean.
        ShowConfigCheckView(
            state = state,
            retrofitTerminalsCase = rtc,
            title = R.string.uum_terminal_level,
            configKey = "button_reverse",
            configDefaultValue = "true",
            callbacks = callbacks,
            itemMap = rtc.exitRequestMap,
            onChecked = null
        )
    }
}
