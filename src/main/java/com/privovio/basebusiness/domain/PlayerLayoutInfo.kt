/*
 * Holds a player's measured size, position and pixel dimensions, defaulting to zero.
 */
package com.privovio.basebusiness.domain

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

@Keep
data class PlayerLayoutInfo(
    val size: IntSize = IntSize.Zero,
    val offset: Offset = Offset.Zero,
    val width: Int = 0,
    val height: Int = 0,
) {
    /**
     * Only width and height count; size and offset are ignored.
     */
    fun isValid() =  width > 0 && height > 0
}
