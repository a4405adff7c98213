/*
 * Holds the immutable MvRx screen state for adding a user: the form data, the loaded user and
 * cached policies, UI toggles, validation flags and an Async status for each request.
 */
package com.privovio.user.ui.add

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.User

data class AddUserViewState(
    val addUser: AddUser = AddUser("", "", 5),
    val user: User? = null,
    val policesCache: List<Policy> = emptyList(),
    val showMore: Boolean = false,
    val addUserRequest: Async<Any> = Uninitialized,
    val facePostFail: Boolean = false,
    val fetchPolicyRequest: Async<Any> = Uninitialized,
    val fetchApplePassRequest: Async<Any> = Uninitialized,
    private val applePassRequest: Async<Any> = Uninitialized,
    val applePassEnoughList: List<ApplePass>? = null,
    val applePassAutoScaling: Boolean = false,
    private val applePassShowInstallTip: Boolean = false,
    val applePassAgreedTerms: Boolean = false,
    val applePassNoEnough: Boolean = true,
    private val isFirstNameValidate: Boolean = false,
    val showApplePass: Boolean = false,
    private val isLastNameValidate: Boolean = false,
    val isEmailValidate: Boolean = false,
    val update: Boolean = false
) : MvRxState
