package com.ui.core.ui.component.settings

class UiSettingsButton {
    /**
     * Adding a constant makes every exhaustive when over ContentColor fail to compile.
     */
    enum class ContentColor {
        DEFAULT,
        DEFAULT_WITH_BLUE_ICON,
        BLUE,
        RED
    }
}
