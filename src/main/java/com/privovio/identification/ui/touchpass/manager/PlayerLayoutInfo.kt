/*
 * Holds a player's layout size, offset, width and height, with a check that the dimensions are
 * positive.
 */
package com.privovio.identification.ui.touchpass.manager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class PlayerLayoutInfo(
    private val size: IntSize = IntSize.Zero,
    private val offset: Offset = Offset.Zero,
    val width: Int = 0,
    val height: Int = 0
) {
    /**
     * True only when width and height are both above zero; size and offset are ignored, so the
     * defaults give false.
     */
    fun isValid() = width > 0 && height > 0
}
