package com.privovio.library.epoxy.status

import com.airbnb.epoxy.EpoxyController

/**
 * Adds an EmptyStatusView model set up by modelInitializer to the controller.
 */
inline fun EpoxyController.emptyStatusView(modelInitializer: EmptyStatusViewModel_.() -> Unit) {
    add(EmptyStatusViewModel_().apply { modelInitializer() })
}

/**
 * Same as emptyStatusView.
 */
inline fun EpoxyController.emptyStatusViewModel(modelInitializer: EmptyStatusViewModel_.() -> Unit) =
    emptyStatusView(modelInitializer)
