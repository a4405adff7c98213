/*
 * Draws a white down-arrow icon that rotates to 90 degrees when the configuration is landscape and
 * back to 0 otherwise, animating between the two angles.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource

import com.ui.systemlog.R

@Composable
internal fun CapturePlayerArrowIcon() {
    // A configuration change recomposes this with a new target, and animateFloatAsState eases from
    // the current angle; rotating to landscape, for example, animates from 0 to 90.
    val rotationAnimatableState =
        animateFloatAsState(
            targetValue = when {
                LocalConfiguration.current.isLandscape() -> 90f
                else -> 0f
            },
            label = ""
        )
    Icon(
        painter = painterResource(id = R.drawable.ic_systemlog_arrow_down),
        tint = Color.White,
        modifier = Modifier
            .rotate(degrees = rotationAnimatableState.value),
        contentDescription = null
    )
}
