package com.privovio.data.models.device

data class AdoptDevices(
    val pendingUaDevices: List<List<Device>> = mutableListOf(),
    val pendingElevatorDevices: List<List<Device>> = mutableListOf(),
    val pendingEntDevices: List<List<Device>> = mutableListOf()
) {
    /**
     * Recomputed on each access, concatenating UA, then elevator, then ENT groups in that order.
     */
    val devices get() = pendingUaDevices.flatMap { it } + pendingElevatorDevices.flatMap { it } + pendingEntDevices.flatMap { it }
    fun isEmpty() = devices.isEmpty()
}
