/*
 * Attaches an autofill node to the element it modifies. The node is created once, added to the
 * local autofill tree, and its bounds follow the element's position in the window. Focus changes
 * then request or cancel autofill for that node.
 */
package com.ui.core.ui.component.util

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import kotlinx.collections.immutable.ImmutableSet

fun Modifier.autofill(
    autofillTypes: ImmutableSet<AutofillType>,
    onFill: ((String) -> Unit),
) = composed {
    val autofillTree = LocalAutofillTree.current
    // remember has no keys, so the tree gets only one node, and later changes to autofillTypes or
    // onFill are ignored.
    val autofillNode = remember {
        AutofillNode(autofillTypes.toList(), onFill = onFill).also {
            autofillTree += it
        }
    }
    val autofill = LocalAutofill.current

    onGloballyPositioned {
        autofillNode.boundingBox = it.boundsInWindow()
    }.onFocusChanged {
        // If LocalAutofill is null, focus changes do nothing.
        autofill?.run {
            if (it.isFocused) {
                requestAutofillForNode(autofillNode)
            } else {
                cancelAutofillForNode(autofillNode)
            }
        }
    }
}
