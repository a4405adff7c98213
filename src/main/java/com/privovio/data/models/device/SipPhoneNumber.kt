/*
 * Holds a SIP account's server and proxy settings and its extension numbers, filled by Gson from
 * snake_case JSON keys, with @Parcelize generating the Parcelable code so instances can travel
 * between Android components.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class SipPhoneNumber(
    @SerializedName("account")
    val account: String? = null,
    @SerializedName("extension_numbers")
    val extensionNumbers: List<ExtensionNumber>? = null,
    @SerializedName("port")
    val port: Int? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("proxy")
    val proxy: String? = null,
    @SerializedName("proxy_port")
    val proxyPort: Int? = null,
    @SerializedName("server")
    val server: String? = null,
    @SerializedName("sip_id")
    val sipId: String? = null
): Parcelable
