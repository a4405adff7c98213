/*
 * Holds the login screen's state as one immutable MvRx value: entered credentials, the chosen or
 * pre-selected controller, the signed-in account, two-factor authenticator choices, and an Async
 * status for each request in the login flow. Each request field starts as Uninitialized and each
 * optional field as null, so a fresh state shows no request running and no selection made. Being a
 * data class, the state is changed by copying it with new values, not by mutation.
 */
package com.ui.app.ui.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.privovio.basebusiness.unifi.LoginAuthenticator
import com.airbnb.mvrx.Uninitialized
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.ui.unifi.core.sso.models.TwoFaRequiredResponse
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.unifi.SSOAccount

/**
 * Most flags default to false, but hasAccessControllerSetup defaults to true and curError defaults
 * to LoginType.SSO. The account and its accountRequest status are kept apart, so a loaded account
 * can remain while its request status changes.
 */
data class LoginState(
    val email: String = "",
    val password: String = "",
    val controllerIp: String = "",
    val controllerName: String = "",
    val mfaCookie: String? = null,
    val loginRequest: Async<Any> = Uninitialized,
    val reset2FARequest: Async<Any> = Uninitialized,
    val reSendCodeRequest: Async<Any> = Uninitialized,
    val pollMfaLoginRequest: Async<Any> = Uninitialized,
    val pollMfaLoginDirectRequest: Async<Any> = Uninitialized,
    val accountRequest: Async<SSOAccount> = Uninitialized,
    val account: SSOAccount? = null,
    val localControllers: List<ControllerInfo> = listOf(),
    val localController: ControllerInfo? = null,
    val preSelectedController: ControllerInfo? = null,
    val controllersRequest: Async<Any> = Uninitialized,
    val countDownRequest: Async<Any> = Uninitialized,
    val localControllerEmpty: Boolean = false,
    val directLoginRequest: Async<Any> = Uninitialized,

    /**
     * Whether token login is shown.
     */
    val showSsoTokenLogin: Boolean = false,

    val ssoTokenAuthState: SsoTokenAuthState = SsoTokenAuthState.Uninitialized,
    val ssoTokenAuthRequest: Async<Any> = Uninitialized,
    val hasAccessControllerSetup: Boolean =  true,

    val curError: LoginType = LoginType.SSO,
    val localLoginRequest: Async<Any> = Uninitialized,
    val checkControllerAccessRequest: Async<Any> = Uninitialized,
    val curAuthenticator: TwoFaAuthenticator? = null,
    val defaultAuthenticator: TwoFaAuthenticator? = null,
    val otherAuthenticators: List<TwoFaAuthenticator> = emptyList(),
    val twoFaRequiredResponse: TwoFaRequiredResponse? = null,
    val loginAuthenticator: LoginAuthenticator? = null,
    val useRecoveryCode: Boolean = false,
    val selectedAuthenticatorId: String? = null,
    val showAuthenticatorsSheet: Boolean = false
) : MvRxState {

    // The initial state shows token login on every flavor but the mobile ones.
    constructor() : this(showSsoTokenLogin = !FlavorsUtils.isMobileFlavors())
}
