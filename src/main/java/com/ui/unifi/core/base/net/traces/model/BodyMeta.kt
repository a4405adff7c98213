/*
 * Trace metadata that records the wall-clock epoch milliseconds at the moment it is constructed.
 */
package com.ui.unifi.core.base.net.traces.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BodyMeta(
    val timestamp: Long = System.currentTimeMillis(),
)
