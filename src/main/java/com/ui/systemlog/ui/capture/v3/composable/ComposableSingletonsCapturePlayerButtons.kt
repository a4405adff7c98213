/*
 * Holds reusable composable lambdas that draw the capture player button icons, each as an Icon
 * with no content description. The export and arrow-down icons use a fixed white tint, while the
 * fullscreen icon keeps its drawable's own colors and picks its drawable from the configuration
 * current at composition.
 */
package com.ui.systemlog.ui.capture.v3.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource

import com.ui.systemlog.R

/**
 * Icon contents used by the capture player buttons.
 */
public object ComposableSingletonsCapturePlayerButtons {
  /**
   * Being a val of an object, this lambda is created once and shared by every caller.
   */
  internal val exportIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.icon_capture_export),
      contentDescription = null,
      tint = Color.White
    )
  }

  // Shows the exit icon in landscape and the enter icon otherwise.
  internal val fullscreenIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(
        id = if (isLandscape(LocalConfiguration.current)) {
          // LocalConfiguration is read inside the lambda, so a configuration change such as
          // rotation recomposes it and swaps the drawable.
          R.drawable.ic_fullscreen_exit
        } else {
          R.drawable.ic_fullscreen_enter
        }
      ),
      contentDescription = null,
      tint = Color.Unspecified
    )
  }

  /**
   * Like exportIcon, this uses a fixed white tint that does not follow the theme.
   */
  internal val arrowDownIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_systemlog_arrow_down),
      contentDescription = null,
      tint = Color.White,
    )
  }
}
