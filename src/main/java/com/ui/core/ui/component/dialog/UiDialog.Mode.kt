package com.ui.core.ui.component.dialog

/**
 * Namespace object with no state; it only groups nested dialog types such as Mode.
 */
object UiDialog {
    /**
     * Display mode of a dialog.
     * */
    enum class Mode {
        DEFAULT, BOTTOM, TOP
    }
}
