/*
 * Declares serializable product properties: an optional map of BLE services keyed by id, and
 * optional network info.
 */
package com.ui.product.unifi

import com.ui.product.btle.UiProductBtleService
import java.io.Serializable

interface UnifiProductProperties : Serializable {
    val btleService: Map<UiProductBtleService.ID, UnifiProductBtleService>?
    val network: Network?

    interface Network : Serializable {
        val model: String?
    }
}
