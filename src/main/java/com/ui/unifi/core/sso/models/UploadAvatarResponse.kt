/*
 * Serializable avatar-upload response; picture defaults to null when the field is absent.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class UploadAvatarResponse(
    val picture: String? = null
)
