/*
 * Adds a looping shimmer to any composable by building a custom-timed theme, remembering a shimmer
 * with it and applying it to the receiver.
 */
package com.ui.core.ui.component.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

@Composable
fun Modifier.uiShimmer(): Modifier {
    val shimmer = ShimmerBounds.View

    // Only alpha varies along the gradient, opaque at both ends and 0.25 in the middle, so a
    // dimmed band sweeps across the content.
    val shimmerColors = listOf(
        Color.Unspecified.copy(alpha = 1f),
        Color.Unspecified.copy(alpha = 0.25f),
        Color.Unspecified.copy(alpha = 1f),
    )

    // Each sweep lasts 1.2 s at constant speed and restarts from the beginning instead of
    // reversing.
    val shimmerTheme = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        shaderColors = shimmerColors,
    )

    return shimmer(
        rememberShimmer(
            shimmerBounds = shimmer,
            theme = shimmerTheme,
        ),
    )
}
