/*
 * Gson-mapped record naming an object type and id, plus either a list of target fields or an
 * all-fields flag.
 */
package com.privovio.basebusiness.websocket.base

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("object_type")
    val objectType: String,
    @SerializedName("target_field")
    val targetFields: List<String>? = null,
    @SerializedName("all_field")
    val allField: Boolean = false,
    @SerializedName("id")
    val id: String
)
