package com.privovio.data.models.log

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of the system-log search: the matching hits, and their counts per time bucket for the chart. Java code (the Gson set-up that fills in
 * the raw key/value maps) reads hits as a field.
 */
@Keep
data class LogData(
    @JvmField
    @SerializedName("hits")
    val hits: List<LogHit> = emptyList(),
    @SerializedName("buckets")
    val buckets: List<LogEntryData>? = null,
)
