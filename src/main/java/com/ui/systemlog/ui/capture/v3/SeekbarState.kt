/*
 * Holds the seekbar's visibility, current percentage, both end labels and drag flag.
 */
package com.ui.systemlog.ui.capture.v3

data class SeekbarState(
    val isVisible: Boolean,
    val currentPercentage: Float,
    val seekbarStartText: String,
    val seekbarEndText: String,
    val isSeekbarDragging: Boolean
)
