/*
 * Names each screen of the MFA flow as a sealed set of destinations, each carrying the route
 * string that ViewRouter.Destination exposes for navigation.
 */
package com.ui.core.ui.sso.mfa

import com.ui.core.ui.sso.arch.routing.ViewRouter

sealed class MFARoutingDestination(
    override val route: String,
) : ViewRouter.Destination {
    data object Methods : MFARoutingDestination(route = "methods")
    data object Email : MFARoutingDestination(route = "email")
    data object Recovery : MFARoutingDestination(route = "recovery")
    data object Sms : MFARoutingDestination(route = "sms")
    data object Verify : MFARoutingDestination(route = "verify")
    /**
     * The route string differs from the object name here, so code matching on routes must use
     * "authenticator".
     */
    data object AuthenticatorApp : MFARoutingDestination(route = "authenticator")
    data object Push : MFARoutingDestination(route = "push")
    data object Passkey : MFARoutingDestination(route = "passkey")
}
