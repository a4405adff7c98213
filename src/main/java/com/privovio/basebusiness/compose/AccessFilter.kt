/*
 * Renders a row of selectable filter chips from an AccessFilterItems list and reports taps by
 * handing back the tapped item's payload. AccessFilter puts the chips in a horizontally scrollable
 * tab row with no indicator or divider. AccessFilterStretched lays them out in a plain Row where
 * every chip gets an equal share of the width. Both build each chip with AccessFilterItem, which
 * animates its text and background colors from the item's isSelected flag and its own focus state.
 * Selection lives only in the items passed in: a click just calls onTabClicked, so the caller must
 * recompose with updated items to move the highlight.
 */
package com.privovio.basebusiness.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.privovio.basebusiness.ui.compose.AccessGlideImageLoader

/**
 * 支持水平滚动的自定义TabRow组件
 */

@Composable
fun <T> AccessFilter(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AccessFilterDefaults.Default.backgroundColor,
    selectedBackgroundColor: Color = AccessFilterDefaults.Default.selectedBackgroundColor,
    itemBackgroundColor: Color = AccessFilterDefaults.Default.itemBackgroundColor,
    edgePadding: Dp = AccessFilterDefaults.Default.edgePadding,
    textColor: Color = AccessFilterDefaults.Default.textColor,
    selectedTextColor: Color = AccessFilterDefaults.Default.selectedTextColor,
    height: Dp = AccessFilterDefaults.Default.height,
    items: AccessFilterItems<T>,
    onTabClicked: (data: T) -> Unit,
) {
    // The tab row's selected index is the first item flagged isSelected, so if several are flagged
    // only the first counts, and with none flagged the value passed is -1. The empty indicator and
    // divider leave the chip's own background and border as the only marks of selection.
    ScrollableTabRow(
        selectedTabIndex = items.items.indexOfFirst { it.isSelected },
        modifier = modifier.fillMaxWidth(),
        containerColor = backgroundColor,
        contentColor = backgroundColor,
        edgePadding = edgePadding,
        indicator = {},
        divider = {}
    ) {
        // Each chip sits in its own fixed-height Row, and the 8dp Spacer lives inside that Row.
        // This makes the gap part of the tab. The index check adds it after every chip but the
        // last, so three chips get two gaps.
        items.items.forEachIndexed { index, _data ->
            Row(
                modifier = Modifier.height(height),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                AccessFilterItem(
                    tabData = _data,
                    data1 = _data.item,
                    backgroundColor = itemBackgroundColor,
                    selectedBackgroundColor = selectedBackgroundColor,
                    textColor = textColor,
                    selectedTextColor = selectedTextColor,
                    onTabClicked = onTabClicked
                )
                if (index < items.items.lastIndex) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

/**
 * Unlike the scrollable variant, this lays chips out in a non-scrolling Row using the Compact
 * defaults. edgePadding is applied only horizontally, and the 8dp gaps come from spacedBy rather
 * than Spacers.
 */
@Composable
fun <T> AccessFilterStretched(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AccessFilterDefaults.Compact.backgroundColor,
    selectedBackgroundColor: Color = AccessFilterDefaults.Compact.selectedBackgroundColor,
    itemBackgroundColor: Color = AccessFilterDefaults.Compact.itemBackgroundColor,
    edgePadding: Dp = AccessFilterDefaults.Compact.edgePadding,
    textColor: Color = AccessFilterDefaults.Compact.textColor,
    selectedTextColor: Color = AccessFilterDefaults.Compact.selectedTextColor,
    height: Dp = AccessFilterDefaults.Compact.height,
    items: AccessFilterItems<T>,
    contentHorizontalPadding: Dp = 16.dp,
    onTabClicked: (data: T) -> Unit
) {
    Row(
        modifier = modifier
            .height(height)
            .background(backgroundColor)
            .padding(edgePadding, 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) splits the width left after padding and gaps evenly. For example, 328dp of
        // content with three chips leaves 328 - 2*8 = 312dp, so each chip is 104dp wide.
        items.items.forEach {
            AccessFilterItem(
                modifier = Modifier.weight(1f),
                tabData = it,
                data1 = it.item,
                backgroundColor = itemBackgroundColor,
                selectedBackgroundColor = selectedBackgroundColor,
                textColor = textColor,
                selectedTextColor = selectedTextColor,
                contentHorizontalPadding = contentHorizontalPadding,
                onTabClicked = onTabClicked
            )
        }
    }
}

/**
 * data1 is what onTabClicked receives; both callers pass tabData.item, but the chip never reads
 * tabData.item itself.
 */
@Composable
fun <T> AccessFilterItem(
    modifier: Modifier = Modifier,
    tabData: AccessFilterItemData<T>,
    data1: T,
    backgroundColor: Color = UiTheme.colors.surface.menu,
    selectedBackgroundColor: Color = UiTheme.colors.base.neutral._0,
    textColor: Color = UiTheme.colors.text._3,
    selectedTextColor: Color = UiTheme.colors.base.blue._6,
    contentHorizontalPadding: Dp = 16.dp,
    onTabClicked: (data: T) -> Unit
) {
    // 处理焦点状态
    var isFocused by remember { mutableStateOf(false) }

    // 使用animateColorAsState管理颜色动画
    val textColor = animateColorAsState(
        targetValue = if (tabData.isSelected || isFocused) {
            // Text switches to the selected color when the chip is either selected or focused.
            // Focus therefore highlights the label without changing the background.
            selectedTextColor
        } else {
            textColor
        },
        label = "filterTextColorAnimation"
    )
    // The background tracks selection only, so a focused but unselected chip keeps its normal
    // background.
    val backgroundColor = animateColorAsState(
        targetValue = if (tabData.isSelected) {
            selectedBackgroundColor
        } else {
            backgroundColor
        },
        label = "filterBackgroundColorAnimation"
    )

    // One shape is shared by clip and border, so the background and the 1dp outline follow the
    // same 8dp rounded corners.
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters here. The minimum width is 90dp and the chip fills the parent's
    // height. Clipping comes before background so the fill is rounded, and the border in
    // selectedTextColor is added only for a selected chip.
    Tab(
        selected = tabData.isSelected,
        onClick = { onTabClicked(data1) },
        modifier = modifier
            .defaultMinSize(minWidth = 90.dp)
            .fillMaxHeight()
            .onFocusChanged {
                // Focus is held per chip in remembered state, so each chip only knows whether it
                // is focused itself.
                isFocused = it.isFocused
            }
            .clip(shape)
            .background(backgroundColor.value)
            .then(
                if (tabData.isSelected) Modifier.border(BorderStroke(1.dp, selectedTextColor), shape)
                else Modifier
            ),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = contentHorizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only render the Icon if iconRes is not null
                tabData.icon?.let { iconRes ->
                    AccessGlideImageLoader().Image(
                        iconRes,
                        Modifier
                            .height(24.dp)
                            .width(24.dp),
                        tabData.placeholder,
                        null,
                        "",
                        Alignment.Center,
                        ContentScale.Crop,
                        1f,
                        if (iconRes is CommonDrawable.IO.Url) null
                        else ColorFilter.tint(textColor.value),
                    )
                }
                // The label uses the same animated color as the icon tint. URL icons are drawn
                // without a tint, while other icon sources are tinted to match the text. The label
                // stays on one line and ends with an ellipsis when it is too long.
                Text(
                    text = tabData.text.string(),
                    color = textColor.value,
                    style = UiTheme.typography.regular.body14,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    )
}
