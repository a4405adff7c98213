/*
 * Request body wrapping a list of NfcAddInfo entries for a batch add.
 */
package com.privovio.data.models.nfc

data class NfcCardBatchAddParam(
    val exist_users: List<NfcAddInfo>
)
