package com.privovio.library.epoxy

/**
 * An EpoxyController whose rows can be swiped open; mItemManger remembers which rows are open by
 * item id, so recycled views show the right state.
 */
abstract class EpoxySwipeController : BaseEpoxyController(), EpoxySwipeControllerInterface {

    val mItemManger = EpoxySwipeItemManagerImpl(this)

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
