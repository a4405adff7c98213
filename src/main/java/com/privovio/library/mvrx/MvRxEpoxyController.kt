/*
 * An Epoxy controller whose content models come from running the supplied callback on itself. The
 * default callback builds nothing.
 */
package com.privovio.library.mvrx

import com.privovio.library.epoxy.MultiStatusController

open class MvRxEpoxyController(
    val buildModelsCallback: MultiStatusController.() -> Unit = {},
) : MultiStatusController() {

    override fun buildContentModels() {
        buildModelsCallback()
    }
}
