/*
 * Immutable snapshot of seekbar visibility, progress percentage, start and end label texts, and
 * dragging flag.
 */
package com.ui.systemlog.ui.capture.v2

data class SeekbarState(
    val isVisible: Boolean,
    val currentPercentage: Float,
    val seekbarStartText: String,
    val seekbarEndText: String,
    val isSeekbarDragging: Boolean,
)
