package com.ui.core.ui.component.authcode

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/**
 * How a code field's border colour moves to or from the error colour: the error shows at once
 * (100 ms), clearing it fades out more slowly (300 ms).
 */
internal fun errorTransitionSpec(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Color> =
    tween(durationMillis = if (segment.targetState) 100 else 300)
