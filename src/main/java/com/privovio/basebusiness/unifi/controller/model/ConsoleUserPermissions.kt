/*
 * Wraps a user's update-and-install permission flag in a small value object that the companion
 * factory builds from a User.
 */
package com.privovio.basebusiness.unifi.controller.model

import com.ui.unifi.core.base.net.models.user.User

data class ConsoleUserPermissions(val hasUpdateAndInstallPermission: Boolean) {
    companion object {
        fun of(user: User): ConsoleUserPermissions =
            ConsoleUserPermissions(hasUpdateAndInstallPermission = user.ucorePermission.hasUpdateAndInstallPermission)
    }
}
