/*
 * Gson model mapping the JSON keys "id", "owner" and "shadow"; every field is nullable, so any may
 * be absent.
 */
package com.privovio.data.models.nca

import com.google.gson.annotations.SerializedName

data class Ulp(
    @SerializedName("id")
    var id: String?,

    @SerializedName("owner")
    var owner: String?,

    @SerializedName("shadow")
    var shadow: Shadow?

)
