/*
 * Maps two camera lenses to integer values and toggles between them.
 */
package com.ui.access.cmpts.rtc.protect.net.video

enum class CameraLens(val lens: Int) {
    DEFAULT(0),
    PACKAGE(2);

    /**
     * With only two constants, switching twice returns the original lens.
     */
    fun switchLens() = if (this == DEFAULT) PACKAGE else DEFAULT
}
