/*
 * Holds a username and password for direct-connect login, plus an optional token defaulting to
 * null.
 */
package com.privovio.data.models.unifi

data class LoginByDirectConnect(
    val username: String,
    val password: String,
    val token: String? = null,
)
