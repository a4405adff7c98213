package com.ui.core.ui.component.textfield

import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Color

/**
 * The cursor colour of [colors]: the error cursor colour while [isError], else the plain one.
 */
fun cursorColor(colors: TextFieldColors, isError: Boolean): Color =
    if (isError) colors.errorCursorColor else colors.cursorColor
