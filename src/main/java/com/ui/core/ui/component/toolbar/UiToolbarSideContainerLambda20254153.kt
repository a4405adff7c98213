package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty side content for the toolbar side container.
internal val UiToolbarSideContainerLambda20254153: @Composable RowScope.() -> Unit = {
}
