/*
 * Carries a single session identifier, which may be null.
 */
package com.privovio.data.models.nfc

data class NfcSession(val session_id: String?)
