package com.ui.uidb.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The UniFi part of a downloaded product; only its parts that have adapters beside this file (and
 * the BLE service type they name) are declared.
 */
class ApiProductUnifi {
    @JsonClass(generateAdapter = true)
    data class Network(
        @param:Json(name = "bleServices")
        val bleServices: List<BleService>?,
        @param:Json(name = "type")
        val type: String?,
        @param:Json(name = "model")
        val model: String?,
        @param:Json(name = "shadowMode")
        val shadowMode: ShadowMode?,
    )

    /** One BLE service the network part lists; no caller reads its fields. */
    class BleService

    @JsonClass(generateAdapter = true)
    data class ShadowMode(
        @param:Json(name = "interconnectPortNumber")
        val interconnectPortNumber: Int?,
        @param:Json(name = "interconnectPortInterface")
        val interconnectPortInterface: String?,
    )
}
