package com.ui.core.ui.sso.utils.ui

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/** The field's text after each edit (the text it holds when collecting starts is not sent). */
fun TextFieldState.textAsFlow(): Flow<CharSequence> = snapshotFlow { text.toString() }.drop(1)
