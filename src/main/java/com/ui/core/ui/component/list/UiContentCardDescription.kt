/*
 * Models a content card's description as plain text, error text, or annotated text whose link
 * clicks go to a callback.
 */
package com.ui.core.ui.component.list

import androidx.compose.ui.text.AnnotatedString

class UiContentCard {

    sealed class Description {

        data class Text(val text: String): Description()

        data class TextUrlClickable(
            val text: AnnotatedString,
            val onUrlClicked: (url: String) -> Unit,
        ): Description()

        data class ErrorText(val text: String): Description()
    }
}
