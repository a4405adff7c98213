/*
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson leaves missing keys
 * as empty strings or 0.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

data class OauthToken (

    @SerializedName("access_token")
    val accessToken: String = "",

    @SerializedName("expires_in")
    val expiresIn: Int = 0,

    @SerializedName("refresh_token")
    val refreshToken: String = "",

    @SerializedName("scope")
    val scope: String = "",

    @SerializedName("token_type")
    val tokenType: String = ""
)
