// Stands in for the discovery library's DiscoveryResult (com.alvavia.discovery.base.model.device), which the first commit lacks.
package com.alvavia.discovery.base.model.device

/**
 * What one reply packet told about a device and over which connection it came.
 */
class DiscoveryResult(
    val identification: DeviceIdentification,
    val connection: Connection,
    val extras: List<ExtraValue>
)
