package com.ui.core.ui.component.popup.anchored

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.ui.core.ui.theme.UiTheme

/**
 * Shape of the anchored popup's card; callers draw outlines with the same shape.
 */
val uiPopupShape = RoundedCornerShape(12.dp)

/**
 * A popup state that starts hidden and keeps its visibility across configuration changes.
 */
@Composable
fun rememberUiAnchoredPopupState(): UiAnchoredPopup.State =
    rememberSaveable(saver = UiAnchoredPopup.State.saver() as Saver<UiAnchoredPopup.State, Any>) {
        UiAnchoredPopup.State(mutableStateOf(UiAnchoredPopup.Visibility.HIDDEN))
    }

/**
 * Records this element's bounds in the window as the popup's anchor.
 */
fun Modifier.attachAnchoredPopup(state: UiAnchoredPopup.State): Modifier =
    onGloballyPositioned { state.setAnchor(it.boundsInWindow()) }

/**
 * Shows [content] on a card next to the anchor while [state] is visible: below the anchor, or above
 * it when there is no room below. A tap outside or back calls [onDismissRequest].
 */
@Composable
fun UiAnchoredPopup(
    state: UiAnchoredPopup.State,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (!state.isVisible()) return
    val density = LocalDensity.current
    val anchor = state.anchor
    val positionProvider = remember(anchor, density) {
        UiAnchoredPopupPositionProvider(anchor, density) { _, _ -> }
    }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        Surface(
            shape = uiPopupShape,
            color = UiTheme.colors.surface.menu,
            shadowElevation = 8.dp,
        ) {
            content()
        }
    }
}
