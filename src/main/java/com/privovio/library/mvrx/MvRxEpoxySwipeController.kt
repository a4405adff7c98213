/*
 * A swipe-enabled controller. It builds content models from the callback, then calls closeAllItems
 * on the item manager, and it maps every item id to the same swipe layout id.
 */
package com.privovio.library.mvrx

import com.privovio.library.R
import com.privovio.library.epoxy.MultiStatusSwipeController

open class MvRxEpoxySwipeController(
    val buildModelsCallback: MultiStatusSwipeController.() -> Unit,
) : MultiStatusSwipeController() {

    override fun buildContentModels() {
        buildModelsCallback()
        mItemManger.closeAllItems()
    }

    override fun getSwipeLayoutResourceId(itemId: Long): Int {
        return R.id.swipeLayout
    }

}
