/*
 * Carries only a target device id, sent as target_device_id and null by default.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class RemoteCallUnlockBody(
    @SerializedName("target_device_id")
    val targetDeviceId: String? = null
)
