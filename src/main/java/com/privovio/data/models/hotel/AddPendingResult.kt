/*
 * Carries one string, read by Gson from the JSON key unique_id.
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

data class AddPendingResult
(
    @SerializedName("unique_id") val uniqueId: String
){
}
