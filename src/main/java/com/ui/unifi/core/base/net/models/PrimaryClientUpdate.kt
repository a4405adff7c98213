/*
 * Serializable primary client id, name and platform; each is nullable and defaults to null when
 * omitted.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryClientUpdate(
    val primaryClientId: String? = null,
    val primaryClientName: String? = null,
    val primaryClientPlatform: String? = null
)
