/*
 * Holds a snapshot's version and its product list, which the JSON carries under the key devices.
 */
package com.ui.uidb.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSnapshot(
    @param:Json(name = "version")
    val version: String?,
    @param:Json(name = "devices")
    val products: List<ApiProduct>?,
)
