/*
 * Holds account fields under snake_case names; every field is nullable and defaults to null, so
 * any may be omitted.
 */
package com.privovio.data.models.user

data class AccountInfo(
    val first_name: String? = null,
    val last_name: String? = null,
    val employee_number: String? = null,
    val pin_code: String? = null,
    val group_ids: List<String>? = null,
    val onboard_time: Long? = null,
    val avatar_url: String? = null,
    val ids_introduce_popped: Boolean? = null,
    val user_email: String?=null
)
