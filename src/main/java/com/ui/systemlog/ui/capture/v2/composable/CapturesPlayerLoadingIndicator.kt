/*
 * Renders a small 15 dp circular progress spinner with a 2 dp stroke in the theme's primary base
 * color.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme

/**
 * Declared as an AnimatedVisibilityScope extension, so it can only be called from within such a
 * scope, such as AnimatedVisibility content.
 */
@Composable
internal fun AnimatedVisibilityScope.CapturesPlayerLoadingIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(
            size = 15.dp
        ),
        color = UiTheme.colors.base.primary,
        strokeWidth = 2.dp
    )
}
