/*
 * Overlay visibility; the player screen's state starts with it shown.
 */
package com.ui.systemlog.ui.capture.v2

data class OverlayState(val isVisible: Boolean)
