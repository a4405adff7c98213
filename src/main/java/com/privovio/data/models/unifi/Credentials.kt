/*
 * Gson-mapped credential bundle holding access keys, a session token, an expiration, roles and
 * nested TurnCredentials.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class Credentials(
    @SerializedName("accessKeyId") val accessKeyId: String = "",
    @SerializedName("expiration") val expiration: Long = 0,
    @SerializedName("identityId") val identityId: String = "",
    @SerializedName("region") val region: String = "",
    @SerializedName("roles") val roles: List<String> = emptyList(),
    @SerializedName("secretKey") val secretKey: String = "",
    @SerializedName("sessionToken") val sessionToken: String = "",
    @SerializedName("turnCredentials") val turnCredentials: TurnCredentials = TurnCredentials()
)
