/*
 * Holds optional fields for adding or updating a user account; each defaults to null, except
 * group_ids, which defaults empty.
 */
package com.privovio.data.models.user

data class AddOrUpdateUserInfoParam(
    val email: String? = null,
    val role_system_key: String? = null,
    val is_resend: Boolean? = null,
    val role_id: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val password: String? = null,
    val username: String? = null,
    val group_ids: List<String> = listOf()
)
