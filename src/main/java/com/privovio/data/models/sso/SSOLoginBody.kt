/*
 * Bundles user and password with an optional token that may be null.
 */
package com.privovio.data.models.sso

data class SSOLoginBody(val user: String, val password: String, val token: String?)
