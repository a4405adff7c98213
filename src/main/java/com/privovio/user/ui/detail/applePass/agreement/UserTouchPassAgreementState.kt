/*
 * Holds the screen state: the loaded contracts, plus the progress of the contract fetch and of the
 * agreement submission.
 */
package com.privovio.user.ui.detail.applePass.agreement

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.unifi.Contract

data class UserTouchPassAgreementState(
    val contractList: List<Contract> = emptyList(),
    val contractsRequest: Async<Any> = Uninitialized,
    val accessSettingRequest: Async<Any> = Uninitialized,
) : MvRxState
