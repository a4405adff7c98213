// Stand-in for com.privovio.basebusiness.callback, a package the first commit holds no source of:
// the sub-tab selection hook of the main screen's pages.
package com.privovio.basebusiness.callback

/**
 * A tab page that picks one of its own sub-tabs when the main screen asks for it.
 */
interface SelectTabListener {
    fun onTabSelected(index: Int)
}
