/*
 * Serializable value pair made of an interconnect port number and an interface name, with
 * value-based equality and a readable string.
 */
package com.ui.product.unifi.network

import java.io.Serializable

class UnifiNetworkProductShadowMode(
    private val interconnectPortNumber: Int,
    private val interconnectPortInterface: String,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiNetworkProductShadowMode) return false

        if (interconnectPortNumber != other.interconnectPortNumber) return false
        if (interconnectPortInterface != other.interconnectPortInterface) return false

        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier. For example, port 2 with interface hash h
     * gives 62 + h.
     */
    override fun hashCode(): Int {
        var result = interconnectPortNumber
        result = 31 * result + interconnectPortInterface.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnifiNetworkProductShadowMode(interconnectPortNumber=$interconnectPortNumber, interconnectPortInterface=$interconnectPortInterface)"
    }
}
