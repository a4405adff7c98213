/*
 * Immutable event carrying a tab index, with first defaulting to true.
 */
package com.privovio.basebusiness.events

data class ShowUserTabEvent(val first: Boolean = true, val index: Int)
