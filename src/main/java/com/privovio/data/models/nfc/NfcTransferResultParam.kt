/*
 * Pairs an NFC token with a nullable flag for forcing the NFC add.
 */
package com.privovio.data.models.nfc

data class NfcTransferResultParam(
    val nfc_token: String?,
    val force_add_nfc: Boolean?
)
