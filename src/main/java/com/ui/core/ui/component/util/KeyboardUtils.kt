/*
 * Modifier that clears focus whenever the element gets a tap, so a focused text field loses focus
 * when the user taps elsewhere on it.
 */
package com.ui.core.ui.component.util

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager

fun Modifier.closeKeyboardOnTouchOnNotFocusable() = composed {
    val focusManager = LocalFocusManager.current
    // Keying on Unit keeps the same detector across recompositions.
    pointerInput(Unit) {
        detectTapGestures(onTap = {
            focusManager.clearFocus()
        })
    }
}
