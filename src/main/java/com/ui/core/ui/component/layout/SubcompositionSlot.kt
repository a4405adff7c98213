/*
 * Stacks children vertically and inserts dividers only between visible ones, using
 * SubcomposeLayout in two passes. The content is subcomposed and measured first, and its parent
 * data is read for visibility. Only then are exactly enough dividers subcomposed to fill the gaps,
 * because that count depends on the first pass.
 */
package com.ui.core.ui.component.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout

/**
 * Keys that keep the content and divider subcompositions separate within one measure pass.
 */
private enum class SubcompositionSlot {
    MainContent,
    Dividers
}

/**
 * A column of [content] with [divider] drawn between each two visible children (a child hidden
 * through the scope's AnimatedVisibility gets none).
 */
@Composable
fun UiColumnWithDividers(
    modifier: Modifier = Modifier,
    divider: @Composable () -> Unit = UiColumnWithDividersLambdas.defaultDivider,
    content: @Composable UiColumnWithDividersScope.() -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val children = subcompose(SubcompositionSlot.MainContent) { ScopeInstance.content() }
        // A child without this ParentData counts as visible, so plain children always get
        // dividers.
        val visible = children.map {
            (it.parentData as? UiColumnWithDividersScope.ParentData)?.visible != false
        }
        val placeables = children.map { it.measure(loose) }
        // For example, 3 visible children give 2 dividers, and 0 visible children give 0 instead
        // of -1.
        val dividerCount = (visible.count { it } - 1).coerceAtLeast(0)
        val dividers = subcompose(SubcompositionSlot.Dividers) {
            repeat(dividerCount) { divider() }
        }.map { it.measure(loose) }

        // The widest child or divider sets the width, clamped to the constraints. An empty column
        // falls back to minWidth.
        val width = (placeables + dividers).maxOfOrNull { it.width }
            ?.coerceIn(constraints.minWidth, constraints.maxWidth) ?: constraints.minWidth
        var dividerIndex = 0
        var shownBefore = false
        val placed = mutableListOf<Pair<Placeable, Int>>()
        var y = 0
        // A hidden child is still placed and adds its height, but it never receives a divider. For
        // example, visibility [true, false, true] puts one divider just before the third child.
        placeables.forEachIndexed { index, placeable ->
            if (visible[index]) {
                if (shownBefore && dividerIndex < dividers.size) {
                    val d = dividers[dividerIndex++]
                    placed += d to y
                    y += d.height
                }
                shownBefore = true
            }
            placed += placeable to y
            y += placeable.height
        }
        // The total height is clamped, so content taller than maxHeight overflows the reported
        // size.
        val height = y.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placed.forEach { (p, top) -> p.placeRelative(0, top) }
        }
    }
}
