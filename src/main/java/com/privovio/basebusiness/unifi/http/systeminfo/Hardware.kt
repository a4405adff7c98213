/*
 * Gson model of the console hardware that maps the JSON shortname field to model.
 */
package com.privovio.basebusiness.unifi.http.systeminfo

import com.google.gson.annotations.SerializedName

data class Hardware(
    @SerializedName("shortname")
    val model: String?
)
