package com.ui.uidb.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One product of the downloaded product database. Only its parts that have adapters beside this
 * file are declared: the BLE service ids, the product line, the names and the discovery triplets.
 */
class ApiProduct {
    /** JSON "factoryDefault" and "userConfigured": the BLE service ids in each state. */
    @JsonClass(generateAdapter = true)
    data class Btle(
        @param:Json(name = "factoryDefault")
        val factory: String?,
        @param:Json(name = "userConfigured")
        val configured: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Line(
        @param:Json(name = "id")
        val id: String?,
        @param:Json(name = "name")
        val name: String?,
    )

    /** JSON "abbrev" maps to nameAbbreviated. */
    @JsonClass(generateAdapter = true)
    data class Names(
        @param:Json(name = "name")
        val name: String?,
        @param:Json(name = "abbrev")
        val nameAbbreviated: String?,
    )

    /** JSON k1, k2, k3: model, product name, model v2, as network discovery reports them. */
    @JsonClass(generateAdapter = true)
    data class Triplet(
        @param:Json(name = "k1")
        val modelV1: String?,
        @param:Json(name = "k2")
        val productName: String?,
        @param:Json(name = "k3")
        val modelV2: String?,
    )
}
