/*
 * Holds a user id and an NFC id; both are nullable.
 */
package com.privovio.data.models.nfc

data class NfcAddInfo(
    val user_id: String?,
    val nfc_id: String?
)
