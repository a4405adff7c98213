/*
 * Pairs a full message string with its TextPart pieces.
 */
package com.ui.systemlog.ui.v2.composable

data class TextPartData(
    val message: String,
    val textParts: List<TextPart>
)
