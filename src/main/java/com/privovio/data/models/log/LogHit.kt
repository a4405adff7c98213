package com.privovio.data.models.log

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One system-log search hit: its id and the logged record ("_source").
 */
@Keep
@Parcelize
data class LogHit(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("_source")
    val source: LogSource = LogSource(),
) : Parcelable
