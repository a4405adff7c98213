/*
 * Holds a device id and a worker id and name for a remote door open. Each field defaults to an
 * empty string rather than null.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class RemoteOpenDoorParam (
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("worker_id")
    val workerId: String = "",
    @SerializedName("worker_name")
    val workerName: String = "",
)
