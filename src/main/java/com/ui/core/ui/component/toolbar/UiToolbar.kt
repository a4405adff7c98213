package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.stringPlain

/**
 * The screen toolbar: the [navigation] item at the start (a click on it calls [onNavigationClick]),
 * the [title] in the middle and the [actions] at the end. [contentBackground], [navigationIconTint]
 * and [titleTint] recolour it, e.g. white over a camera preview.
 */
@Composable
fun UiToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigation: UiToolbar.Navigation? = UiToolbar.Navigation.Back,
    height: Dp = UiToolbarDefaults.appBarHeight,
    actions: @Composable (RowScope.() -> Unit)? = null,
    onNavigationClick: () -> Unit = {},
    contentBackground: Color = UiToolbarDefaults.defaultBackground,
    navigationIconTint: Color? = null,
    titleTint: Color? = null,
) {
    UiToolbarBase(
        modifier = modifier,
        title = {
            if (title != null) {
                Text(
                    text = title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = titleTint ?: UiTheme.colors.text._1,
                )
            }
        },
        navigation = navigation?.let { { it.Draw(onNavigationClick, navigationIconTint) } },
        actions = actions,
        background = contentBackground,
        height = height,
        contentPadding = UiToolbarDefaults.contentPadding(horizontal = 8.dp),
    )
}

/**
 * Draws a navigation item: Back and Close as their icons (in [tint] if given), a custom icon or
 * text as a button, or the custom content as it is.
 */
@Composable
fun UiToolbar.Navigation.Draw(onClick: () -> Unit, tint: Color? = null) {
    when (this) {
        UiToolbar.Navigation.Back -> UiToolbarIconButton(
            icon = UiIcons.ArrowLeftPrimary_24_Filled_AutoMirrored,
            tint = tint,
            onClick = onClick,
        )
        UiToolbar.Navigation.Close -> UiToolbarIconButton(
            icon = UiIcons.ClosePrimary_24_Filled,
            tint = tint,
            onClick = onClick,
        )
        is UiToolbar.Navigation.Custom.Icon -> UiToolbarIconButton(
            icon = icon,
            tint = tint,
            onClick = onClick,
        )
        is UiToolbar.Navigation.Custom.Text -> UiToolbarTextButton(
            text = text.stringPlain(),
            modifier = Modifier.padding(0.dp),
            enabled = enabled,
            onClick = onClick,
        )
        is UiToolbar.Navigation.Custom.Content -> content()
    }
}
