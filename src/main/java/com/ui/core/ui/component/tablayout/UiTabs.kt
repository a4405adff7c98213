package com.ui.core.ui.component.tablayout

import androidx.compose.ui.graphics.Color
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString

/**
 * One tab of a [UiTabLayout]. [id] tells the tab apart in the click callback; [automationName]
 * becomes the tab's test automation id.
 */
data class UiTab(
    val id: Int,
    val title: CommonString? = null,
    val icon: CommonIcon? = null,
    val selected: Boolean = false,
    val enabled: Boolean = true,
    val iconContentDescription: String? = null,
    val automationName: String? = null,
)

/**
 * The tabs of a [UiTabLayout], in on-screen order.
 */
data class UiTabs(
    val tabs: List<UiTab>,
)

/**
 * The looks a [UiTabLayout] comes in.
 */
enum class UiTabStyleOption {
    DEFAULT,
    DARK_BACKGROUND,
    BLUE_SELECTED_TAB,
    BLUE_BORDER_SELECTED_TAB,
}

/**
 * Colours of a [UiTabLayout]: the strip behind the tabs, the tab text, the selected and unselected
 * tab fills, the click ripple and the selected tab's border.
 */
data class UiTabLayoutColors(
    val background: Color,
    val textUnselected: Color,
    val textSelected: Color,
    val selected: Color,
    val ripple: Color,
    val selectedBorder: Color,
    val unSelected: Color,
)
