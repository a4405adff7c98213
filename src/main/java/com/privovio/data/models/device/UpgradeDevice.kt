/*
 * Gson-mapped wrapper holding one nullable Firmware under the "firmware" key.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class UpgradeDevice(
    @SerializedName("firmware")
    val firmware: Firmware?
)
