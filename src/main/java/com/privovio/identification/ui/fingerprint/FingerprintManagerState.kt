/*
 * Holds the immutable screen state for fingerprint management as an MvRx state, pairing the user's
 * identity and fingerprint data with Async status fields for each request. Any change creates a
 * new copy of the object, and the arguments constructor builds the first state.
 */
package com.privovio.identification.ui.fingerprint

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.FingerprintArgs
import com.privovio.data.models.fingerprint.FingerprintDevice
import com.privovio.data.models.fingerprint.FingerprintRegistrationState
import com.privovio.data.models.fingerprint.FingerprintUsage

/**
 * Every field has a default: request fields start as Uninitialized and the optional ones as null,
 * so a state with no arguments is still valid.
 */
data class FingerprintManagerState(
    // identification
    val userId: String = "",
    val userType: String = "",
    val userName: String = "",

    val args: FingerprintArgs? = null,

    val fingerprintIds: List<String>? = null,

    val fingerprintUsage: FingerprintUsage? = null,

    val fingerprintCountRequest: Async<Any> = Uninitialized,

    val fingerprintDevices: List<FingerprintDevice> = emptyList(),

    val fingerprintDevicesRequest: Async<Any> = Uninitialized,

    val fingerprintRegistrationRequest: Async<Any> = Uninitialized,

    val fingerprintUpdateRequest: Async<Any> = Uninitialized,

    val fingerprintRegistrationState: FingerprintRegistrationState? = null,

    val deleteFingerprintRequest: Async<Any> = Uninitialized,

    val cancelFingerprintRequest: Async<Any> = Uninitialized,

    val currentRegisterFingerprintDevice: FingerprintDevice? = null,

    val jumpEventRequest: JumpEvent? = null,

    val showLoading: Boolean = false

) : MvRxState {

    /**
     * Fills identity and fingerprintIds from the arguments and leaves all other fields at their
     * defaults. An empty userName becomes "Someone", but " " is not empty and is kept as given.
     */
    constructor(args: FingerprintArgs) : this(
        userId = args.userId,
        userType = args.userType,
        userName = if (args.userName.isEmpty()) "Someone" else args.userName,
        args = args,
        fingerprintIds = args.fingerprintIds
    )
}
