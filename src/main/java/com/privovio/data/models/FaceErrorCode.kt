/*
 * Wraps an optional error code string parsed from JSON key "code".
 */
package com.privovio.data.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FaceErrorCode(
    @SerializedName("code")
    val code: String? = null
)
