package com.ui.core.ui.component.notifications

import androidx.compose.ui.graphics.Color

/**
 * The colours a notification is drawn with, resolved from a [UiNotificationColorPalette]: the text
 * and background at rest and while focused, and the fills of the two strips under a collapsed list.
 */
internal data class NotificationColors(
    val text: Color,
    val focusedText: Color,
    val background: Color,
    val focusedBackground: Color,
    val hiddenItem1Background: Color,
    val hiddenItem2Background: Color,
)
