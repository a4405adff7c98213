/*
 * Models a piece of text as a sealed set of variants: plain, bold or clickable, each with its own
 * text and index.
 */
package com.ui.systemlog.ui.v2.composable

import com.privovio.data.models.systemlog.SystemLogAction

sealed class TextPart {
    abstract val index: Int
    abstract val text: String

    data class Plain(
        override val text: String,
        override val index: Int
    ) : TextPart()

    data class Bold(
        override val text: String,
        override val index: Int
    ) : TextPart()

    /**
     * Only this variant carries a SystemLogAction.
     */
    data class Clickable(
        override val text: String,
        override val index: Int,
        val output: SystemLogAction
    ) : TextPart()
}
