/*
 * Sort key returning a controller's state sortIndex, ordering controllers by that index.
 */
package com.privovio.basebusiness.unifi.controller.model

object SortListSortIndex : (Controller) -> Comparable<*>? {
    override fun invoke(it: Controller): Comparable<*>? {
        return it.state.sortIndex
    }
}
