/*
 * Mirrors the reported state block that Gson reads from a shadow document, mapping snake_case JSON
 * keys onto camelCase properties, such as controller_uuid to controllerUUID.
 */
package com.privovio.data.models.nca

import com.google.gson.annotations.SerializedName

/**
 * Only ipAddresses has a default, so every other parameter must be passed when one is built in
 * code.
 */
data class Reported(
    @SerializedName("state")
    var state: String?,

    @SerializedName("hostname")
    var hostname: String?,

    @SerializedName("controller_uuid")
    var controllerUUID: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("mgmt_port")
    var mgmtPort: String?,

    @SerializedName("override_inform_host")
    var overrideInformHost: String?,

    @SerializedName("ipAddrs")
    var ipAddresses: List<String> = emptyList(),

    @SerializedName("version")
    var version: String?,

    @SerializedName("host_type")
    var hostType: Int?,

    @SerializedName("hardware_id")
    var hardwareId: String?,

    @SerializedName("inform_port")
    var informPort: Int?,

    @SerializedName("auth_token")
    var authToken: String?,
)
