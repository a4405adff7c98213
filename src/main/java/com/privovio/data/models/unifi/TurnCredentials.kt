/*
 * Holds TURN credentials read by Gson and picks the STUN and TURN entries out of the URI list by
 * regex; toString prints only those two URIs, never the username or password.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

data class TurnCredentials(
    @SerializedName("password") val password: String = "",
    @SerializedName("ttl") val ttl: String = "",
    @SerializedName("uris") val uris: List<String> = listOf(),
    @SerializedName("username") val username: String = ""
) {

    val stunUri: String? get() = getUriForRegex(STUN_URI_PATTERN)

    val turnUri: String? get() = getUriForRegex(TURN_URI_PATTERN)

    /**
     * Returns the first URI the whole pattern matches, or null; "turn:host:3478?transport=udp"
     * matches the TURN pattern, a tcp transport does not.
     */
    private fun getUriForRegex(regex: Regex): String? = uris.firstOrNull { regex.matches(it) }

    override fun toString(): String = "[StunUri: $stunUri, TurnUri: $turnUri]"

    companion object {
        private val STUN_URI_PATTERN = Regex("^stun:(.+)\\?transport=udp$")
        private val TURN_URI_PATTERN = Regex("^turn:(.+)\\?transport=udp$")
    }
}
