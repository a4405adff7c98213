/*
 * Wraps any toolbar content in a box that is clipped to a rounded shape, clickable with a button
 * role, at least 38 by 38 dp, and centers the content. By default it uses a remembered interaction
 * source and the ambient indication, and callers can supply their own.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Container with rounded corners for [UiToolbarActionButton] elements
 */
@Composable
public fun UiToolbarActionButtonContainer(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    content: @Composable () -> Unit,
) {
    // Clipping before clickable keeps the press indication inside the rounded corners, and sizeIn
    // only sets a 38 dp minimum, so larger content still makes the box bigger.
    Box(
        modifier = modifier
            .clip(shape = actionButtonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .sizeIn(
                minWidth = 38.dp,
                minHeight = 38.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Held once at file level, so each recomposition reuses the same shape object.
 */
private val actionButtonShape: RoundedCornerShape = RoundedCornerShape(8.dp)
