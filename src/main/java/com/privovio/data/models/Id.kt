package com.privovio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The id the console answers with when a policy is created.
 */
@Keep
data class Id(
    @SerializedName("id")
    val id: String?
)
