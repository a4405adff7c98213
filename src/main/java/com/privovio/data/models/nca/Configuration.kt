/*
 * Holds a Gson-mapped configuration whose cloud access block carries a region, an account id, an
 * IoT host and an API gateway URL. Each value sits in its own small nested class, and all of them
 * are nullable.
 */
package com.privovio.data.models.nca

import com.google.gson.annotations.SerializedName

class Configuration {
    @SerializedName("unifiCloudAccess")
    var unifiCloudAccess: Content? = null

    override fun toString(): String {
        // Safe calls let any missing level print as null instead of throwing.
        return "[${unifiCloudAccess?.region}, ${unifiCloudAccess?.accountId}, ${unifiCloudAccess?.iot?.host}, ${unifiCloudAccess?.apiGateway?.url}"
    }

    class Content {
        @SerializedName("region")
        var region: String? = null

        @SerializedName("accountId")
        var accountId: String? = null

        @SerializedName("iot")
        var iot: Iot? = null

        @SerializedName("apiGateway")
        var apiGateway: ApiGateway? = null

        class Iot {
            @SerializedName("host")
            var host: String? = null
        }

        class ApiGateway {
            @SerializedName("url")
            var url: String? = null
        }
    }
}
