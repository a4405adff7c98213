/*
 * Implements the passkey helper by delegating to SsoClient. Adding an authenticator asks
 * passwordProvider for the password, upgrades the assurance level with it, and only then requests
 * creation options. Verification converts the typed credential into a generic JsonObject body.
 * Setting the default method and removing an authenticator pass straight through.
 */
package com.ui.core.ui.sso.passkey

import com.ui.unifi.core.sso.SsoClient
import com.ui.unifi.core.sso.models.SetDefaultMfaMethodBody
import com.ui.unifi.core.sso.models.UpgradeAssuranceLevelBody
import com.ui.unifi.core.sso.models.WebAuthnVerifyBody
import com.ui.unifi.core.storage.utils.Serialization

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlinx.serialization.json.JsonObject

class UiPasskeyAddHelperSsoClientImpl(
    private val passwordProvider: () -> Single<String>,
    private val ssoClient: SsoClient
) : UiPasskeyAddHelper {
    override fun setDefaultMfaMethod(id: String): Completable {
        return ssoClient.setDefaultMfaMethod(SetDefaultMfaMethodBody(id))
    }

    override fun mfaWebAuthnRemoveAuthenticator(id: String): Completable {
        return ssoClient.mfaWebAuthnRemoveAuthenticator(id)
    }

    override fun mfaWebAuthnVerifyAuthenticator(
        id: String,
        publicKeyCredential: UiPasskeyAddHelper.WebAuthnVerifyPublicKeyCredential
    ): Completable {
        // Round-trip through JSON text to hand the credential over as a generic JsonObject
        val json = Serialization.json.encodeToString(
            UiPasskeyAddHelper.WebAuthnVerifyPublicKeyCredential.serializer(), publicKeyCredential
        )
        // Encoding and decoding both use Serialization.json, so the JsonObject keeps the property
        // names of the @Serializable credential classes, including the nested response object.
        return ssoClient.mfaWebAuthnVerifyAuthenticator(
            id,
            WebAuthnVerifyBody(Serialization.json.decodeFromString(JsonObject.serializer(), json))
        )
    }

    override fun mfaWebAuthnAddAuthenticator(): Single<UiPasskeyAddHelper.UiPasskeyAddAuthenticatorResponse> {
        // andThen subscribes to the add Single only after upgradeAssuranceLevel completes. If the
        // password Single or the upgrade fails, the error ends the chain and that Single is never
        // subscribed.
        return passwordProvider()
            .flatMapCompletable { password -> ssoClient.upgradeAssuranceLevel(UpgradeAssuranceLevelBody(password)) }
            .andThen(ssoClient.mfaWebAuthnAddAuthenticator())
            .map { resp ->
                UiPasskeyAddHelper.UiPasskeyAddAuthenticatorResponse(
                    resp.id, resp.publicKeyCredentialCreationOptions
                )
            }
    }
}
