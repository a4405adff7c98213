/*
 * Serializable sender details nested in an invitation; picture may be null, but with no default
 * its key is still required.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class InvitationSender(
    val firstName: String,
    val lastName: String,
    val email: String,
    val picture: String?
)
