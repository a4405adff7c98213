/*
 * Emits one full-width, vertically centered row per entry of items into a lazy list, putting
 * optional action content to the left of each item's content.
 */
package com.ui.core.ui.component.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * itemId and contentType receive the index rather than the item, and the keys must be unique
 * because lazy lists reject duplicate keys.
 */
fun <Item, ItemId : Any> LazyListScope.actionItems(
    items: List<Item>,
    itemId: (Int) -> ItemId,
    contentType: (Int) -> Any? = { null },
    isActionModeEnabled: Boolean,
    isActionModeAppearAnimationEnabled: Boolean = true,
    actionContent: @Composable (Int) -> Unit,
    itemContent: @Composable (Int) -> Unit,
) = items(items.size, itemId, contentType) { index ->
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (isActionModeAppearAnimationEnabled) {
            AnimatedVisibility(
                visible = isActionModeEnabled,
            ) {
                // Repeating the check drops actionContent as soon as the mode turns off, so the
                // exit animation has nothing left to show.
                if (isActionModeEnabled) {
                    actionContent(index)
                }
            }
        } else if (isActionModeEnabled) {
            // Without the animation, actionContent shows at once while action mode is enabled.
            actionContent(index)
        }
        itemContent(index)
    }
}
