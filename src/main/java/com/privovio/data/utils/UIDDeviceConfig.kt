/*
 * Gson-mapped holder for a device configuration payload: each property is filled from the JSON key
 * in its SerializedName and stays null when that key is absent. Only category can be read from
 * outside the class.
 */
package com.privovio.data.utils

import com.google.gson.annotations.SerializedName

data class UIDDeviceConfig(
        @SerializedName("access_method")
        private val accessMethod: List<String>? = null,
        @SerializedName("capability_groups")
        private val capabilityGroups: List<Any>? = null,
        @SerializedName("category")
        val category: List<String>? = null,
        @SerializedName("model")
        private val model: String? = null,
        @SerializedName("type_alias")
        private val typeAlias: String? = null,
        @SerializedName("static")
        private val static: List<Any>? = null
)
