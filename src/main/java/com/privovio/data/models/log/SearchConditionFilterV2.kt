/*
 * Holds optional string arrays of log filter values, one per attribute.
 */
package com.privovio.data.models.log

/**
 * Generated equals compares these arrays by reference, not contents.
 */
data class SearchConditionFilterV2(
    val category: Array<String>? = null,
    val unifi_device: Array<String>? = null,
    val insights_wallet_nfc_id: Array<String>? = null,
    val direction: Array<String>? = null,
    val reason: Array<String>? = null,
    val result: Array<String>? = null,
    val subject: Array<String>? = null,
)
