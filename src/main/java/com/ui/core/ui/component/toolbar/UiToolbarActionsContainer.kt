package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * A container composable function for organizing and rendering toolbar action elements.
 * It offers a structured way to include various types of actions within the toolbar, such as icons,
 * buttons, text, or custom content.
 */
public object UiToolbarActionsContainer {
    /**
     * Composable content representing toolbar actions.
     *
     * @see UiToolbarTextButton
     * @see UiToolbarIcon
     */
    @Composable
    @Deprecated("Use UiToolbarSideContainer with UiToolbarTextButton or UiToolbarIcon inside of it.")
    public fun IconButtons(
        content: (@Composable RowScope.() -> Unit)? = {},
    ) {
        // Forwards content unchanged, so a null passed here reaches UiToolbarSideContainer as
        // null. The default is an empty lambda.
        UiToolbarSideContainer(content = content)
    }
}
