/*
 * Holds only the alias Gson maps from the "alias" key; it is null when missing.
 */
package com.privovio.data.models.nfc

import com.google.gson.annotations.SerializedName

data class NfcInfoRefreshBean(
    @SerializedName("alias")
    val alias: String?
)
