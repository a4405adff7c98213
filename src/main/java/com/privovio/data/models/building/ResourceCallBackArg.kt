/*
 * Groups three resource lists and a lock flag; every field defaults to empty or false.
 */
package com.privovio.data.models.building

data class ResourceCallBackArg(
    val customResources: List<DoorGroupResource> = emptyList(),
    val customFloorResources: List<DoorGroupResource> = emptyList(),
    val doorGroupResource: List<DoorGroupDetail> = emptyList(),
    val hasLockResource: Boolean = false
)
