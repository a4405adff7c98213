/*
 * One selectable entry with mutable check state and an optional callback and tip.
 */
package com.privovio.data.models.basebusiness

data class SelectCheckItem(
    val title: String,
    var isCheck: Boolean,
    val clickCallback: (() -> Unit)? = null,
    val tipTitle: String? = null,
    val tipContent: String? = null,
)
