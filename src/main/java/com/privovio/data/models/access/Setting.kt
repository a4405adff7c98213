/*
 * Gson-mapped settings with evacuation and lockdown flags, language, an old-UI switch and a raw
 * integer timeFormat code, kept intact by @Keep.
 */
package com.privovio.data.models.access

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Setting(
    @SerializedName("evacuation")
    val evacuation: Boolean,

    @SerializedName("language")
    val language: String,

    @SerializedName("lockdown")
    val lockdown: Boolean,

    @SerializedName("show_old_ui")
    val showOldUi: Boolean,

    @SerializedName("time_format")
    val timeFormat: Int
)
