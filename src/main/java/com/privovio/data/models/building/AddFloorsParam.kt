/*
 * Holds a replaceable list of location parameters for floors as one object.
 */
package com.privovio.data.models.building

data class AddFloorsParam(
    var floors: List<LocationParams>
)
