/*
 * Holds the MvRx state of the pass screen: the user, the pass and its status, the display flags,
 * and two Async fields that track the assignment call and one-off navigation events. The secondary
 * constructor builds the initial state from UserTouchPassArgs and turns a null userName into an
 * empty string.
 */
package com.privovio.user.ui.detail.applePass

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.User

data class UserTouchPassState(
    val user: User? = null,
    val userName: String,
    val applePass: ApplePass?,
    val autoScaling: Boolean = false,
    val showInstallTip: Boolean = false,
    val applePassEnoughList: List<ApplePass>? = null,
    val status: ApplePassStatus? = ApplePassStatus.ENOUGH_PASSES,
    val assignApplePassRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<JumpEvent> = Uninitialized
) : MvRxState {

    /**
     * JumpEvent values reach the screen through jumpEventRequest. Close carries the two flags
     * given to onBackgroundClicked.
     */
    interface JumpEvent {
        data class Close(val hasResult: Boolean, val showInviteEmail: Boolean) : JumpEvent
    }

    constructor(args: UserTouchPassArgs) : this(
        userName = args.userName ?: "",
        user = args.user,
        applePass = args.applePass,
        autoScaling = args.autoScaling,
        showInstallTip = args.showInstallTip,
        applePassEnoughList = args.applePassEnoughList,
        status = args.status
    )
}
