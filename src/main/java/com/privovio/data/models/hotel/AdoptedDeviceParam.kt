/*
 * Groups two public keys and a firmware string under snake_case JSON keys.
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a no-argument constructor exists.
 */
data class AdoptedDeviceParam
(
    @SerializedName("device_adopt_public_key") val deviceAdoptPublicKey: String = "",
    @SerializedName("device_auth_public_key") val deviceAuthPublicKey: String = "",
    @SerializedName("firmware") val firmware: String = ""
){
}
