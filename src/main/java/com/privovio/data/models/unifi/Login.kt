/*
 * Groups login credentials, auth token and uuid with optional name and picture; as a plain class
 * it has no data-class equality or copy.
 */
package com.privovio.data.models.unifi

class Login(
    val email: String,
    val username: String,
    val password: String,
    val authToken: String,
    val uuid: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val picture: String? = null,
)
