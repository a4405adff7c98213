/*
 * Immutable set of permission flags whose defaults grant all view rights and no door-guard-only
 * restriction.
 */
package com.ui.app.ui.main

data class AccessPrivilege(
    val canViewControllerAccess: Boolean = true,
    val canViewAccessDevice: Boolean = true,
    val canViewUser: Boolean = true,
    val isOnlyDoorGuard: Boolean = false,
    private val isViewOnly: Boolean = false,
    private val updateTime: Long = 0L
)
