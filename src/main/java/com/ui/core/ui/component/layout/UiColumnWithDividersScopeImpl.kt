package com.ui.core.ui.component.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scope UiColumnWithDividers gives its content: a child shown or hidden through
 * [AnimatedVisibility] is marked, so that a hidden child gets no divider.
 */
open class UiColumnWithDividersScopeImpl : UiColumnWithDividersScope {

    @Composable
    override fun AnimatedVisibility(
        modifier: Modifier,
        visible: Boolean,
        content: @Composable () -> Unit
    ) {
        androidx.compose.animation.AnimatedVisibility(
            visible = visible,
            modifier = modifier.uiColumnParentData(visible),
        ) {
            content()
        }
    }
}
