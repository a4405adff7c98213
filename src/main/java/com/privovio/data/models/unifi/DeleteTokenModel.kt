/*
 * Holds a single delete token string as an immutable value with generated equality.
 */
package com.privovio.data.models.unifi

data class DeleteTokenModel(
    val deleteToken: String
)
