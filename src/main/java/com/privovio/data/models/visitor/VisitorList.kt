/*
 * Groups visitors under a date string and begin timestamp. Gson maps the snake_case JSON keys by
 * @SerializedName, and @Keep stops shrinking from removing or renaming the class.
 */
package com.privovio.data.models.visitor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VisitorList(
    @SerializedName("begin_timestamp")
    val beginTimestamp: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("visitors")
    val visitors: List<Visitor>
)
