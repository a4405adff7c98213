/*
 * Wraps UserAssetsInfo with an availability flag that defaults to true when no argument is given.
 */
package com.privovio.data.models.access

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAssetsStatus(
    @SerializedName("available") val available: Boolean = true,
    @SerializedName("info") val info: UserAssetsInfo? = null
)
