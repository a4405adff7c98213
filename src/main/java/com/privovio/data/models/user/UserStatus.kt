/*
 * Lists user account states, each with a string value; every constant except ALL uses its own name
 * as that value.
 */
package com.privovio.data.models.user

enum class UserStatus(val value: String) {
    ALL(""),
    STAGED("STAGED"),
    ACTIVE("ACTIVE"),
    RECOVERY("RECOVERY"),
    PASSWORD_EXPIRED("PASSWORD_EXPIRED"),
    LOCKED_OUT("LOCKED_OUT"),
    DEACTIVATED("DEACTIVATED"),
    SUSPENDED("SUSPENDED"),
    PENDING("PENDING"),
    NEED_MIGRATED("NEED_MIGRATED");
}
