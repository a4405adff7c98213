/*
 * Row-scoped composable whose empty body leaves the row with nothing drawn.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.UiToolbarEmptyContent() {
}
