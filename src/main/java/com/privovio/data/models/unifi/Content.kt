/*
 * Gson model of the unifiCloudAccess object, holding an account id, an API gateway, an IoT block
 * and a region.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

/**
 * The implicit no-arg constructor leaves any field null when its key is absent.
 */
class Content {
    @SerializedName("accountId")
    var accountId: String? = null

    @SerializedName("apiGateway")
    var apiGateway: ApiGateway? = null

    @SerializedName("iot")
    var iot: Iot? = null

    @SerializedName("region")
    var region: String? = null
}
