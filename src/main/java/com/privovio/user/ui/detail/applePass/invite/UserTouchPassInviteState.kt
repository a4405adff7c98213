/*
 * Holds the invite screen's state: the pass id, the user, fetched invitation info with its
 * show-code flag, and three request statuses that start as Uninitialized.
 */
package com.privovio.user.ui.detail.applePass.invite

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.TouchPassInviteArgs
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserInvitationInfo

data class UserTouchPassInviteState(
    val touchPassId: String,
    val user: User? = null,
    val userInviteInfoCopy: Boolean = false,
    val userInvitationInfo: UserInvitationInfo? = null,
    val userInvitationShowCode: Boolean = false,
    val userSendInviteRequest: Async<Any> = Uninitialized,
    val userFetchInviteRequest: Async<Any> = Uninitialized,
    val assignApplePassRequest: Async<Any> = Uninitialized,
) : MvRxState {
    /**
     * Built from navigation args; only touchPassId and user come from them, and every other field
     * keeps its default.
     */
    constructor(args: TouchPassInviteArgs) : this(args.touchPassId, args.user)

}
