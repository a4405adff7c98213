/*
 * Serializable invitation for a device that nests its sender; the token, timestamp and host type
 * default to null when absent.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class Invitation(
    val deviceId: String,
    val name: String,
    val verificationToken: String? = null,
    val timestamp: Long? = null,
    val hostType: Int? = null,
    val sender: InvitationSender
)
