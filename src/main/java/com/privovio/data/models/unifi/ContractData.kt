/*
 * Contract details where only title may be null; names stay snake_case without SerializedName.
 */
package com.privovio.data.models.unifi

data class ContractData(
    val key: String,
    val title: String?,
    val published_version: String
)
