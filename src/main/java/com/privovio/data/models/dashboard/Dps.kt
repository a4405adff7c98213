/*
 * Three-value enum that Gson serializes as the strings none, open and close.
 */
package com.privovio.data.models.dashboard

import com.google.gson.annotations.SerializedName

enum class Dps {
    @SerializedName("none")
    NONE,
    @SerializedName("open")
    OPEN,
    @SerializedName("close")
    CLOSE
}
