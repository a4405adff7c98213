package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds the items on one side of the toolbar ([UiToolbarTextButton], [UiToolbarIconButton],
 * [UiToolbarProgressIndicator]) in a row, centered vertically. A null content leaves it empty.
 */
@Composable
fun UiToolbarSideContainer(
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.() -> Unit)?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content?.invoke(this)
    }
}
