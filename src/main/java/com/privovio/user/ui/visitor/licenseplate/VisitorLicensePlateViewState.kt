/*
 * Initial MvRx state for the visitor license plate screen: the visitor and its credentials.
 */
package com.privovio.user.ui.visitor.licenseplate

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.visitor.Visitor

data class VisitorLicensePlateViewState(
    val visitor: Visitor?,
    val credentials: List<ICommonUserCredential>
) : MvRxState {
    /**
     * Lets MvRx build the initial state directly from the screen argument.
     */
    constructor(argument: VisitorLicensePlateArgument) : this(
        visitor = argument.visitor,
        credentials = argument.visitorCredentials
    )
}
