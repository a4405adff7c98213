/*
 * Groups the filter options shown together as one filter.
 */
package com.privovio.basebusiness.compose

data class AccessFilterItems<T>(
    val items: List<AccessFilterItemData<T>>
)
