package com.privovio.basebusiness.callback

/**
 * A tab page that picks one of its own sub-tabs when the main screen asks for it.
 */
interface SelectTabListener {
    fun onTabSelected(index: Int)
}
