package com.privovio.library.epoxy

/**
 * A MultiStatusController whose content rows can be swiped open; mItemManger remembers which rows
 * are open by item id.
 */
abstract class MultiStatusSwipeController : MultiStatusController(), EpoxySwipeControllerInterface {

    val mItemManger = EpoxySwipeItemManagerImpl(this)

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
