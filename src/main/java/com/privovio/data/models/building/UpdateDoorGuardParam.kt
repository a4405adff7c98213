/*
 * Pairs an optional door id with user ids, defaulting to empty.
 */
package com.privovio.data.models.building

data class UpdateDoorGuardParam(
    val door_id: String? = null,
    val user_ids: List<String> = emptyList()
)
