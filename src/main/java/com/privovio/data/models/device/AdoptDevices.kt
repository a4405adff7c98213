/*
 * Holds pending devices in groups for each family; every group starts empty by default.
 */
package com.privovio.data.models.device

data class AdoptDevices(
    val pendingUaDevices: List<MutableList<Device>> = mutableListOf(),
    val pendingElevatorDevices: List<MutableList<Device>> = mutableListOf(),
    val pendingEntDevices: List<MutableList<Device>> = mutableListOf()
) {
    /**
     * Recomputed on each access by flattening the groups in UA, elevator, ent order.
     */
    val devices get() = pendingUaDevices.flatMap { it } + pendingElevatorDevices.flatMap { it } + pendingEntDevices.flatMap { it }
    /**
     * True even if empty inner lists exist.
     */
    fun isEmpty() = devices.isEmpty()
}
