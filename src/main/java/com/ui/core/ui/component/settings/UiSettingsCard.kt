/*
 * Builds a settings card by passing its header fields to UiContentCard and placing the caller's
 * content in a full-width, wrap-height UiColumnWithDividers. That column is given
 * UiSettingsCardDivider as its divider: a 1 dp line in the theme divider colour, inset 16 dp from
 * the start.
 */
package com.ui.core.ui.component.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.component.divider.UiDividerHorizontal
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.ui.core.ui.component.layout.UiColumnWithDividersScope
import com.ui.core.ui.component.list.UiContentCard
import com.ui.core.ui.component.list.UiContentCard.Description
import com.ui.core.ui.theme.UiTheme

@Composable
fun UiSettingsCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleDescription: Description? = null,
    subtitleDescription: Description? = null,
    icon: CommonDrawable? = null,
    onClick: (() -> Unit)? = null,
    summary: String? = null,
    onSummaryClick: (() -> Unit)? = null,
    content: @Composable UiColumnWithDividersScope.() -> Unit
) {
    // The arguments are positional, in a different order from this function's parameters. Title
    // and summary are both String?, so reordering them here would silently swap the two values.
    UiContentCard(
        modifier,
        title,
        summary,
        icon,
        onClick,
        onSummaryClick,
        titleDescription,
        subtitleDescription,
        content = {
            UiColumnWithDividers(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                { UiSettingsCardDivider() },
                content = content
            )
        }
    )
}

@Composable
fun UiSettingsCardDivider() {
    // The divider spans the full width but starts 16 dp in, so it stops short of the leading edge.
    UiDividerHorizontal(
        modifier = Modifier.fillMaxWidth(),
        color = UiTheme.colors.divider,
        thickness = 1.dp,
        paddingStart = 16.dp
    )
}
