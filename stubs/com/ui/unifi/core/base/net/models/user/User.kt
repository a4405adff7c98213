// Stand-in for the console SDK's com.ui.unifi.core.base.net.models.user.User (SDK not served): the console
// account signed in on a connection, as GET /api/users/self answers it; its console permissions follow its role.
package com.ui.unifi.core.base.net.models.user

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String? = null,
    val role: String? = null,
) {
    /** Owners and administrators may update the console's applications and install new ones. */
    val ucorePermission: UCorePermission
        get() = UCorePermission(hasUpdateAndInstallPermission = role in ADMIN_ROLES)

    data class UCorePermission(val hasUpdateAndInstallPermission: Boolean)
}

private val ADMIN_ROLES = setOf("owner", "super_admin", "admin", "administrator")
