/*
 * Builds the Credential Manager creation request from the server's WebAuthn creation options. It
 * forces the authenticator-selection rules, serializes the merged JSON object, and wraps it,
 * together with the authenticator id, in a StartCreateFlow event.
 */
package com.ui.core.ui.sso.passkey

import android.annotation.SuppressLint

import androidx.credentials.CreatePublicKeyCredentialRequest

import com.ui.unifi.core.storage.utils.Serialization

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@SuppressLint("PublicKeyCredential")
internal fun UiPasskeyAddHelper.UiPasskeyAddAuthenticatorResponse.toStartCreateFlowEvent(): UiPasskeyAddVM.Event {
    // Require a platform authenticator with a discoverable credential and user verification
    val selectJson = Json.parseToJsonElement("""
        {
            "authenticatorAttachment": "platform",
            "requireResidentKey": true,            
            "residentKey": "required",             
            "userVerification": "required"         
        }
        """).jsonObject

    // The options are copied into a mutable map, so put replaces any authenticatorSelection the
    // server sent and leaves every other key unchanged.
    val jsonRequest = publicKeyCredentialCreationOptions
        .toMutableMap()
        .apply { put("authenticatorSelection", selectJson) }
        .let(::JsonObject)

    // The id travels with the event so that the handle methods can later verify or remove this
    // same authenticator.
    return UiPasskeyAddVM.Event.StartCreateFlow(
        id = id,
        request = CreatePublicKeyCredentialRequest(
            requestJson = Serialization.json.encodeToString(JsonObject.serializer(), jsonRequest),
            preferImmediatelyAvailableCredentials = true,
        )
    )
}
