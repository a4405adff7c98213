/*
 * Maps each pass status constant to the string held in key, which differs from the constant's name
 * for most entries.
 */
package com.privovio.data.models.user

enum class ApplePassStatus(val key: String) {
    PENDING_PASS("PENDING"),
    ACTIVATED_PASS("ACTIVE"),
    NOT_ACTIVATED_PASS("INACTIVE"),
    EXPIRED_PASSES("EXPIRED"),
    SUSPENDED_PASS("SUSPENDED"),
    DISABLED_PASS("DISABLED"),
    UNLINK("UNLINK"),
    ENOUGH_PASSES("ENOUGH"),
    DELETE_PASS("DELETED"),
    NO_ENOUGH_PASSES("NO_ENOUGH"),
}
