/*
 * Immutable Mavericks state for the authentication set-up screen; every field has a default, and a
 * secondary constructor seeds it from navigation arguments.
 */
package com.ui.access.ui.device.details.authentication

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.DeviceTwoAuthArgs
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

data class AuthenticationSetUpState(
    val authType: AuthType = AuthType.SECOND_PERSON,
    val timeOut: Int = 10,
    val twoFaEnable: Boolean = false,
    val isCheckUser: Boolean = false,
    val showLoading: Boolean = true,
    val accessMethodCount: Int = 0,
    val checkUsers: List<User> = emptyList(),
    val userHolder: PageSearchHolder<User> = PageSearchHolder(),
    val checkGroups: List<UserGroup> = emptyList(),
    val groups: List<UserGroup> = emptyList(),

    val loadApproversRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<AuthenticationSetUpViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized
) : MvRxState {

    /**
     * Mavericks can build initial state from the fragment's args through this constructor.
     * isCheckUser is derived from the users list, so three users give true and an empty list gives
     * false. showLoading, userHolder and groups keep their defaults.
     */
    constructor(args: DeviceTwoAuthArgs) : this(
        authType = args.authType,
        timeOut = args.timeOut,
        twoFaEnable = args.twoFaEnable,
        isCheckUser = args.users.isNotEmpty(),
        accessMethodCount = args.accessMethodCount,
        checkUsers = args.users,
        checkGroups = args.groups
    )
}
