/*
 * Immutable bundle of five integer counters, from total through users without NFC.
 */
package com.privovio.data.models.access

data class NfcNumber(
    val total: Int,
    val assigned: Int,
    val pending: Int,
    val user_with_nfc: Int,
    val user_without_nfc: Int
)
