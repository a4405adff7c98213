/*
 * Holds one product BLE service entry. Equality checks id, state and changesTrigger, but the hash
 * uses id only.
 */
package com.ui.product.unifi

import com.ui.product.btle.UiProductBtleService

class UnifiProductBtleService(
    override val id: UiProductBtleService.ID,
    override val state: UiProductBtleService.State?,
    private val changesTrigger: Boolean?,
) : UiProductBtleService {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiProductBtleService) return false

        if (id != other.id) return false
        if (state != other.state) return false
        if (changesTrigger != other.changesTrigger) return false

        return true
    }

    /**
     * Any two equal objects share an id, so they always get the same hash here.
     */
    override fun hashCode(): Int = id.hashCode()
}
