/*
 * Gson-mapped log-cleaning settings; both fields default to null, so a no-argument instance
 * serializes neither key.
 */
package com.privovio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UlpLogSettingModel(
    @SerializedName("enable_log_clean") val enableLogClean: Boolean? = null,
    @SerializedName("log_clean_hour_ago") val logCleanHourAgo: Int? = null
)
