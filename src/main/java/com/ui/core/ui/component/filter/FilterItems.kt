/*
 * Wraps the list of filter options in one data class value.
 */
package com.ui.core.ui.component.filter

data class FilterItems<T>(
    val items: List<FilterItemData<T>>,
)
