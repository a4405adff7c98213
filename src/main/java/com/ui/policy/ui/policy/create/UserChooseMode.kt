/*
 * Marks whether a policy applies to all users or chosen ones.
 */
package com.ui.policy.ui.policy.create

enum class UserChooseMode {
    ALL_USER,
    CUSTOM_USER
}
