/*
 * Pairs a required token with an optional alias that defaults to null.
 */
package com.privovio.data.models.nfc

data class NfcTokenAndAlias (
    val token: String,
    val alias: String? = null
)
