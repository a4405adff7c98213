/*
 * Gson-mapped health report that combines an optional UidHealthIp with token and MQTT flags and
 * reduces them to one verdict through isHealth().
 */
package com.privovio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UidHealthModel(
    @SerializedName("ip_health")
    val ip_health: UidHealthIp?,

    @SerializedName("mqtt_connected")
    val mqttConnected: Boolean?,

    @SerializedName("token_valid")
    val tokenValid: Boolean?
) {
    /**
     * Only an explicit false fails a check, so null flags and a null ip_health pass; for example,
     * tokenValid=null with mqttConnected=true returns true, and ipAllowed is never consulted.
     */
    fun isHealth(): Boolean {
        if (ip_health != null) {
            if (ip_health.isMatchFixedIp == false) {
                return false
            }

            if (ip_health.isInNetworkzones == false) {
                return false
            }
        }

        if (tokenValid == false) {
            return false
        }

        if (mqttConnected == false) {
            return false
        }

        return true
    }
}
