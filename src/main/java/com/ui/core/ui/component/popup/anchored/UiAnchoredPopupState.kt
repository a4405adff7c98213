/*
 * Holds an anchored popup's state: a visibility flag kept in a MutableState passed in by the
 * caller, and an anchor rectangle. Both are Compose state, so reading them in composition tracks
 * their changes.
 */
package com.ui.core.ui.component.popup.anchored

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Rect

object UiAnchoredPopup {

    enum class Visibility {
        VISIBLE, HIDDEN
    }

    /**
     * As a data class, equals and copy use only the visibility state, not the anchor.
     */
    data class State(
        private val isVisible: MutableState<Visibility>
    ) {

        private val anchoredTo = mutableStateOf(Rect(0f, 0f, 0f, 0f))

        fun isVisible() = isVisible.value == Visibility.VISIBLE

        fun show() {
            isVisible.value = Visibility.VISIBLE
        }

        fun hide() {
            isVisible.value = Visibility.HIDDEN
        }

        fun setAnchor(rect: Rect) {
            anchoredTo.value = rect.copy()
        }

        val anchor: Rect
            get() = anchoredTo.value

        /**
         * A restored State starts with a new zero-sized anchor, so setAnchor must be called again
         * before the popup is positioned.
         */
        companion object {
            // Saves only the visibility state; the anchor is not restored
            fun saver(): Saver<State, *> = Saver(
                save = { it.isVisible },
                restore = { State(it) }
            )
        }
    }
}
