/*
 * Pairs a required door id with user ids, both mutable vars.
 */
package com.privovio.data.models.building

data class UpdateDoorGuardsParam(
    var door_id: String,
    var user_ids: List<String>
)
