/*
 * Wraps a list of token strings, which defaults to empty.
 */
package com.privovio.data.models.nfc

data class NfcTokens(
    val tokens: List<String> = emptyList()
)
