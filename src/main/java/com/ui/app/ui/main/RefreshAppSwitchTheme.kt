/*
 * Composable content that passes isDarkMode to AccessTheme and, inside that theme, shows an
 * AppSwitcher bound to the activity's view model.
 */
package com.ui.app.ui.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.privovio.basebusiness.ui.compose.AccessTheme
import com.ui.core.ui.component.appswitcher.AppSwitcher

internal class RefreshAppSwitchTheme(private val isDarkMode: Boolean, private val activity: MainActivity) :
  Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // The body runs unless the low two bits of p2 equal 2 and the composer can skip. For example,
    // p2 = 2 with skipping true goes to skipToGroupEnd, which keeps the earlier output.
    if ((p2 and 0b0011) != 0b0010 || !p1.skipping) {
      // Trace markers are emitted only while a composition trace is active, and each
      // traceEventStart is paired with a traceEventEnd below.
      if (isTraceInProgress()) {
        traceEventStart(
          -0x5A94D7AE, p2, -0x1, "com.ui.app.ui.main.MainActivity.refreshAppSwitch.<anonymous> " +
          "(MainActivity.kt:170)"
        )
      }
      // AccessTheme receives its content as a remembered composable lambda, which repeats the same
      // skip check using its own flags innerI.
      AccessTheme(
        isDarkMode,
        rememberComposableLambda(0x138E17B9, true, { innerComposer: Composer, innerI:
                                                               Int ->
          if ((innerI and 0b0011) != 0b0010 || !innerComposer.skipping) {
            if (isTraceInProgress()) {
              traceEventStart(
                0x138E17B9, innerI, -0x1, "com.ui.app.ui.main.MainActivity" +
                ".refreshAppSwitch.<anonymous>.<anonymous> (MainActivity.kt:171)"
              )
            }
            AppSwitcher(
              activity.viewModel,
              null,
              null,
              innerComposer,
              AppSwitcher.`$stable` shl 0b01001,
              0b0110,
            )
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          } else {
            innerComposer.skipToGroupEnd()
          }
        }, p1, 0b00110110) as Function2<Composer, Int, Unit>,
        p1,
        0b00110000,
        0,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
