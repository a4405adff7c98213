/*
 * Holds a row-scoped composable lambda whose empty body leaves its slot blank when invoked.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val UiToolbarSideContainerEmptyContentB: @Composable RowScope.() -> Unit =
    @Composable {}
