/*
 * Door direction enum that Gson reads and writes as lowercase JSON strings.
 */
package com.privovio.data.models.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Door 方向
 */
enum class Direction {
    @SerializedName("entry")
    ENTRY,
    @SerializedName("exit")
    EXIT,
    @SerializedName("none")
    NONE
}
