/*
 * Provides two shared composable lambdas for the captures player screen: a 24 dp filled circle
 * with a 1 dp outline, and a small progress spinner. The spinner's receiver is
 * AnimatedVisibilityScope, so it can only be invoked as content inside that scope, such as an
 * AnimatedVisibility block.
 */
package com.ui.systemlog.ui.capture.v3.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme

/**
 * Composable contents used by the captures player screen.
 */
public object ComposableSingletonsCapturesPlayerScreen {
  /**
   * The background modifier comes before the border, so the outline is drawn over the edge of the
   * neutral fill. The outline color is a fixed ARGB value that does not follow the theme.
   */
  internal val emptyCircle: @Composable () -> Unit = {
    Box(
      modifier = Modifier
        .size(24.dp)
        .background(
          color = UiTheme.colors.base.neutral._12,
          shape = CircleShape
        )
        .border(
          width = 1.dp,
          color = Color(0xFFDEE0E3),
          shape = CircleShape
        )
    )
  }

  /**
   * No progress value is passed, so the spinner is indeterminate and animates continuously.
   */
  internal val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
      modifier = Modifier.size(15.dp),
      color = UiTheme.colors.base.primary,
      strokeWidth = 2.dp,
    )
  }
}
