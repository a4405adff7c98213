/*
 * Shows the fullscreen-exit icon in landscape and the fullscreen-enter icon otherwise, choosing
 * the drawable from the current configuration on each recomposition.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource

import com.ui.systemlog.R

@Composable
internal fun CapturePlayerFullscreenIcon() {
    // Color.Unspecified keeps the drawable's own colors instead of applying one tint.
    Icon(
        painter = painterResource(
            id = when {
                LocalConfiguration.current.isLandscape() -> R.drawable.ic_fullscreen_exit
                else -> R.drawable.ic_fullscreen_enter
            }
        ),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
