/*
 * Holds composable lambdas as mutable JVM fields, each annotated Stable, so the same content
 * instances can be reused rather than rebuilt. Three of them render LocalAuthScreen with a
 * PreviewVM wrapping a fixed State, each covering one combination of screen and login sheet state.
 * Two are LazyItemScope item bodies that show a group title from a string resource. One adapts a
 * modifier, optional text and click callback to an alert-type primary button.
 */
package com.ui.app.ui.login.local

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.ui.access.app.R
import com.ui.app.ui.login.local.LocalAuthScreen.ConsoleData
import com.ui.app.ui.login.local.LocalAuthScreen.LoginSheetState
import com.ui.app.ui.login.local.LocalAuthScreen.ScreenState
import com.ui.app.ui.login.local.LocalAuthScreen.State
import com.privovio.basebusiness.unifi.controller.scanner.Image
import com.privovio.data.models.MacAddress
import com.ui.core.ui.component.button.UiButtonPrimary
import kotlinx.collections.immutable.persistentListOf

@Stable
@kotlin.jvm.JvmField
internal var lambda318425341 =
  @Composable {
    // Empty screen with the login sheet visible and its console fields shown, prefilled with an IP
    // and port.
    LocalAuthScreen(
      PreviewVM(
        State(
          ScreenState.Empty,
          LoginSheetState(
            visible = true,
            consoleFieldsState = LoginSheetState.ConsoleFieldsState.Shown(ip = "192.168.1.1", port = "433"),
          ),
        ),
      ),
    )
  }

@Stable
@kotlin.jvm.JvmField
internal var lambda1732802394 =
  @Composable {
    // Empty screen with the login sheet hidden.
    LocalAuthScreen(
      PreviewVM(
        State(
          ScreenState.Empty,
          LoginSheetState(visible = false),
        ),
      ),
    )
  }

@Stable
@kotlin.jvm.JvmField
internal var lambdaNeg648977138 =
  @Composable {
    // Loaded screen with one discovered console, using a long name and EMPTY_MAC_ADDRESS, plus an
    // empty consoles list; the sheet stays hidden.
    LocalAuthScreen(
      PreviewVM(
        State(
          ScreenState.Loaded(
            discoveredConsoles = persistentListOf(
              ConsoleData(
                macAddress = MacAddress.EMPTY_MAC_ADDRESS,
                name = "Preview Console with very long name",
                address = "192.168.1.1",
                icon = Image.Res(R.drawable.software_controller),
              ),
            ),
            consoles = persistentListOf(),
          ),
          LoginSheetState(visible = false),
        ),
      ),
    )
  }

/**
 * Runs inside a lazy list item scope, so it can only be used as the content of a lazy list item.
 */
@Stable
@kotlin.jvm.JvmField
internal var lambda913688825: @Composable LazyItemScope.() -> Unit =
  {
    GroupTitle(R.string.manually_setup)
  }

/**
 * Passes the nullable text through unchanged and fixes the button type to ALERT, so callers choose
 * only layout, label and action.
 */
@Stable
@kotlin.jvm.JvmField
internal var lambdaNeg1116772173 =
  @Composable { modifier: androidx.compose.ui.Modifier,
                text: kotlin.String?,
                onClick: kotlin.Function0<kotlin.Unit>,
    ->
    UiButtonPrimary(
      modifier = modifier,
      onClick = onClick,
      type = UiButtonPrimary.Type.ALERT,
      text = text,
    )
  }

@Stable
@kotlin.jvm.JvmField
internal var lambdaNeg1309018302: @Composable LazyItemScope.() -> Unit =
  {
    GroupTitle(R.string.locally_discovered)
  }
