/*
 * Stores a row-scoped composable lambda that has no body, so invoking it lays out nothing.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val UiToolbarSideContainerEmptyContentC: @Composable RowScope.() -> Unit =
    @Composable {}
