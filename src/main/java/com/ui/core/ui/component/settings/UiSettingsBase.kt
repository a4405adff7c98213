package com.ui.core.ui.component.settings

class UiSettingsBase {
    /**
     * Sealed, so a when expression over LayoutType must cover all three variants.
     */
    sealed class LayoutType {
        data object FillWidgetStretchTitle : LayoutType()

        data class StretchWidgetWrapTitle(val titleMaxFraction: Float = 0.7f) : LayoutType()

        data class WrapWidgetStretchTitle(val widgetMaxFraction: Float = 0.7f) : LayoutType()
    }
}
