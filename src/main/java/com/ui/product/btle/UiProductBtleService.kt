/*
 * A serializable service keyed by a UUID, whose state is factory, configured, or null.
 */
package com.ui.product.btle

import java.io.Serializable
import java.util.UUID

interface UiProductBtleService: Serializable {

    @JvmInline
    value class ID(val uuid: UUID): Serializable

    enum class State {
        FACTORY,
        CONFIGURED
    }

    val id: ID
    val state: State?

}
