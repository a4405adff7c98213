package com.ui.core.ui.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow

/**
 * Shows the dialog for the latest event of [events]: [factory] draws it and gets the action that
 * closes it. A new event replaces the dialog shown; collection restarts when [events] or
 * [callbacks] (the receiver of the dialog's actions) change.
 */
@Composable
fun <E : Any> UiDialogEventHelper(
    events: Flow<E>,
    callbacks: Any?,
    factory: @Composable (event: E, dismissalAction: () -> Unit) -> Unit,
) {
    val current = remember(events, callbacks) { mutableStateOf<E?>(null) }
    LaunchedEffect(events, callbacks) {
        events.collect { current.value = it }
    }
    val event = current.value ?: return
    factory(event) { current.value = null }
}
