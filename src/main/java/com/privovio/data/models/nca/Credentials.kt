/*
 * Holds Gson-mapped session credentials plus TURN credentials. The STUN and TURN getters scan the
 * uris list on each access and pick the first entry that fits a UDP-only pattern.
 */
package com.privovio.data.models.nca

import com.google.gson.annotations.SerializedName

class Credentials {
    @SerializedName("accessKeyId")
    var accessKeyId: String? = null

    @SerializedName("secretKey")
    var secretKey: String? = null

    @SerializedName("sessionToken")
    var sessionToken: String? = null

    @SerializedName("identityId")
    var identityId: String? = null

    @SerializedName("turnCredentials")
    var turnCredentials: TurnCredentials? = null

    class TurnCredentials {

        @SerializedName("username")
        var username: String? = null

        @SerializedName("password")
        var password: String? = null

        @SerializedName("ttl")
        var ttl: String? = null

        @SerializedName("uris")
        var uris: List<String> = emptyList()

        val stunUri: String?
            get() {
                return getUriForRegex(STUN_URI_PATTERN)
            }

        val turnUri: String?
            get() {
                return getUriForRegex(TURN_URI_PATTERN)
            }

        /**
         * Returns the first matching uri, or null when none matches or the list is empty; matches
         * requires the whole string to fit the pattern.
         */
        private fun getUriForRegex(regex: Regex): String? {
            return uris.find { uri: String ->
                uri.matches(regex)
            }
        }

        override fun toString(): String {
            return "[StunUri: ${stunUri}, TurnUri: ${turnUri}]"
        }
    }

    companion object {
        /**
         * For example, stun:host:3478?transport=udp fits, while the same uri with transport=tcp
         * yields null.
         */
        private val STUN_URI_PATTERN = "^stun:(.+)\\?transport=udp\$".toRegex()
        private val TURN_URI_PATTERN = "^turn:(.+)\\?transport=udp\$".toRegex()
    }
}
