/*
 * Defines the contract for enrolling a passkey as an MFA method. A caller first requests an
 * enrollment id with credential creation options, then submits the created credential under that
 * id for verification, and can also set a method as default or remove an authenticator. The
 * companion builds the SsoClient-backed implementation.
 */
package com.ui.core.ui.sso.passkey

import com.ui.unifi.core.sso.SsoClient

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

interface UiPasskeyAddHelper {
    /**
     * The creation options stay raw JSON, so no fixed schema is imposed on what the server
     * returns.
     */
    data class UiPasskeyAddAuthenticatorResponse(
        val id: String,
        val publicKeyCredentialCreationOptions: JsonObject
    )

    /**
     * Fields are private, so the credential is read only through serialization, which the
     * implementation uses to turn it into a JsonObject.
     */
    @Serializable
    data class WebAuthnVerifyPublicKeyCredential(
        private val id: String,
        private val rawId: String,
        private val type: String,
        private val response: WebAuthnVerifyPublicKeyCredentialResponse
    )

    @Serializable
    data class WebAuthnVerifyPublicKeyCredentialResponse(
        private val attestationObject: String,
        private val clientDataJSON: String
    )

    fun setDefaultMfaMethod(id: String): Completable
    fun mfaWebAuthnRemoveAuthenticator(id: String): Completable

    fun mfaWebAuthnAddAuthenticator(): Single<UiPasskeyAddAuthenticatorResponse>
    fun mfaWebAuthnVerifyAuthenticator(id: String, publicKeyCredential: WebAuthnVerifyPublicKeyCredential): Completable

    companion object {
        /**
         * passwordProvider is stored, not called here; the implementation invokes it on each add
         * request.
         */
        fun fromSsoClient(passwordProvider: () -> Single<String>, ssoClient: SsoClient) =
            UiPasskeyAddHelperSsoClientImpl(passwordProvider, ssoClient)
    }
}
