/*
 * Holds the eight thumb and track colors of the switch, with value equality so two instances built
 * from the same colors compare equal and hash alike.
 */
package com.ui.core.ui.component.switch_

import androidx.compose.ui.graphics.Color

class `UiToggle$Colors`(
    val checkedThumbColor: Color,
    val disabledCheckedThumbColor: Color,
    val uncheckedThumbColor: Color,
    val disabledUncheckedThumbColor: Color,
    val checkedTrackColor: Color,
    val disabledCheckedTrackColor: Color,
    val uncheckedTrackColor: Color,
    val disabledUncheckedTrackColor: Color,
) {
    /**
     * Compares every color field in turn and returns false at the first difference; the same
     * instance short-circuits to true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including null, is never equal.
        if (other !is `UiToggle$Colors`) {
            return false
        }

        if (checkedThumbColor != other.checkedThumbColor) return false
        if (disabledCheckedThumbColor != other.disabledCheckedThumbColor) {
            return false
        }
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (disabledUncheckedThumbColor != other.disabledUncheckedThumbColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (disabledCheckedTrackColor != other.disabledCheckedTrackColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false
        if (disabledUncheckedTrackColor != other.disabledUncheckedTrackColor) {
            return false
        }

        return true
    }

    /**
     * Folds the eight color hashes in the same order as equals, multiplying the running result by
     * 31 before each addition, so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = checkedThumbColor.hashCode()
        result = 31 * result + disabledCheckedThumbColor.hashCode()
        result = 31 * result + uncheckedThumbColor.hashCode()
        result = 31 * result + disabledUncheckedThumbColor.hashCode()
        result = 31 * result + checkedTrackColor.hashCode()
        result = 31 * result + disabledCheckedTrackColor.hashCode()
        result = 31 * result + uncheckedTrackColor.hashCode()
        result = 31 * result + disabledUncheckedTrackColor.hashCode()
        return result
    }

    /**
     * Lists all eight fields under the name Colors rather than the class name.
     */
    override fun toString(): String =
        "Colors(checkedThumbColor=$checkedThumbColor, " +
            "disabledCheckedThumbColor=$disabledCheckedThumbColor, " +
            "uncheckedThumbColor=$uncheckedThumbColor, " +
            "disabledUncheckedThumbColor=$disabledUncheckedThumbColor, " +
            "checkedTrackColor=$checkedTrackColor, " +
            "disabledCheckedTrackColor=$disabledCheckedTrackColor, " +
            "uncheckedTrackColor=$uncheckedTrackColor, " +
            "disabledUncheckedTrackColor=$disabledUncheckedTrackColor" +
            ")"
}
