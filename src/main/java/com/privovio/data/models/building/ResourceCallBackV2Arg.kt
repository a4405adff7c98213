/*
 * Holds three resource lists, each defaulting to empty so callers can omit any.
 */
package com.privovio.data.models.building

data class ResourceCallBackV2Arg(
    val accessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
    val resourceListTypeResources: List<DoorGroupResource> = emptyList(),
    val elevatorListTypeResources: List<DoorGroupResource> = emptyList(),
)
