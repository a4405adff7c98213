/*
 * Renders an app-switcher button that opens an anchored popup listing apps, in two visual styles
 * built on one shared private composable. Each entry point gives AppSwitcher its spacing, its
 * padding, a button slot and a per-item slot. AppSwitcher collects the VM's state flow and fades
 * the button in and out with buttonVisible. It copies popupVisible into the popup state through a
 * LaunchedEffect. The buttons never toggle the popup themselves: they call the VM's show or hide
 * method, and dismissals and item taps also go to the VM. Helper mappings turn each App into an
 * icon, an image or a test id.
 */
package com.ui.core.ui.component.appswitcher

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.component.R
import com.ui.core.ui.component.appswitcher.AppSwitcher.App
import com.ui.core.ui.component.appswitcher.AppSwitcher.Colors
import com.ui.core.ui.component.appswitcher.AppSwitcher.State
import com.ui.core.ui.component.appswitcher.AppSwitcher.VM
import com.ui.core.ui.component.popup.anchored.UiAnchoredPopup
import com.ui.core.ui.component.popup.anchored.attachAnchoredPopup
import com.ui.core.ui.component.popup.anchored.rememberUiAnchoredPopupState
import com.ui.core.ui.component.popup.anchored.uiPopupShape
import com.ui.core.ui.component.util.roundedClickable
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.util.img.painter

/**
 * Compact style: 4 dp spacing, 8 dp popup padding, and a bordered button showing the selected
 * app's mono icon plus a chevron. The 1 dp border always exists; its color animates between the
 * primary blue and the same blue at alpha 0, so it fades rather than changing the layout.
 */
