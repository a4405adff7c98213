/*
 * Carries only whether the export button is shown.
 */
package com.ui.systemlog.ui.capture.v3

data class ExportButtonState(
    val isVisible: Boolean,
)
