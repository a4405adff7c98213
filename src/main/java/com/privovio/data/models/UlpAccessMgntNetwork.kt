/*
 * Gson-mapped network entry holding an id, an IP subnet string and a name, all nullable.
 */
package com.privovio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UlpAccessMgntNetwork(
    @SerializedName("id")
    val id: String?,

    @SerializedName("ip_subnet")
    val ipSubnet: String?,

    @SerializedName("name")
    val name: String?
)
