/*
 * Lays out settings content in a full-width, vertically scrolling column with 16 dp gaps between
 * children, aligned to the start edge; callers may pass their own scroll state and padding.
 */
package com.ui.core.ui.component.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ui.core.ui.theme.UiTheme

@Composable
fun UiSettings(
    modifier: Modifier,
    state: ScrollState = rememberScrollState(),
    values: PaddingValues = PaddingValues(
        start = UiTheme.window.margin.h.default,
        top = 16.dp,
        end = UiTheme.window.margin.h.default,
        bottom = 0.dp,
    ),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Padding is applied after verticalScroll, so it sits inside the scrolled content and scrolls
    // away with it instead of staying fixed at the viewport edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(state = state)
            .padding(values),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}
