/*
 * Maps a group record from JSON via Gson, binding snake_case keys to camelCase properties.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * keys can keep these defaults; upIds is Any?, so its runtime type follows the JSON shape.
 */
data class Group(
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("system_name")
    val systemName: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("up_id")
    val upId: String = "",
    @SerializedName("up_ids")
    val upIds: Any? = null
)
