package com.ui.unifi.core.sso.models

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The answer to a sign-in that needs a second step (status 499, codeS MFA_AUTH_REQUIRED): the cookie
 * that ties the next step to this sign-in and the steps the account offers.
 */
data class TwoFaRequiredResponse(
    val mfaCookie: String?,
    val authenticators: List<TwoFaAuthenticator>,
    val userEmail: String? = null,
) {
    /** The step the account chose as its default, else the first one offered. */
    val defaultAuthenticator: TwoFaAuthenticator?
        get() = authenticators.firstOrNull { it.isDefault } ?: authenticators.firstOrNull()

    companion object {
        /** Reads the "data" part of the 499 answer. */
        fun fromJson(data: JsonObject): TwoFaRequiredResponse = TwoFaRequiredResponse(
            mfaCookie = data["mfaCookie"]?.jsonPrimitive?.contentOrNull,
            authenticators = data["authenticators"]?.jsonArray?.map { TwoFaAuthenticator.fromJson(it.jsonObject) }.orEmpty(),
            userEmail = data["user_email"]?.jsonPrimitive?.contentOrNull,
        )
    }
}
