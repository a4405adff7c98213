package com.ui.core.ui.component.layout

/**
 * Keys that keep the main content and the dividers in separate subcompositions.
 */
private enum class SubcompositionSlot {
    MainContent,
    Dividers
}
