/*
 * Draws a toolbar. AppBar supplies a Surface with the background, content color and shadow, and
 * sets content alpha to 0.87 under it. Inside, a multi-content Layout takes three slot lambdas
 * wrapping navigation, actions and title. Each wrapper raises content alpha back to 1f, so slot
 * content does not read the surface's 0.87. Navigation and actions emit nothing when null, while
 * the title slot always emits, and placement is left to ToolbarMeasurePolicy.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.theme.UiTheme

/**
 * Compose Toolbar version
 */
@Composable
fun UiToolbarBase(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    navigation: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    background: Color = UiToolbarDefaults.defaultBackground,
    height: Dp = UiToolbarDefaults.appBarHeight,
    contentColor: Color = LocalContentColor.current,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    elevation: Dp = 0.dp
) {
    // The elevation argument becomes the Surface's shadowElevation. contentColor defaults to the
    // caller's LocalContentColor, so without an argument the toolbar inherits the surrounding
    // color.
    AppBar(
        modifier = modifier,
        background = background,
        contentColor = contentColor,
        shadowElevation = elevation,
        height = height,
    ) {
        // The start inset is resolved for the current layout direction, and it is the only padding
        // value passed to the policy.
        val startPadding = contentPadding.calculateStartPadding(LocalLayoutDirection.current)
        // Slots are measured in this order: navigation, actions, title
        val slots = listOf<@Composable () -> Unit>(
            { Navigation(navigation) },
            { Actions(actions) },
            { Title(title) }
        )

        // The policy is rebuilt only when the resolved start inset changes, for example on a layout
        // direction change, so recomposition does not allocate a new one.
        val measurePolicy = remember(startPadding) {
            ToolbarMeasurePolicy(startPadding = startPadding)
        }

        // With a contents list, Layout gives the policy one measurable list per slot in list
        // order. Reordering the slots therefore changes which list the policy treats as
        // navigation, actions or title.
        Layout(
            contents = slots,
            measurePolicy = measurePolicy
        )
    }
}

// slot impls
@Composable
private fun Navigation(
    navigation: (@Composable (() -> Unit))?,
) {
    // A null navigation emits no node, so its measurable list is empty. The slot stays in the
    // list, so the indices of actions and title do not shift.
    if (navigation != null) {
        Box(
            contentAlignment = Alignment.CenterStart,
        ) {
            // Overrides the 0.87 alpha set in AppBar with 1f for the navigation content.
            CompositionLocalProvider(
                LocalContentAlpha provides 1f,
                content = navigation,
            )
        }
    }
}

@Composable
private fun Title(title: @Composable () -> Unit) {
    // The theme's bold header18 is the default text style for the title content.
    ProvideTextStyle(
        value = UiTheme.typography.bold.header18,
    ) {
        CompositionLocalProvider(
            LocalContentAlpha provides 1f
        ) {
            TitleContent(title)
        }
    }
}

@Composable
private fun Actions(actions: @Composable (RowScope.() -> Unit)?) {
    // As with navigation, null actions leave an empty measurable list in the second slot.
    if (actions != null) {
        CompositionLocalProvider(
            LocalContentAlpha provides 1f,
        ) {
            // End arrangement pushes the actions to the row's end only when the row is wider than
            // its children. Vertical centering aligns items of differing heights.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
    }
}

@Composable
private fun AppBar(
    modifier: Modifier = Modifier,
    background: Color,
    contentColor: Color,
    shadowElevation: Dp,
    height: Dp = UiToolbarDefaults.appBarHeight,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        color = background,
        contentColor = contentColor,
        shadowElevation = shadowElevation,
        modifier = modifier,
    ) {
        // 0.87 is the default content alpha under the surface, and each slot wrapper replaces it
        // with 1f.
        CompositionLocalProvider(
            LocalContentAlpha provides 0.87f,
        ) {
            AppBarContent(
                content = content,
                height = height,
            )
        }
    }
}
