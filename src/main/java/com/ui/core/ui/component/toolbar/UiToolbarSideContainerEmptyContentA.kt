/*
 * Row-scoped composable lambda with an empty body, so it draws nothing when invoked.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val UiToolbarSideContainerEmptyContentA: @Composable RowScope.() -> Unit =
    @Composable {}
