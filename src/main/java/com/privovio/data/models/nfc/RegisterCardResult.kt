package com.privovio.data.models.nfc

/**
 * The card that `/api/v2/nfc/{tagId}/register` registered: the same card record that
 * `/api/v2/access/nfcs/by_token/{token}` answers.
 */
typealias RegisterCardResult = NfcTransferResult
