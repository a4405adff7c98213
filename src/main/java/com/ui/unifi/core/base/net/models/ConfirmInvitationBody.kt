/*
 * Serializable body with a required device id and a nullable token without a default.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmInvitationBody(
    val deviceId: String,
    val verificationToken: String?
)
