/*
 * Scope for the content of UiColumnWithDividers. Children mark themselves visible or hidden
 * through parent data, and the layout reads that to decide where dividers go. AnimatedVisibility
 * is left for the implementing class.
 */
package com.ui.core.ui.component.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

interface UiColumnWithDividersScope {
    fun Modifier.uiColumnParentData(visible: Boolean): Modifier {
        return then(ParentDataModifier(visible))
    }

    @Composable
    fun AnimatedVisibility(
        modifier: Modifier,
        visible: Boolean,
        content: @Composable () -> Unit
    )

    data class ParentData(
        var visible: Boolean
    )

    /**
     * Writes the visibility flag into the child's parent data, which the layout reads as
     * ParentData.
     */
    data class ParentDataModifier(
        private val visible: Boolean
    ) : androidx.compose.ui.layout.ParentDataModifier {

        // Reuses existing ParentData if present, otherwise creates a new one
        override fun Density.modifyParentData(parentData: Any?): Any {
            // Mutates an existing ParentData instance rather than allocating a new one.
            return (parentData as? ParentData)?.apply {
                visible = this@ParentDataModifier.visible
            } ?: ParentData(visible)
        }
    }
}
