/*
 * Draws the system-log top bar: a close button that calls onBackPressed, a title and one action
 * button. When showPushNotification or showDisplayOptions is true, that button opens an overflow
 * menu. The menu lists date range, then the entries those flags enable. When both flags are false,
 * the button opens the date range directly. The local showMenu state controls whether the menu is
 * open, and each menu callback calls the parent's handler and then closes the menu.
 */
package com.ui.systemlog.ui.v2.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarActionButtonContainer
import com.ui.core.ui.component.toolbar.UiToolbarIconButton
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.systemlog.R

@Suppress("LongParameterList")
@Composable
fun SysLogToolbar(
    onBackPressed: () -> Unit,
    onDateRangeClicked: () -> Unit,
    onDisplayOptionsClicked: () -> Unit,
    onDisplayNotificationsClicked: () -> Unit,
    showPushNotification: Boolean,
    showDisplayOptions: Boolean
) {
    // Held with remember, so the menu's open state survives recomposition, and only this
    // composable changes it.
    var showMenu by remember { mutableStateOf(false) }

    // Calls the parent's handler and then clears showMenu, so picking an item also closes the
    // menu. When the calendar button calls this, the menu is already closed and the reset has no
    // effect.
    val onDateRangeClick = remember {
        {
            onDateRangeClicked()
            showMenu = false
        }
    }
    // Same pattern as the date range wrapper: forward the click, then close the menu.
    val onDisplayOptionsClick = remember {
        {
            onDisplayOptionsClicked()
            showMenu = false
        }
    }
    // Same pattern again, for the push notifications entry.
    val onDisplayNotificationsClick = remember {
        {
            onDisplayNotificationsClicked()
            showMenu = false
        }
    }

    // statusBarsPadding pushes the toolbar below the system status bar instead of drawing under
    // it.
    UiToolbar(
        modifier = Modifier.statusBarsPadding(),
        title = stringResource(R.string.system_log),
        navigation = UiToolbar.Navigation.Close,
        onNavigationClick = onBackPressed,
        contentBackground = UiTheme.colors.surface.background,
        actions = {
            UiToolbarActionButtonContainer {
                // The icon uses the same condition as onClick, so the overflow icon always matches
                // the menu behaviour. For example, showDisplayOptions true and
                // showPushNotification false shows MoreVertical, and a tap sets showMenu to true.
                UiToolbarIconButton(
                    icon = if (showPushNotification || showDisplayOptions) {
                        UiIcons.MoreVertical_24_Outlined
                    } else {
                        UiIcons.Calendar_24_Outlined
                    },
                    // With notifications or display options shown the button opens the menu, otherwise it opens the date range directly
                    onClick = remember(showPushNotification, showDisplayOptions) {
                        {
                            if (showPushNotification || showDisplayOptions) {
                                showMenu = true
                            } else {
                                onDateRangeClick()
                            }
                        }
                    }
                )
                // showMenu becomes true only from the overflow button, so this menu can open only
                // while showPushNotification or showDisplayOptions is true; with both hidden, date
                // range is reached through the calendar button.
                DropdownMenuNoPaddingVertical(
                    expanded = showMenu,
                    onDismissRequest = remember { { showMenu = false } },
                    modifier = Modifier.background(UiTheme.colors.surface.background)
                ) {
                    // Date range is always the first menu entry and does not depend on either
                    // flag.
                    DropdownMenuItem(
                        text = { Text(text = stringResource(id = R.string.date_range)) },
                        onClick = onDateRangeClick
                    )
                    // Each optional entry brings its own leading Divider. With both flags true,
                    // the order is date range, divider, display options, divider, push
                    // notifications.
                    if (showDisplayOptions) {
                        Divider()
                        DropdownMenuItem(
                            text = { Text(text = stringResource(id = R.string.display_options)) },
                            onClick = onDisplayOptionsClick
                        )
                    }
                    if (showPushNotification) {
                        Divider()
                        DropdownMenuItem(
                            text = { Text(text = stringResource(id = R.string.push_notifications)) },
                            onClick = onDisplayNotificationsClick
                        )
                    }
                }
            }
        }
    )
}
