/*
 * Holds one NFC session's card, display, token and session identifiers, each mapped to a
 * snake_case JSON key through Gson's SerializedName.
 */
package com.privovio.data.models.nfc

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class NfcSessionResult(
    @SerializedName("card_id")
    val cardId: String = "",
    @SerializedName("card_type")
    val cardType: String = "",
    @SerializedName("display_id")
    val displayId: String = "",
    @SerializedName("md5_token")
    val md5Token: String = "",
    @SerializedName("plain_token")
    val plainToken: String = "",
    @SerializedName("session_id")
    val sessionId: String = ""
)
