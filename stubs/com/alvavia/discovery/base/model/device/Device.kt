// Stands in for the discovery library's Device (com.alvavia.discovery.base.model.device), which the first commit lacks.
package com.alvavia.discovery.base.model.device

/**
 * A discovered device: the latest result of each of its connections.
 */
class Device(
    val identification: DeviceIdentification,
    val results: List<DiscoveryResult>
) {

    fun <T : ExtraValue> getExtras(type: Class<T>): List<T> =
        results.flatMap { it.extras }.filterIsInstance(type)

    fun <T : ExtraValue> getExtra(type: Class<T>): T? = getExtras(type).firstOrNull()

    fun <T : Connection> connection(type: Class<T>): T? =
        results.map { it.connection }.filterIsInstance(type).firstOrNull()
}
