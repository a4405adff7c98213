/*
 * Gson-mapped wrapper for one unique_id string, declared non-nullable in Kotlin.
 */
package com.privovio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniqueId(
    @SerializedName("unique_id")
    val uniqueId: String
)
