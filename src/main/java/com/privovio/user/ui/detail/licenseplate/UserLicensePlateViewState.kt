/*
 * Immutable MvRx state of the user and their credentials, built from the screen argument by the
 * secondary constructor.
 */
package com.privovio.user.ui.detail.licenseplate

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.user.User

data class UserLicensePlateViewState(
    val user: User?,
    val credentials: List<ICommonUserCredential>
    ): MvRxState {

    constructor(argument: UserLicensePlateArgument) :
            this(
                user = argument.user,
                credentials = argument.userCredentials,
                )

}
