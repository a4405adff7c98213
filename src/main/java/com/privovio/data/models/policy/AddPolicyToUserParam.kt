/*
 * Pairs a list of policy objects with a unique id.
 */
package com.privovio.data.models.policy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddPolicyToUserParam(
    @SerializedName("objects")
    val objects: List<PolicyObject>? = null,

    @SerializedName("unique_id")
    val unique_id: String? = null
)
