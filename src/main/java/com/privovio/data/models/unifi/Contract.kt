/*
 * Immutable contract record whose six properties, including the Int groupId, are all non-null.
 */
package com.privovio.data.models.unifi

data class Contract(
    val contractKey: String,
    val contractId: String,
    val title: String,
    val publishedVersion: String,
    val groupId: Int,
    val contractUrl: String
)
