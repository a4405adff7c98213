/*
 * Carries a door name and an up_id for a door lookup by name.
 */
package com.privovio.data.models.building

data class GetDoorByNameParam(
    var door_name: String,
    var up_id: String
)
