/*
 * Draws a horizontally scrolling row of rounded filter tabs from a FilterItems list.
 * DateRangeFilter finds the selected entry and renders one DateRangeFilterItem per entry, passing
 * each the shared colors and callback. Each item animates its background from its isSelected flag
 * and its text and icon color from selection or focus, and reports its own value through
 * onTabClicked. Selection state lives in the caller's FilterItems, so the row changes only when
 * the caller supplies updated items.
 */
package com.ui.systemlog.ui.v2.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ui.core.ui.component.filter.FilterItemData
import com.ui.core.ui.component.filter.FilterItems
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.core.ui.util.img.Icon

@Composable
fun <T> DateRangeFilter(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UiTheme.colors.surface.background,
    selectedBackgroundColor: Color = UiTheme.colors.base.neutral._0,
    textColor: Color = UiTheme.colors.text._3,
    selectedTextColor: Color = UiTheme.colors.base.blue._6,
    items: FilterItems<T>,
    onTabClicked: (T) -> Unit
) {
    // Takes the first entry with isSelected set, so if several are selected the earliest wins;
    // with none selected indexOfFirst yields -1.
    val selectedTabIndex = items.items.indexOfFirst { it.isSelected }

    // Divider and indicator are empty, so selection shows only through each item's own background
    // and text color; item colors are set explicitly, so contentColor does not reach their text or
    // icon.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.height(40.dp),
        containerColor = backgroundColor,
        contentColor = backgroundColor,
        edgePadding = 16.dp,
        divider = {},
        indicator = {},
    ) {
        // Each tab gets its entry's item as the value to report, so a click passes back that
        // stored T rather than a position.
        items.items.forEach { data ->
            DateRangeFilterItem(
                tabData = data,
                items = data.item,
                backgroundColor = backgroundColor,
                selectedBackgroundColor = selectedBackgroundColor,
                textColor = textColor,
                selectedTextColor = selectedTextColor,
                onTabClicked = onTabClicked
            )
        }
    }
}

@Composable
fun <T> DateRangeFilterItem(
    tabData: FilterItemData<T>,
    items: T,
    backgroundColor: Color = UiTheme.colors.surface.menu,
    selectedBackgroundColor: Color = UiTheme.colors.base.neutral._0,
    textColor: Color = UiTheme.colors.text._3,
    selectedTextColor: Color = UiTheme.colors.base.blue._6,
    onTabClicked: (T) -> Unit
) {
    // Set by onFocusChanged on the Tab, so a focused but unselected tab can be highlighted.
    var focused by remember { mutableStateOf(false) }
    // Background follows only isSelected, not focus, and animates whenever the flag flips.
    val bgColor by animateColorAsState(
        targetValue = if (tabData.isSelected) selectedBackgroundColor else backgroundColor,
        label = "filterBackgroundColorAnimation"
    )

    // The click lambda is remembered by onTabClicked and items, so it stays the same instance
    // across recompositions until either changes; the background is drawn in a 16dp rounded shape
    // at 24dp height.
    Tab(
        selected = tabData.isSelected,
        onClick = remember(onTabClicked, items) { { onTabClicked(items) } },
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(16.dp))
            .height(24.dp)
            .onFocusChanged { focused = it.isFocused }
    ) {
        // Icon and text share this color: textColor only when the tab is neither selected nor
        // focused, otherwise selectedTextColor; for example, unselected but focused gives
        // selectedTextColor.
        val color by animateColorAsState(
            targetValue = if (!tabData.isSelected && !focused) textColor else selectedTextColor,
            label = "filterTextColorAnimation"
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon is optional; when it is null the 8dp spacer is skipped too, so the text is
            // not pushed aside.
            tabData.icon?.let { iconPainter ->
                Icon(
                    iconPainter, modifier = Modifier,
                    tint = color,
                    contentDescription = null
                )
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text = tabData.text.string(),
                color = color,
                style = UiTheme.typography.regular.label12
            )
        }
    }
}
