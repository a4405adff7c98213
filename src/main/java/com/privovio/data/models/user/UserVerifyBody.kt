/*
 * Carries a username and password for verification, with mfa_token allowed to be null.
 */
package com.privovio.data.models.user

data class UserVerifyBody(val username: String, val password: String, val mfa_token: String?)
