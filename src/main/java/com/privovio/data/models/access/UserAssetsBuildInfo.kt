/*
 * Gson-mapped build metadata taken from the build_time, commit and version JSON keys, nested
 * inside UserAssetsInfo.
 */
package com.privovio.data.models.access

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAssetsBuildInfo(
    @SerializedName("build_time") val buildTime: String,
    @SerializedName("commit") val commit: String,
    @SerializedName("version") val version: String
)
