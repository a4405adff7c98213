/*
 * Gson model reading the JSON key "nfc_app_key" into a nullable nfcAppKey.
 */
package com.privovio.data.models.nfc

import com.google.gson.annotations.SerializedName

data class NfcAppKeyBean(

    @SerializedName("nfc_app_key")
    val nfcAppKey: String?
)
