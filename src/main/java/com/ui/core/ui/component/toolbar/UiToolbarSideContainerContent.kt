/*
 * Places the save content, meaning the progress indicator and the disabled Save button, inside a
 * toolbar side container.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.UiToolbarSideContainerContent() {
    UiToolbarSideContainer {
        UiToolbarSaveContent()
    }
}
