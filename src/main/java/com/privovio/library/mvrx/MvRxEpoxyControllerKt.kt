@file:JvmName("MvRxEpoxyControllerKt")

package com.privovio.library.mvrx

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.privovio.library.epoxy.MultiStatusController

fun <S: MvRxState, A : BaseMvRxViewModel<S>> MvRxListFragment.simpleController(
    viewModel: A,
    buildModels: MultiStatusController.(state: S) -> Unit
) = MvRxEpoxyController {
    // Skip building models once the fragment has no view or is being removed.
    if (view != null && !isRemoving) {
        // Reads the view model's current state on each rebuild, so models always reflect the
        // latest snapshot.
        withState(viewModel) {
            buildModels(it)
        }
    }
}
