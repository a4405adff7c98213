/*
 * Holds an optional role id and role system key, both defaulting to null.
 */
package com.privovio.data.models.user

data class AddOrUpdateUserRoleParam(
    val role_id: String? = null,
    val role_system_key: String? = null
)
