/*
 * Holds one filter option: its label, the value of type T it represents, and selection state.
 */
package com.privovio.basebusiness.compose

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonString

data class AccessFilterItemData<T>(
    val text: CommonString,
    val item: T,
    val isSelected: Boolean,
    private val iconSelected: CommonDrawable? = null,
    private val iconNormal: CommonDrawable? = null,
    val placeholder: CommonDrawable.Local? = null,
) {
    /**
     * Uses iconSelected when selected, otherwise iconNormal; a null entry means no icon.
     */
    val icon: CommonDrawable?
        get() = if (isSelected) iconSelected else iconNormal
}
