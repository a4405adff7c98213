// Stands in for the discovery library's DeviceIdentification (com.alvavia.discovery.base.model.device), which the first commit lacks.
package com.alvavia.discovery.base.model.device

/**
 * What tells one device from another: results with equal identifications belong to one [Device].
 */
class DeviceIdentification private constructor(val hwAddress: ByteArray?) {

    class Builder {
        private var hwAddress: ByteArray? = null

        fun hwAddress(hwAddress: ByteArray) {
            this.hwAddress = hwAddress
        }

        fun build() = DeviceIdentification(hwAddress)
    }

    override fun equals(other: Any?): Boolean =
        other is DeviceIdentification && hwAddress.contentEquals(other.hwAddress)

    override fun hashCode(): Int = hwAddress.contentHashCode()

    companion object {
        fun build(block: Builder.() -> Unit): DeviceIdentification = Builder().apply(block).build()
    }
}
