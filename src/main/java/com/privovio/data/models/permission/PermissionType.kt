/*
 * Maps integer codes and Permission objects to permission kinds, falling back to NONE for null or
 * unmatched input.
 */
package com.privovio.data.models.permission

enum class PermissionType(val type: Int) {
    EDITABLE(0),
    READONLY(1),
    NONE(2),
    EXAMPLE(4);

    companion object {
        private val FALLBACK = NONE

        /**
         * A null or unlisted code, such as 3, matches no entry and yields NONE.
         */
        fun forType(type: Int?): PermissionType =
            values().firstOrNull { it.type == type } ?: FALLBACK

        fun forPermission(permission: Permission?): PermissionType =
            permission?.getPermissionType() ?: FALLBACK

        fun forPermissions(permission: Permission?): List<PermissionType> =
            permission?.getPermissionTypes() ?: listOf(NONE)
    }
}
