/*
 * Defines the UI-layer toolbar modes and converts the data-layer ToolBarMode into them, matching
 * each constant to the one of the same name.
 */
package com.privovio.base.ui.widget

import com.privovio.data.args.ToolBarMode

enum class UiToolbarMode {
    Normal,

    Edit,

    BackSave,

    CUSTOM;

    companion object {
        /**
         * Yields null for a null input, so callers must handle a missing mode.
         */
        fun toUiToolbarMode(mode: ToolBarMode?): UiToolbarMode? {
            return when (mode) {
                null -> {
                    null
                }
                ToolBarMode.Normal -> {
                    Normal
                }
                ToolBarMode.Edit -> {
                    Edit
                }
                ToolBarMode.BackSave -> {
                    BackSave
                }
                ToolBarMode.CUSTOM -> {
                    CUSTOM
                }
                else -> {
                    null
                }
            }
        }
    }
}
