/*
 * Holds optional authentication details of a log entry; every field defaults to null.
 */
package com.privovio.data.models.log

data class CommonLogAuthentication(
    val credentialProvider: String? = null,
    val displayName: String? = null,
    val id: String? = null,
    val type: String? = null
)
