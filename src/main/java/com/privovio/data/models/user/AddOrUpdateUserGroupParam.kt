/*
 * Carries a group name and an optional up_id; @JvmOverloads lets Java callers omit up_id.
 */
package com.privovio.data.models.user

data class AddOrUpdateUserGroupParam @JvmOverloads constructor(val name: String, val up_id: String? = null)
