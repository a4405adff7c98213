/*
 * Holds one filter option's text, payload item and selection state; icon returns iconSelected or
 * iconNormal by isSelected, and either may be null.
 */
package com.ui.core.ui.component.filter

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString

data class FilterItemData<T>(
    val text: CommonString,
    val item: T,
    val isSelected: Boolean,
    val iconSelected: CommonIcon? = null,
    val iconNormal: CommonIcon? = null
){
    val icon: CommonIcon?
        get() = if (isSelected) iconSelected else iconNormal
}
