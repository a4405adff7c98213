/*
 * Measured player area (size and offset) plus media width and height; the activity uses its checks
 * to decide whether to relay out the player.
 */
package com.ui.systemlog.ui.capture.v3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class PlayerLayoutInfo(
    val size: IntSize = IntSize.Zero,
    val offset: Offset = Offset.Zero,
    val width: Int = 0,
    val height: Int = 0,
    val update: Boolean = false,
) {
    /**
     * Needs positive media dimensions and a measured height above 450, so the default instance
     * fails.
     */
    fun isValid(): Boolean {
        return width > 0 && height > 0 && size.height > 450
    }

    fun isPortraitValid(): Boolean {
        return size.height >= size.width
    }
}
