/*
 * Defines integer role constants that lint checks through IntDef, kept only in source, and maps
 * each UserRole subtype to its constant.
 */
package com.privovio.data.models.user

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    RoleKey.OWNER,
    RoleKey.SUPERADMIN,
    RoleKey.ADMIN,
    RoleKey.CUSTOM,
    RoleKey.READONLY,
    RoleKey.USER
)
@Retention(AnnotationRetention.SOURCE)
annotation class RoleKey {

    companion object {
        const val OWNER = 0
        const val SUPERADMIN = 1
        const val ADMIN = 2
        const val CUSTOM = 3
        const val READONLY = 4
        const val USER = 5

        /**
         * The when has no else branch, so it compiles only while it covers every UserRole subtype.
         * For example, UserRole.ADMIN yields 2.
         */
        fun fromUserRole(role: UserRole): Int {
            return when(role){
                is UserRole.USER -> USER
                is UserRole.ADMIN -> ADMIN
                is UserRole.CUSTOM -> CUSTOM
                is UserRole.OWNER -> OWNER
                is UserRole.READONLY -> READONLY
                is UserRole.SUPERADMIN -> SUPERADMIN
            }
        }
    }
}
