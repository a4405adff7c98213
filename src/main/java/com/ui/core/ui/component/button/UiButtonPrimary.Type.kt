/*
 * Holds the three visual variants that UiButtonPrimary maps to colors.
 */
package com.ui.core.ui.component.button

class UiButtonPrimary {
    enum class Type { DEFAULT, HEAVY, ALERT }
}
