/*
 * Renders a horizontally scrollable row of filter chips on top of the Material 3 ScrollableTabRow,
 * with a compact variant that only swaps the default colors, padding and height. UiFilter walks
 * the entries of a FilterItems list in order and places one UiFilterItem per entry, and
 * UiFilterCompact forwards every argument to UiFilter unchanged. Selection lives in the entries
 * themselves: each chip reads isSelected to pick its colors and border, and a click only reports
 * the chip's item through onTabClicked. The caller must therefore supply updated items for the
 * highlight to move. Each chip also keeps its own focus flag, which recolors the text and icon but
 * not the background.
 */
package com.ui.core.ui.component.filter

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.string

/**
 * Lays out the chips in list order, sizing each chip's row to the given height and passing the
 * per-item colors through to every chip.
 */
@Composable
fun <T> UiFilter(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UiFilterDefaults.Default.backgroundColor,
    selectedBackgroundColor: Color = UiFilterDefaults.Default.selectedBackgroundColor,
    itemBackgroundColor: Color = UiFilterDefaults.Default.itemBackgroundColor,
    edgePadding: Dp = UiFilterDefaults.Default.edgePadding,
    textColor: Color = UiFilterDefaults.Default.textColor,
    selectedTextColor: Color = UiFilterDefaults.Default.selectedTextColor,
    height: Dp = UiFilterDefaults.Default.height,
    items: FilterItems<T>,
    onTabClicked: (T) -> Unit
) {
    // The indicator and divider are empty, so the tab row draws no underline or separator, and the
    // selected chip is marked only by its own background and border; contentColor is set to the
    // container color.
    ScrollableTabRow(
        selectedTabIndex = items.items.indexOfFirst { it.isSelected },
        modifier = modifier.fillMaxWidth(),
        containerColor = backgroundColor,
        contentColor = backgroundColor,
        edgePadding = edgePadding,
        indicator = {},
        divider = {}
    ) {
        // Tab
        items.items.forEachIndexed { index, data ->
            Row(
                modifier = Modifier.height(height),
                verticalAlignment = Alignment.CenterVertically
            ) {
                UiFilterItem(
                    tabData = data,
                    item = data.item,
                    backgroundColor = itemBackgroundColor,
                    selectedBackgroundColor = selectedBackgroundColor,
                    textColor = textColor,
                    selectedTextColor = selectedTextColor,
                    onTabClicked = onTabClicked
                )

                // Adds an 8 dp gap after every chip except the last, so with three items there are
                // two gaps and no trailing space at the row's end.
                if (index < items.items.lastIndex) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}


@Composable
fun <T> UiFilterItem(
    modifier: Modifier = Modifier,
    tabData: FilterItemData<T>,
    item: T,
    backgroundColor: Color = UiTheme.colors.surface.menu,
    selectedBackgroundColor: Color = UiTheme.colors.base.neutral._0,
    textColor: Color = UiTheme.colors.text._3,
    selectedTextColor: Color = UiTheme.colors.base.blue._6,
    onTabClicked: (T) -> Unit,
) {
    // Held per chip and updated by the focus listener below, so a focused chip takes the selected
    // text color even when it is not selected.
    val isFocused = remember { mutableStateOf(false) }

    // The text color animates toward selectedTextColor when the chip is focused or selected, and
    // toward textColor otherwise; the icon uses the same color.
    val animatedTextColor by animateColorAsState(
        targetValue = if (isFocused.value || tabData.isSelected) selectedTextColor else textColor,
        label = "filterTextColorAnimation"
    )

    // The background follows only the selection flag and ignores focus, so focusing an unselected
    // chip changes its text color but not its fill.
    val animatedbackgroundColor by animateColorAsState(
        targetValue = when (tabData.isSelected) {
            true -> {
                selectedBackgroundColor
            }
            else -> {
                backgroundColor
            }
        },
        label = "filterBackgroundColorAnimation"
    )
    // One shape is shared by the clip, the background and the border so that all three follow the
    // same 8 dp corners.
    val shape = RoundedCornerShape(8.dp)

    Tab(
        modifier = modifier
            .defaultMinSize(minWidth = 90.dp)
            .fillMaxHeight()
            // listen to focus changes
            .onFocusChanged {
                // Copies the focus state into the remembered flag, which triggers the text color
                // animation.
                isFocused.value = it.isFocused
            }
            .clip(shape = shape)
            .background(
                color = animatedbackgroundColor
            )
            .then(
                if (tabData.isSelected) {
                    // Only a selected chip gets a 1 dp outline, drawn in the selected text color.
                    Modifier.border(
                        border = BorderStroke(width = 1.dp, color = selectedTextColor),
                        shape = shape
                    )
                } else Modifier
            ),
        selected = tabData.isSelected,
        onClick = {
            onTabClicked(item)
        }
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon is optional; when it is null, only the label is shown and the 8 dp spacing
            // has nothing to separate.
            tabData.icon?.let {
                Icon(
                    modifier = Modifier,
                    icon = it,
                    tint = animatedTextColor
                )
            }

            // The label is resolved through the string helper and kept to one line, ending with an
            // ellipsis when it does not fit the chip width.
            Text(
                text = string(tabData.text),
                color = animatedTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UiTheme.typography.regular.body14
            )
        }
    }
}

@Composable
fun <T> UiFilterCompact(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UiFilterDefaults.Compact.backgroundColor,
    selectedBackgroundColor: Color = UiFilterDefaults.Compact.selectedBackgroundColor,
    itemBackgroundColor: Color = UiFilterDefaults.Compact.itemBackgroundColor,
    edgePadding: Dp = UiFilterDefaults.Compact.edgePadding,
    textColor: Color = UiFilterDefaults.Compact.textColor,
    selectedTextColor: Color = UiFilterDefaults.Compact.selectedTextColor,
    height: Dp = UiFilterDefaults.Compact.height,
    items: FilterItems<T>,
    onTabClicked: (T) -> Unit
) {
    // Reuses the full UiFilter layout, so the compact form differs only in the
    // UiFilterDefaults.Compact values used when the caller passes nothing.
    UiFilter(
        modifier = modifier,
        backgroundColor = backgroundColor,
        selectedBackgroundColor = selectedBackgroundColor,
        itemBackgroundColor = itemBackgroundColor,
        edgePadding = edgePadding,
        textColor = textColor,
        selectedTextColor = selectedTextColor,
        height = height,
        items = items,
        onTabClicked = onTabClicked
    )
}
