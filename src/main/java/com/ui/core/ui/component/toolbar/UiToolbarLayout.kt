package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

/**
 * The row of the app bar, [height] high and as wide as it may be.
 */
@Composable
internal fun AppBarContent(
    content: @Composable RowScope.() -> Unit,
    height: Dp,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * The title slot; the title is centered in the room the policy gives it.
 */
@Composable
internal fun TitleContent(title: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.Center) {
        title()
    }
}

/**
 * Places the toolbar's three slots (navigation, actions, title, in that order): navigation at the
 * start after [startPadding], actions at the end before the same inset, and the title centered on
 * the bar if it fits between them, else right after the navigation.
 */
internal class ToolbarMeasurePolicy(private val startPadding: Dp) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        val inset = startPadding.roundToPx()
        val width = constraints.maxWidth
        val loose = constraints.copy(minWidth = 0, minHeight = 0)

        val navigation = measurables[0].map { it.measure(loose) }
        val actions = measurables[1].map { it.measure(loose) }
        val navigationWidth = navigation.maxOfOrNull { it.width } ?: 0
        val actionsWidth = actions.maxOfOrNull { it.width } ?: 0

        val navigationEnd = if (navigationWidth > 0) inset + navigationWidth else inset
        val actionsStart = if (actionsWidth > 0) width - inset - actionsWidth else width - inset
        val titleRoom = max(0, actionsStart - navigationEnd)
        val title = measurables[2].map { it.measure(loose.copy(maxWidth = titleRoom)) }
        val titleWidth = title.maxOfOrNull { it.width } ?: 0

        val height = constraints.maxHeight.takeIf { it != Constraints.Infinity }
            ?: (navigation + actions + title).maxOfOrNull { it.height } ?: 0

        return layout(width, height) {
            navigation.forEach { it.placeRelative(inset, (height - it.height) / 2) }
            actions.forEach { it.placeRelative(actionsStart, (height - it.height) / 2) }
            val centered = (width - titleWidth) / 2
            val titleX = if (centered >= navigationEnd && centered + titleWidth <= actionsStart) {
                centered
            } else {
                navigationEnd
            }
            title.forEach { it.placeRelative(titleX, (height - it.height) / 2) }
        }
    }
}
