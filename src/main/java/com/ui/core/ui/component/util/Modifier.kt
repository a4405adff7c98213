/*
 * Holds Modifier extensions for clicks, test tags and focus. They add an unbounded-ripple
 * clickable, semantics that expose test tags as resource ids, a pointer spy that forces focus back
 * to a given requester, and a key handler that moves focus with the arrow keys. The focus helpers
 * take their FocusManager from the caller rather than reading it from composition.
 */
package com.ui.core.ui.component.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The ripple is unbounded, so this radius, not the element's bounds, sets its size.
 */
private val RippleRadius = 24.dp

@Composable
fun Modifier.roundedClickable(
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    radius: Dp = RippleRadius,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    return this.clickable(
        interactionSource = source,
        indication = ripple(bounded = false, radius = radius),
        enabled = enabled,
        onClick = onClick,
    )
}

fun Modifier.testAutomationId(id: String): Modifier {
    return semantics {
        this.testTag = id
        // Lets UI Automator find this node by its tag as a resource id.
        testTagsAsResourceId = true
    }
}

@ExperimentalComposeUiApi
fun Modifier.testAutomationId(id: String, selected: Boolean): Modifier {
    return semantics {
        this.testTag = id
        testTagsAsResourceId = true
        this.selected = selected
    }
}

@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.rerequestTextFieldFocus(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
): Modifier {
    // motionEventSpy observes events without consuming them. Each ACTION_DOWN first clears focus
    // from wherever it is, then gives it to focusRequester.
    return this.motionEventSpy {
        if (it.action == MotionEvent.ACTION_DOWN) {
            focusManager.clearFocus()
            focusRequester.requestFocus()
        }
    }
}

@ExperimentalComposeUiApi
fun Modifier.upDownKeysFocus(
    focusManager: FocusManager,
): Modifier {
    return this.onKeyEvent {
        // Only key-up acts, so one press moves focus once. Other events return false and stay
        // unconsumed.
        if (it.type != KeyEventType.KeyUp) {
            return@onKeyEvent false
        }
        // Down maps to Next and Up to Previous. Any other key gives null, and the event is left
        // unconsumed.
        val direction = when (it.key) {
            Key.DirectionDown -> FocusDirection.Next
            Key.DirectionUp -> FocusDirection.Previous
            else -> null
        } ?: return@onKeyEvent false
        focusManager.moveFocus(direction)
        return@onKeyEvent true
    }
}
