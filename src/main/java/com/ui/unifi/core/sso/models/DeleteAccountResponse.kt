/*
 * Maps the serialized field "deleted" to uuid, which is null when that field is absent.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountResponse(
    @SerialName("deleted")
    val uuid: String? = null
)
