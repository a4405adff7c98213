/*
 * Screen state pairing the selected face-unlock level with a back-press request that starts
 * Uninitialized.
 */
package com.ui.access.ui.device.configure.face

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class FaceUnlockViewState(
    val faceUnlockLevelState: FaceUnlockLevelState = FaceUnlockLevelState(),
    val backPressedRequest: Async<Any> = Uninitialized
) : MvRxState {

    /**
     * Builds the state from a FaceUnlockLevelState argument and keeps the default back request.
     */
    constructor(args: FaceUnlockLevelState) : this(faceUnlockLevelState = args)
}
