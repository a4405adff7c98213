/*
 * Holds the shadow's reported section, which Gson maps into Reported.
 */
package com.privovio.data.models.nca

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("reported")
    var reported: Reported?,
)
