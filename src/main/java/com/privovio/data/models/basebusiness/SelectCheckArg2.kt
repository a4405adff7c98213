/*
 * Pairs a page title with the selectable items shown on it.
 */
package com.privovio.data.models.basebusiness

data class SelectCheckArg2(
    val pageTitle: String,
    val selectCheckItemList: List<SelectCheckItem> = emptyList(),
)
