package com.privovio.basebusiness.compose

import androidx.compose.ui.text.AnnotatedString

import com.privovio.basebusiness.extensions.Text

class ComposeInfoSheet {
    /**
     * Carries both plain and annotated messages; either may be null.
     */
    data class State(
        val isVisible: Boolean = false,
        val title: Text = Text.StringText(""),
        val annotatedMessage: AnnotatedString? = null,
        val message: Text? = Text.StringText("")
    )
}
