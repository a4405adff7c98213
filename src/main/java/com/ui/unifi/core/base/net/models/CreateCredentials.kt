/*
 * Serializable request model with two flags that both default to true when omitted at
 * construction.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateCredentials(
    private val withTurn: Boolean = true,
    private val generateToken: Boolean = true
)
