package com.ui.sso.account

import java.util.UUID

/**
 * An account shared between the apps on this device.
 */
data class UiAccount(
    val uuid: UUID,
    val email: String,
    val username: String,
    val avatarUrl: String? = null,
) {
    val avatar: String? get() = avatarUrl
}