@Composable
internal fun AppSwitcherNew(
  vm: VM,
  colors: Colors = defaultAppSwitcherColors(),
) {
  AppSwitcher(
    vm = vm,
    colors = colors,
    popupMainAxisSpacing = 4.dp,
    popupCrossAxisSpacing = 4.dp,
    popupPadding = 8.dp,
    button = { popupState, state ->
      val buttonShape = remember { RoundedCornerShape(8.dp) }
      val primaryColor = UiTheme.colors.base.blue._6
      val borderColor by animateColorAsState(
        targetValue = if (popupState.isVisible()) primaryColor
        else primaryColor.copy(alpha = 0f), label = "border_color_animation"
      )
      val clickableModifier = Modifier
        .testAutomationId("app_switcher")
        .wrapContentSize()
        .clip(buttonShape)
        .border(1.dp, borderColor, buttonShape)
        .background(colors.buttonBackground)
        .clickable {
          // This checks the popup's own visibility, so the toggle follows what is on screen. The
          // VM then updates popupVisible, and the LaunchedEffect in AppSwitcher applies the
          // change.
          if (popupState.isVisible()) vm.hideAppSwitcherPopup()
          else vm.showAppSwitcherPopup()
        }
        .attachAnchoredPopup(popupState)

      Row(
        modifier = clickableModifier.padding(
          start = 2.dp, top = 2.dp, end = 4.dp, bottom = 2.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // This is recomputed only when appDataList changes. If several entries are flagged
        // selected, the first one wins. With none selected, or an empty list, the default 32 dp
        // mono drawable is used.
        val image = remember(state.appDataList) {
          // Set primary app icon depending on selected application
          state.appDataList.firstOrNull { it.selected }?.app
            ?.let { getAppMonoIcon(app = it) }
          // Else when no app is selected - set default
            ?: CommonIcon.Res(R.drawable.app_switcher_mono_ubiquiti_32)
        }

        // This shows the icon chosen above, tinted with the same blue that the border animates to.
        com.ui.core.ui.util.img.Icon(
          icon = image,
          contentDescription = null,
          modifier = Modifier.size(28.dp),
          tint = primaryColor,
        )

        // The chevron turns from 0 to 180 degrees while the popup is visible. The angle is applied
        // as a negative rotationZ, so it turns the other way and points up when open.
        val chevronIconAngle by animateFloatAsState(
          targetValue = if (popupState.isVisible()) 180f else 0f,
          label = "chevron_angle_animation"
        )

        Image(
          painter = painterResource(R.drawable.ic_arrow_down_micro_12_filled),
          contentDescription = null,
          modifier = Modifier
            .size(12.dp)
            .graphicsLayer { rotationZ = -chevronIconAngle },
          colorFilter = ColorFilter.tint(UiTheme.colors.text._3)
        )
      }
    },
    popupItem = { data, colors, onAppClicked ->
      AppItemNew(
        data = data,
        colors = colors,
        onAppClicked = onAppClicked,
      )
    },
  )
}

@Composable
private fun AppItemNew(
  data: State.AppData,
  colors: Colors,
  onAppClicked: (App) -> Unit
) {
  // Keyed on the app, so the icon mapping reruns only if this item's app changes.
  val iconImage =
    remember(data.app) {
      data.app.let { getAppMonoIcon(app = it) }
    }
  // A selected item gets the active background and the blue tint; every other item gets the plain
  // background and the text tint.
  val backgroundColor = if (data.selected) colors.appItemBackgroundActive else colors.appItemBackground
  val itemTint =
    if (data.selected) UiTheme.colors.base.blue._6 else UiTheme.colors.text._3

  // clip comes before background and clickable, so both the fill and the ripple stay inside the 8
  // dp rounded shape.
  val clickableModifier = Modifier
    .testAutomationId(getItemAutomationTestId(data.app))
    .clip(appItemNewBackgroundShape)
    .background(backgroundColor)
    .clickable(
      interactionSource = remember { MutableInteractionSource() },
      indication = ripple(),
      onClick = { onAppClicked(data.app) },
    )

  // 8 dp of padding on each side of a 32 dp icon makes each item 48 dp square.
  com.ui.core.ui.util.img.Icon(
    icon = iconImage,
    modifier = clickableModifier
      .padding(8.dp)
      .size(32.dp),
    contentDescription = null,
    tint = itemTint,
  )
}

/**
 * Legacy style: 20 dp spacing, 16 dp popup padding, and a 40 dp round icon button whose tint
 * animates with the popup's visibility. Items show full-color images. The button slot ignores the
 * state argument.
 */
@Composable
internal fun AppSwitcherLegacy(
  vm: VM,
  colors: Colors = defaultAppSwitcherColors(),
) {
  AppSwitcher(
    vm = vm,
    colors = colors,
    popupMainAxisSpacing = 20.dp,
    popupCrossAxisSpacing = 20.dp,
    popupPadding = 16.dp,
    button = { popupState, _ ->
      val buttonTint =
        if (popupState.isVisible()) colors.buttonTintActive else colors.buttonTint
      val tint by animateColorAsState(
        targetValue = buttonTint, label = "ImageTintAnimation"
      )
      val clickableModifier = Modifier
        .attachAnchoredPopup(popupState)
        .size(40.dp)
        .roundedClickable(radius = 20.dp) {
          // The same VM-driven toggle as the compact button; the popup only changes once
          // popupVisible does.
          if (popupState.isVisible()) vm.hideAppSwitcherPopup()
          else vm.showAppSwitcherPopup()
        }

      Image(
        painter = UiIcons.AppSwitcher_24_Outlined.painter(),
        contentDescription = null,
        modifier = clickableModifier,
        contentScale = ContentScale.None,
        colorFilter = ColorFilter.tint(tint)
      )
    },
    popupItem = { data, colors, onAppClicked ->
      AppItemLegacy(
        data = data,
        colors = colors,
        onAppClicked = onAppClicked
      )
    },
  )
}

/**
 * Holds the popup state and hands it to the button slot, so that attachAnchoredPopup on the button
 * anchors the popup to it. colors reaches each item through the popupItem slot.
 */
@Composable
private fun AppSwitcher(
  vm: VM,
  colors: Colors = defaultAppSwitcherColors(),
  popupMainAxisSpacing: Dp,
  popupCrossAxisSpacing: Dp,
  popupPadding: Dp,
  button: @Composable (UiAnchoredPopup.State, State) -> Unit,
  popupItem: @Composable (State.AppData, Colors, (App) -> Unit) -> Unit,
) {
  val popupState = rememberUiAnchoredPopupState()
  val state by vm.state.collectAsState()

  AnimatedVisibility(
    visible = state.buttonVisible,
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    button(popupState, state)
  }

  // Restarts whenever popupVisible flips. It calls show or hide so the popup matches the VM's
  // flag, whichever side changed it.
  LaunchedEffect(state.popupVisible) {
    if (state.popupVisible) popupState.show()
    else popupState.hide()
  }

  // A dismissal asks the VM to hide the popup instead of hiding popupState directly. popupVisible
  // becomes false, and the effect above then hides the popup.
  UiAnchoredPopup(
    state = popupState,
    onDismissRequest = { vm.hideAppSwitcherPopup() }
  ) {
    // The 194 dp cap makes items wrap. Example for the compact style: 194 minus 2 × 8 dp padding
    // leaves 178 dp. Three 48 dp items with two 4 dp gaps take 152 dp, while four take 204 dp, so
    // rows hold three. The border is applied before the padding, so it sits on the outer edge. A
    // null outline draws transparent.
    FlowRow(
      modifier = Modifier
        .widthIn(max = 194.dp)
        .border(0.5.dp, colors.popupOutline ?: Color.Transparent, uiPopupShape)
        .padding(popupPadding),
      horizontalArrangement = Arrangement.spacedBy(popupMainAxisSpacing),
      verticalArrangement = Arrangement.spacedBy(popupCrossAxisSpacing),
    ) {
      // Items appear in list order, and each tap reports that item's app to the VM.
      state.appDataList.forEach { data ->
        popupItem(data, colors) { vm.onAppClicked(data.app) }
      }
    }
  }
}

/**
 * Only buttonBackground depends on the theme. It is detected by comparing the current palette to
 * UiColorPalette.Dark.
 */
@Composable
internal fun defaultAppSwitcherColors(): Colors = UiTheme.colors.run {
  val isDarkTheme = this == UiColorPalette.Dark
  Colors(
    buttonTint = base.neutral._8,
    appItemBackground = base.neutral._5,
    appItemBackgroundActive = surface.content,
    buttonTintActive = base.blue._6,
    buttonBackground = if (isDarkTheme) base.neutral._1 else base.neutral._2,
  )
}

@Composable
private fun AppItemLegacy(
  data: State.AppData,
  colors: Colors,
  onAppClicked: (App) -> Unit
) {
  // Legacy items use the full-color 40 dp drawables rather than the tinted mono icons.
  val image = remember(data.app) { data.app.let { getAppCommonImage(it) } }
  val backgroundColor = if (data.selected) colors.appItemBackgroundActive else colors.appItemBackground
  // The same clip, background and ripple order as the compact item, with a 12 dp corner radius.
  val clickableModifier = Modifier
    .testAutomationId(getItemAutomationTestId(data.app))
    .clip(appItemLegacyBackgroundShape)
    .background(backgroundColor)
    .clickable(
      interactionSource = remember { MutableInteractionSource() },
      indication = ripple(),
      onClick = { onAppClicked(data.app) }
    )

  com.ui.core.ui.util.img.Image(
    image = image,
    modifier = clickableModifier,
    contentDescription = null,
  )
}

// New app switcher icon resources
private fun getAppMonoIcon(app: App): CommonIcon.Res =
  when (app) {
    // The when has no else branch, so adding an App constant fails to compile until it is mapped
    // here.
    App.UNIFI -> CommonIcon.Res(R.drawable.app_switcher_mono_network_32)
    App.PROTECT -> CommonIcon.Res(R.drawable.app_switcher_mono_protect_32)
    App.ACCESS -> CommonIcon.Res(R.drawable.app_switcher_mono_access_32)
    App.CONNECT -> CommonIcon.Res(R.drawable.app_switcher_mono_connect_32)
    App.TALK -> CommonIcon.Res(R.drawable.app_switcher_mono_talk_32)
    App.WIFIMAN -> CommonIcon.Res(R.drawable.app_switcher_mono_wifiman_32)
    App.UNIFI_OS -> CommonIcon.Res(R.drawable.app_switcher_mono_os_settings_32)
    App.ADMINS -> CommonIcon.Res(R.drawable.app_switcher_mono_admins_32)
  }

// Old app switcher icon resources
private fun getAppCommonImage(app: App): CommonImage.Res =
  when (app) {
    // Exhaustive in the same way as the mono-icon mapping, so every App always has a legacy image.
    App.UNIFI -> CommonImage.Res(R.drawable.app_switcher_network_40)
    App.PROTECT -> CommonImage.Res(R.drawable.app_switcher_protect_40)
    App.ACCESS -> CommonImage.Res(R.drawable.app_switcher_access_40)
    App.CONNECT -> CommonImage.Res(R.drawable.app_switcher_connect_40)
    App.TALK -> CommonImage.Res(R.drawable.app_switcher_talk_40)
    App.WIFIMAN -> CommonImage.Res(R.drawable.app_switcher_wifiman_40)
    App.UNIFI_OS -> CommonImage.Res(R.drawable.app_switcher_os_settings_40)
    App.ADMINS -> CommonImage.Res(R.drawable.app_switcher_admins_40)
  }

/**
 * Both item styles use these ids, so UI tests can find an app's item in either layout.
 */
private fun getItemAutomationTestId(app: App) = when (app) {
  App.UNIFI -> "app_item_unifi"
  App.PROTECT -> "app_item_protect"
  App.ACCESS -> "app_item_access"
  App.CONNECT -> "app_item_connect"
  App.TALK -> "app_item_talk"
  App.WIFIMAN -> "app_item_wifiman"
  App.UNIFI_OS -> "app_item_unifi_os"
  App.ADMINS -> "app_item_admins"
}

/**
 * Item shapes: 8 dp corners for the compact style, 12 dp for the legacy one.
 */
private val appItemNewBackgroundShape = RoundedCornerShape(8.dp)
private val appItemLegacyBackgroundShape = RoundedCornerShape(12.dp)
