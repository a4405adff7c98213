/*
 * Holds the player's measured size and position; every field defaults to zero, so a default
 * instance never passes the validity check.
 */
package com.ui.systemlog.ui.capture.v2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class PlayerLayoutInfo(
    val size: IntSize = IntSize.Zero,
    val offset: Offset = Offset.Zero,
    val width: Int = 0,
    val height: Int = 0,
) {
    /**
     * Needs positive width and height plus a size taller than 500; for example, width 100, height
     * 100 and size height 480 fails.
     */
    fun isValid(): Boolean = width > 0 && height > 0 && size.height > 500
}
