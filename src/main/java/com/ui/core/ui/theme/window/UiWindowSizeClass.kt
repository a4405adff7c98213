/*
 * Sorts the activity's current window into three width classes. It reads the window bounds in
 * pixels and converts them to dp with the composition's density.
 */
package com.ui.core.ui.theme.window

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator

@Composable
fun AppCompatActivity.getUiWindowSizeClass(): UiWindowSizeClass {
    val metrics = WindowMetricsCalculator.getOrCreate()
        .computeCurrentWindowMetrics(this)
    // For example, 1080 px at density 2.625 is about 411 dp, which falls in COMPACT.
    val size = LocalDensity.current.run { metrics.bounds.toComposeRect().size.toDpSize() }
    return when {
        // Only width is checked. 600 dp exactly is already MEDIUM, and 840 dp is EXPANDED.
        size.width < 600.dp -> UiWindowSizeClass.COMPACT
        size.width < 840.dp -> UiWindowSizeClass.MEDIUM
        else -> UiWindowSizeClass.EXPANDED
    }
}

enum class UiWindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
