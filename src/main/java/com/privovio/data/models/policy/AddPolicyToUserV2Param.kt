/*
 * Gson request body that sends access policy IDs as access_policy_ids; a null list is left out
 * under default Gson settings.
 */
package com.privovio.data.models.policy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddPolicyToUserV2Param(
    @SerializedName("access_policy_ids")
    val policyIds: List<String>? = null,
)
