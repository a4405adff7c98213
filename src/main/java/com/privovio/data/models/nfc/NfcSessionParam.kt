/*
 * Groups a reassignable device_id with an optional reset flag and a device type.
 */
package com.privovio.data.models.nfc

data class NfcSessionParam(
    var device_id: String,
    val reset_ua_card: Boolean? = null,
    val device_type: String = ""
)
