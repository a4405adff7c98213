/*
 * Holds the token Gson reads from the "token" key; it is null when absent.
 */
package com.privovio.data.models.nfc

import com.google.gson.annotations.SerializedName

data class NfcCreateTokenBean(

    @SerializedName("token")
    val token: String?
)
