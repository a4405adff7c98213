/*
 * Holds an optional host value read from the JSON key "host", null when absent.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

class Iot {
    @SerializedName("host")
    var host: String? = null
}
