/*
 * Gson wrapper that maps the unifiCloudAccess JSON object to a nullable Content.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

class Configuration {
    @SerializedName("unifiCloudAccess")
    var unifiCloudAccess: Content? = null
}
