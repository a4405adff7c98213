/*
 * Pairs a Configuration with its Credentials; both properties are required and non-null.
 */
package com.privovio.data.models.unifi

data class AwsConfiguration(
    val configuration: Configuration,
    val credentials: Credentials
)
