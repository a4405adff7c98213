/*
 * Wraps a single alias string, which defaults to empty when omitted.
 */
package com.privovio.data.models.nfc

data class NfcAlias(
    val alias: String = ""
)
