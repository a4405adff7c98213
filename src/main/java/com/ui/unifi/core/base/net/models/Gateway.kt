/*
 * Serializable model holding a single url string, which, unlike a private field, callers can read
 * directly.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class Gateway(
    val url: String
)
