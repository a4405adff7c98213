/*
 * Gson-mapped holder for one nullable url string.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

class ApiGateway {
    @SerializedName("url")
    var url: String? = null
}
