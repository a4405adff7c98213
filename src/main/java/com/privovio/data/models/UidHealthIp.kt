/*
 * Gson-mapped IP status record: the address plus three nullable flags, each left null when its
 * JSON key is absent.
 */
package com.privovio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UidHealthIp(
    @SerializedName("ip")
    val ip: String?,

    @SerializedName("ip_allowed")
    val ipAllowed: Boolean?,

    @SerializedName("is_in_networkzones")
    val isInNetworkzones: Boolean?,

    @SerializedName("is_match_fixed_ip")
    val isMatchFixedIp: Boolean?
)
