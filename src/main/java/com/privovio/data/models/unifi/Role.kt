/*
 * Holds one role record read by Gson from keys such as level, name and system_key, and every field
 * has a default value.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

data class Role(

    @SerializedName("level")
    val level: Int = 0,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("system_key")
    val systemKey: String = "",

    @SerializedName("system_role")
    val systemRole: Boolean = false,

    @SerializedName("unique_id")
    val uniqueId: String = ""
)
