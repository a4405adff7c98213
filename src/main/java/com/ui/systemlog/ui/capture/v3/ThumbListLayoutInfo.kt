/*
 * Stores a thumb list's position, measured size and scrollability, starting at zero size.
 */
package com.ui.systemlog.ui.capture.v3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class ThumbListLayoutInfo(
    val offset: Offset = Offset.Zero,
    val size: IntSize = IntSize.Zero,
    val isScrollable: Boolean = false
) {
    val isValid: Boolean
        get() = size.width > 0 && size.height > 0

    /**
     * True only when measured and scrollable; size 0x40 gives false.
     */
    fun shouldSetNoDragRect(): Boolean = isValid && isScrollable
}
