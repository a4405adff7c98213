/*
 * Pairs a nullable id with a nullable list of integer lists, and compares and hashes instances by
 * both values.
 */
package com.privovio.data.models.device

data class DeviceGuidIconResolutions(
    val resolutions: List<ArrayList<Int>>?,
    val id: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceGuidIconResolutions) return false
        if (resolutions != other.resolutions) return false
        if (id != other.id) return false
        return true
    }

    /**
     * A null field contributes 0, so two instances with both fields null are equal and hash to 0.
     */
    override fun hashCode(): Int {
        var result = resolutions?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }
}
